/*
 * Shows a six-digit code entry as a row of equal-width TextView cells. A transparent, cursorless
 * EditText is stacked over the row in the FrameLayout, so the user types into an invisible field
 * while each change is mirrored into the cells. The field asks for a number keyboard and is capped
 * at CODE_LENGTH characters. Its TextWatcher calls showCode after every change; showCode redraws
 * all cells, then tells the listener when the code is full or has just been emptied.
 * getEditContent reads the field itself, not the cells.
 */
package com.brivomex.imaster.exhibit.widget.verifycodeview;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 验证码输入框：一排格子显示已输入的数字，输满后回调
 */
public class VerifyCodeView extends FrameLayout {

    /**
     * Sets the cell count, the array size, the input length cap and the completion test in
     * showCode all at once.
     */
    private static final int CODE_LENGTH = 6;

    private final EditText editText;
    private final TextView[] cells = new TextView[CODE_LENGTH];
    private InputCompleteListener inputCompleteListener;

    public VerifyCodeView(Context context) {
        this(context, null);
    }

    public VerifyCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < CODE_LENGTH; i++) {
            TextView cell = new TextView(context);
            cell.setGravity(Gravity.CENTER);
            cell.setTextSize(22);
            cells[i] = cell;
            // A width of 0 with weight 1 splits the row evenly among the cells.
            row.addView(cell, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        editText = new EditText(context);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        editText.setTextColor(Color.TRANSPARENT);
        editText.setBackgroundColor(Color.TRANSPARENT);
        editText.setCursorVisible(false);
        // It is added after the row, so it lies on top and takes the touches and focus aimed at
        // the cells. MATCH_PARENT makes it cover the whole row.
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showCode(s.toString());
            }
        });
    }

    private void showCode(String code) {
        for (int i = 0; i < CODE_LENGTH; i++) {
            // Cells past the typed length are blanked, so deleting a character empties its cell.
            // For example, "12" fills the first two cells and clears the other four.
            cells[i].setText(i < code.length() ? String.valueOf(code.charAt(i)) : "");
        }
        // Cells are updated even when no listener is set; only the callbacks depend on it. A
        // partly filled code such as "123" fires neither callback, and invalidContent fires on
        // each change that leaves the field empty.
        if (inputCompleteListener == null) return;
        if (code.length() == CODE_LENGTH) {
            inputCompleteListener.inputComplete();
        } else if (code.isEmpty()) {
            inputCompleteListener.invalidContent();
        }
    }

    /** 已输入的验证码 */
    public String getEditContent() {
        return editText.getText().toString();
    }

    public void setInputCompleteListener(InputCompleteListener listener) {
        this.inputCompleteListener = listener;
    }

    public interface InputCompleteListener {
        /** 输满位数 */
        void inputComplete();

        /** 内容被清空 */
        void invalidContent();
    }
}
