/*
 * Single-line email field built on InfoLineEditText; once addTextChange is called, each edit
 * paints the bottom divider grey when the trimmed text is empty or passes RegexValidator.isEmail,
 * and red otherwise.
 */
package com.brivomex.imaster.exhibit.widget.info;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.brivomex.imaster.baselib.utils.RegexValidator;
import com.brivomex.imaster.jingdong.R;

/**
 * 个人资料：邮箱输入，格式不对时分割线变红
 */
public class EmailEditTextV2 extends InfoLineEditText {

    public EmailEditTextV2(Context context) {
        super(context);
        contentView.setSingleLine(true);
        contentView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        // This hint replaces the base one, and getErrorTips returns the hint, so it is also the
        // required-field message.
        contentView.setHint(R.string.hint_input_email);
    }

    /**
     * 输入时校验邮箱格式
     */
    public void addTextChange() {
        // Each call adds another watcher; all of them apply the same coloring.
        contentView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString().trim();
                boolean valid = TextUtils.isEmpty(text) || new RegexValidator().isEmail(text);
                bottomLine.setBackgroundColor(Color.parseColor(valid ? "#EEEEEE" : "#FF4D4F"));
            }
        });
    }
}
