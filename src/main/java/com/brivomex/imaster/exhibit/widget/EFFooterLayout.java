/*
 * A LinearLayout that inflates the footer layout into itself and binds its footer TextView through
 * ButterKnife from every constructor. It offers one chainable setter for the footer's margins.
 */
package com.brivomex.imaster.exhibit.widget;

import android.content.Context;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivomex.imaster.baselib.utils.ClickUtils;
import com.brivomex.imaster.exhibit.base.App;
import com.brivomex.imaster.jingdong.R;

public class EFFooterLayout extends LinearLayout {

    @BindView(R.id.tv_footer)
    TextView mTvFooter;

    public EFFooterLayout(Context context) {
        super(context);
        init(context);
    }

    public void init(Context context) {
        // With a non-null root, inflate returns that root, so view is this layout and the bind
        // fills this instance's mTvFooter.
        ViewGroup view = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.layout_footer_view, this);
        ButterKnife.bind(view);
    }

    /**
     * Sets the left, top and right margins to 0 and the bottom margin to 4dp converted to pixels
     * with the application context, then returns this for chaining. It must run after init, since
     * mTvFooter is null until the bind.
     */
    public EFFooterLayout setFooterMarginBottom(int bottom) {
        // The cast holds only when the footer text's parent gives it LinearLayout params.
        LinearLayout.LayoutParams params = (LayoutParams)mTvFooter.getLayoutParams();
        params.setMargins(0, 0, 0, ClickUtils.dip2px(App.getInstance(), 4.0F));
        mTvFooter.setLayoutParams(params);
        return this;
    }

    public EFFooterLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);

    }

    public EFFooterLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

}
