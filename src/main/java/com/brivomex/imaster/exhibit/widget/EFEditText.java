/*
 * An AppCompatEditText that can show its hint at a fixed size of its own, apart from the typed
 * text size. The shorter constructors chain to the three-argument one.
 */
package com.brivomex.imaster.exhibit.widget;

import android.content.Context;
import androidx.appcompat.widget.AppCompatEditText;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;

public class EFEditText extends AppCompatEditText {

    public EFEditText(Context context) {
        this(context, null);
    }


    public void setTextHint(String customHint, int sizeDp) {
        SpannableString ss = new SpannableString(customHint);
        // The true flag reads the size as density-independent pixels, so 14 on a display with
        // density 3 draws at 42 pixels.
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(sizeDp, true);
        ss.setSpan(ass, 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        super.setHint(new SpannedString(ss));
    }

    public EFEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EFEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
