/*
 * Registers itself as TextWatcher on each watched field and, after every text change, checks
 * whether all watched fields hold non-blank text. The listener hears only when that result differs
 * from the last one reported, so typing inside filled fields repeats nothing. watch adds fields
 * and checks at once, so a listener set before watch gets an immediate first report.
 */
package com.brivomex.imaster.baselib.utils;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

/**
 * 监听一组输入框：全部有内容 / 有空项 变化时回调
 */
public class EditTextWatcher implements TextWatcher {

    public interface InputCheckListener {
        /**
         * @param isFill 所有输入框都已填写
         */
        void onTextEmptyChange(boolean isFill);
    }

    private final List<EditText> editTexts = new ArrayList<>();
    private InputCheckListener listener;
    /**
     * Null until something is reported; it changes only while a listener is set, so a listener
     * added later still receives the current state on the next check.
     */
    private Boolean lastFill;

    public void setListener(InputCheckListener listener) {
        this.listener = listener;
    }

    public void watch(EditText... views) {
        for (EditText view : views) {
            if (view != null && !editTexts.contains(view)) {
                editTexts.add(view);
                view.addTextChangedListener(this);
            }
        }
        check();
    }

    private void check() {
        boolean fill = true;
        for (EditText view : editTexts) {
            if (TextUtils.isEmpty(view.getText().toString().trim())) {
                fill = false;
                break;
            }
        }
        if (listener != null && (lastFill == null || lastFill != fill)) {
            lastFill = fill;
            listener.onTextEmptyChange(fill);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        check();
    }
}
