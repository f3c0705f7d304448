/*
 * Multi-line variant of InfoLineEditText whose text starts at the top-left and whose minimum
 * height comes from the bound info.
 */
package com.brivomex.imaster.exhibit.widget.info;

import android.content.Context;
import android.view.Gravity;

import com.brivomex.imaster.exhibit.config.model.MinePageModel;

/**
 * 个人资料：多行输入，高度取配置的 height
 */
public class MulLineEditText extends InfoLineEditText {

    public MulLineEditText(Context context) {
        super(context);
        contentView.setSingleLine(false);
        contentView.setGravity(Gravity.TOP | Gravity.START);
    }

    @Override
    public void setData(MinePageModel.PsnInfo info, String value) {
        super.setData(info, value);
        if (info != null) {
            // setMinHeight takes pixels, so info.height is applied as a pixel value.
            contentView.setMinHeight(info.height);
        }
    }
}
