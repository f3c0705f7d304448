/*
 * Switches a TextView between bold and normal weight as the watched text turns non-empty or empty.
 * It acts only in afterTextChanged, once the edit has been applied.
 */
package com.brivomex.imaster.baselib.widget;

import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.TextView;

public class BoldTextWatcher implements TextWatcher{
    private TextView textView;

    public BoldTextWatcher(TextView textView) {
        this.textView = textView;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        if (textView == null) return;
        if (s == null) return;
        // A missing typeface counts as style 0, which is Typeface.NORMAL, so emptied text then
        // needs no change.
        int textViewStyle = 0;
        if (textView.getTypeface() != null) {
            textViewStyle = textView.getTypeface().getStyle();
        }
        // setTypeface runs only when the style really differs, so the view is not restyled on
        // every keystroke; defaultFromStyle also swaps in the default font family.
        if (TextUtils.isEmpty(s.toString())) {
            if (textViewStyle != Typeface.NORMAL) {
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        } else {
            if (textViewStyle != Typeface.BOLD) {
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }
        }
    }
}
