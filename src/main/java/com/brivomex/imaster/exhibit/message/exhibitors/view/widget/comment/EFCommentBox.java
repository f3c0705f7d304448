/*
 * A comment input row built in code: an EditText that fills the width and a "发送" send label in the
 * theme color, with 8dp padding, hidden at first. showCommentBox stores the target comment, sets
 * the type from it, can clear the draft, sets the hint, shows the row, then focuses the input and
 * asks for the keyboard. dismissCommentBox hides the keyboard, can clear the draft and hides the
 * row. A send click passes the stored target and the trimmed text to the listener, and the box
 * neither checks for empty text nor hides itself. hideCommentBox, isCommentBoxShowing and
 * clearContent only forward to dismissCommentBox, isShowing and clearDraft.
 */
package com.brivomex.imaster.exhibit.message.exhibitors.view.widget.comment;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivomex.imaster.baselib.utils.ThemeUtils;
import com.brivomex.imaster.exhibit.model.response.ExhibitorCircleComment;

/**
 * 商圈评论输入框：评论动态（类型16）或回复某条评论（类型17），点击发送交给CommentSendListener
 */
public class EFCommentBox extends LinearLayout {
    public static final int TYPE_COMMENT = 16;
    public static final int TYPE_REPLY = 17;

    private EditText mInput;
    private TextView mSend;
    private ExhibitorCircleComment mTarget;
    /**
     * The type stays the comment type until showCommentBox sets it from the target.
     */
    private int mCommentType = TYPE_COMMENT;
    private CommentSendListener mListener;

    public interface CommentSendListener {
        void onCommentSendClick(View v, ExhibitorCircleComment target, String commentContent);
    }

    public EFCommentBox(Context context) {
        this(context, null);
    }

    public EFCommentBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(Color.WHITE);
        // Converts 8dp to pixels for the current screen; for example, density 2.0 gives 16, and
        // the cast drops any fraction.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        setPadding(pad, pad, pad, pad);
        mInput = new EditText(context);
        mInput.setMaxLines(4);
        // Zero width with weight 1 makes the input take whatever space the send label leaves.
        addView(mInput, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mSend = new TextView(context);
        mSend.setText("发送");
        mSend.setTextColor(ThemeUtils.getThemeColor());
        mSend.setPadding(pad, pad, pad, pad);
        mSend.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // The text is trimmed and may be empty, so the listener must reject blank
                    // comments. A null target means the comment is on the post itself.
                    mListener.onCommentSendClick(v, mTarget, mInput.getText().toString().trim());
                }
            }
        });
        addView(mSend, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // The row stays hidden until showCommentBox is called.
        setVisibility(GONE);
    }

    public void setOnCommentSendClickListener(CommentSendListener listener) {
        this.mListener = listener;
    }

    /**
     * @param placeholder 动态或评论者的id（不显示）
     * @param target      回复的评论，null为评论动态
     * @param clearText   是否清空已输入的内容
     */
    public void showCommentBox(String placeholder, ExhibitorCircleComment target, boolean clearText) {
        mTarget = target;
        // A null target means commenting on the post; any other target means a reply.
        mCommentType = target == null ? TYPE_COMMENT : TYPE_REPLY;
        if (clearText) {
            clearDraft();
        }
        // A target named "X" gives the hint "回复X". A null target, or one with an empty name, gives
        // "评论".
        mInput.setHint(target != null && !TextUtils.isEmpty(target.getCommentName()) ? "回复" + target.getCommentName() : "评论");
        setVisibility(VISIBLE);
        // Focus comes first because the keyboard attaches to the focused view. SHOW_IMPLICIT is
        // only a request that the system may ignore.
        mInput.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(mInput, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public void dismissCommentBox(boolean clearText) {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Hiding uses the input's window token, so it only affects the keyboard while the
            // input is attached to a window.
            imm.hideSoftInputFromWindow(mInput.getWindowToken(), 0);
        }
        if (clearText) {
            clearDraft();
        }
        // mTarget and the type are kept after dismissal; the next showCommentBox overwrites them.
        setVisibility(GONE);
    }

    public void hideCommentBox(boolean clearText) {
        dismissCommentBox(clearText);
    }

    public boolean isShowing() {
        return getVisibility() == VISIBLE;
    }

    public boolean isCommentBoxShowing() {
        return isShowing();
    }

    public int getCommentType() {
        return mCommentType;
    }

    public void clearDraft() {
        mInput.setText("");
    }

    public void clearContent() {
        clearDraft();
    }

}
