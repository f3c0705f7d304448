/*
 * Watches an EditText and rewrites its whole content after each edit as digits grouped 3-4-4 with
 * spaces.
 */
package com.brivomex.imaster.exhibit.widget.edit;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 手机号输入格式化：按 3-4-4 插入空格（138 0013 8000）
 */
public class EditPatternPhone implements TextWatcher {

    private final EditText editText;
    private boolean formatting;

    public EditPatternPhone(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // s.replace below fires afterTextChanged again; this flag makes that nested call return at
        // once.
        if (formatting) return;
        String digits = s.toString().replace(" ", "");
        StringBuilder formatted = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            // Spaces go before the 4th and 8th digit, so 13800138000 becomes 138 0013 8000; digits
            // past the 11th extend the last group.
            if (i == 3 || i == 7) {
                formatted.append(' ');
            }
            formatted.append(digits.charAt(i));
        }
        if (!formatted.toString().equals(s.toString())) {
            formatting = true;
            s.replace(0, s.length(), formatted);
            // The cursor moves to the end after any rewrite, even when the edit was in the middle.
            editText.setSelection(s.length());
            formatting = false;
        }
    }
}
