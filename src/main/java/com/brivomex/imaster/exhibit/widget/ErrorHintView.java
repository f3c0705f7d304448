/*
 * A LinearLayout that inflates a ViewSwitcher with a message TextView and briefly shows error
 * text, then switches back. The shorter constructors end in the same inflate and lookup.
 */
package com.brivomex.imaster.exhibit.widget;

import android.content.Context;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.brivomex.imaster.jingdong.R;

public class ErrorHintView extends LinearLayout {

    private ViewSwitcher viewSwitcher;
    private TextView login_hint;

    public ErrorHintView(Context context) {
        this(context,null);
    }

    /**
     * 显示报错信息
     */
    public void errorHint(String message){

        // Sets the text first, so the message is in place before the switcher changes child.
        login_hint.setText(message);

        // A visible switcher moves to its next child now and again after 2000 ms. A hidden one is
        // shown at child 0 and advances once after the delay. Each call posts its own delayed
        // flip, so calls less than 2 seconds apart stack extra flips.
        if (viewSwitcher.getVisibility() == View.VISIBLE){
            viewSwitcher.showNext();
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    viewSwitcher.showNext();
                }
            },2000);
        }else {
            viewSwitcher.setVisibility(View.VISIBLE);
            viewSwitcher.setDisplayedChild(0);

            postDelayed(new Runnable() {
                @Override
                public void run() {
                    viewSwitcher.showNext();
                }
            },2000);
        }
    }

    public ViewSwitcher getContent(){
        return viewSwitcher;
    }

    public ErrorHintView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        inflate(context, R.layout.error_hint_view,this);
        viewSwitcher = (ViewSwitcher) findViewById(R.id.viewSwitcher);
        login_hint = (TextView) findViewById(R.id.login_hint);
    }

    public ErrorHintView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.error_hint_view,this);
        viewSwitcher = (ViewSwitcher) findViewById(R.id.viewSwitcher);
        login_hint = (TextView) findViewById(R.id.login_hint);
    }
}
