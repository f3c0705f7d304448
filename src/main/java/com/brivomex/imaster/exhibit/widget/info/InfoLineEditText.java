/*
 * Builds one form row in code: a red asterisk beside a borderless EditText, with a 1dp divider
 * underneath. setData binds a MinePageModel.PsnInfo that decides whether the row is required and
 * which key it reports, and the IDynamicEditListener getters read the row back; subclasses reshape
 * the EditText, hint and divider through the protected fields.
 */
package com.brivomex.imaster.exhibit.widget.info;

import android.content.Context;
import android.util.AttributeSet;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.view.View;

import com.brivomex.imaster.exhibit.config.model.MinePageModel;
import com.brivomex.imaster.exhibit.utils.DensityUtils;
import com.brivomex.imaster.jingdong.R;

/**
 * 个人资料的一项：必填星号、输入框、底部分割线
 */
public class InfoLineEditText extends LinearLayout implements IDynamicEditListener {

    protected final EditText contentView;
    protected final View bottomLine;
    private final TextView starView;
    /**
     * Null until setData supplies one; while null the row counts as optional and its key is "".
     */
    private MinePageModel.PsnInfo info;
    /**
     * Only set through setContentId; stays null for plain input rows.
     */
    private String contentId;

    public InfoLineEditText(Context context) {
        this(context, null);
    }

    public InfoLineEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        int padding = DensityUtils.dp2px(context, 12);
        LinearLayout row = new LinearLayout(context);
        row.setPadding(padding, padding / 2, padding, padding / 2);
        starView = new TextView(context);
        starView.setText("*");
        starView.setTextColor(Color.RED);
        // INVISIBLE rather than GONE keeps the asterisk's width, so inputs line up whether or not
        // a row is required.
        starView.setVisibility(INVISIBLE);
        row.addView(starView);
        contentView = new EditText(context);
        contentView.setBackground(null);
        contentView.setHint(R.string.hint_please_enter_your);
        row.addView(contentView, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        addView(row, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        bottomLine = new View(context);
        bottomLine.setBackgroundColor(Color.parseColor("#EEEEEE"));
        // The divider is inset on the left by the same 12dp as the row padding.
        LayoutParams lineParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(context, 1));
        lineParams.leftMargin = padding;
        addView(bottomLine, lineParams);
    }

    public void setData(MinePageModel.PsnInfo info, String value) {
        this.info = info;
        // The asterisk shows only when info is non-null and marked required, the same test as
        // isRequire.
        starView.setVisibility(info != null && info.required ? VISIBLE : INVISIBLE);
        contentView.setText(value);
    }

    public void showBottomLine(boolean show) {
        bottomLine.setVisibility(show ? VISIBLE : GONE);
    }

    /**
     * 只显示，不可编辑
     */
    public void setUnEditEnable() {
        contentView.setEnabled(false);
        contentView.setTextColor(Color.parseColor("#C9CED6"));
    }

    public void setContent(String content) {
        contentView.setText(content);
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    @Override
    public String getContentId() {
        return contentId;
    }

    @Override
    public String getContent() {
        // Returned trimmed, so a value of only spaces reads as empty.
        return contentView.getText().toString().trim();
    }

    @Override
    public boolean isRequire() {
        return info != null && info.required;
    }

    @Override
    public String getErrorTips() {
        // The hint doubles as the message for an empty required row; a null hint gives "".
        return contentView.getHint() == null ? "" : contentView.getHint().toString();
    }

    @Override
    public String getkeyWord() {
        return info == null || info.keyWord == null ? "" : info.keyWord;
    }
}
