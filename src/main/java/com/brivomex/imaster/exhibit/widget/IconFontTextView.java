/*
 * TextView that draws glyphs from an icon font in the assets. The font is loaded once and shared
 * by all instances; if it cannot be loaded, the views keep their default typeface.
 */
package com.brivomex.imaster.exhibit.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 显示字体图标的 TextView：文字为图标字体里的字符，字体取 assets/iconfont.ttf（没有时用系统字体）
 */
public class IconFontTextView extends TextView {

    private static final String FONT_PATH = "iconfont.ttf";
    private static Typeface sIconFont;
    private static boolean sLoaded;

    public IconFontTextView(Context context) {
        this(context, null);
    }

    public IconFontTextView(Context context, AttributeSet attrs) {
        // Passes the standard textViewStyle so the view is styled like a plain TextView.
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public IconFontTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Typeface typeface = getIconFont(context);
        if (typeface != null) {
            setTypeface(typeface);
        }
    }

    private static synchronized Typeface getIconFont(Context context) {
        if (!sLoaded) {
            // Set before loading, so a missing or bad font is tried only once and later views get
            // null straight away.
            sLoaded = true;
            try {
                sIconFont = Typeface.createFromAsset(context.getApplicationContext().getAssets(), FONT_PATH);
            } catch (RuntimeException e) {
                sIconFont = null;
            }
        }
        return sIconFont;
    }
}
