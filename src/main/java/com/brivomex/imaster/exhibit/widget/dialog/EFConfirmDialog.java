/*
 * Builds a two-button confirm dialog on BaseConfirmDialog, supplying its layout id and binding the
 * title, content, cancel and confirm views in initView. The setters return this so calls can be
 * chained. Cancel dismisses the dialog before calling its listener, while confirm only calls its
 * listener and leaves any dismissal to the caller. setContent and setTitle use views bound in
 * initView, so initView must have run first or those fields are null.
 */
package com.brivomex.imaster.exhibit.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.brivomex.imaster.baselib.widget.BaseConfirmDialog;
import com.brivomex.imaster.jingdong.R;

public class EFConfirmDialog extends BaseConfirmDialog {
    private TextView mTextCancel;
    private TextView mTextConfirm;
    private TextView mTextTitle;
    private TextView mTextContent;

    private OnDialogClickListener mCancelListener;
    private OnDialogClickListener mConfirmListener;

    public EFConfirmDialog(Context context) {
        super(context);
    }

    @Override
    public void initView(View mDialogView) {
        mTextCancel = (TextView) mDialogView.findViewById(R.id.tv_notice_detail_refuse);
        mTextConfirm = (TextView) mDialogView.findViewById(R.id.tv_notice_detail_agree);
        mTextTitle = (TextView) mDialogView.findViewById(R.id.tv_dialog_title);
        mTextContent = (TextView) mDialogView.findViewById(R.id.tv_dialog_content);

        mTextCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dimiss is inherited from BaseConfirmDialog. It runs before the listener, so the
                // listener sees the dialog already closing.
                dimiss();
                if (mCancelListener != null) {
                    mCancelListener.onItemClick(v);
                }
            }
        });

        mTextConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There is no dismiss here, so a confirm handler that wants the dialog closed must
                // close it itself.
                if (mConfirmListener != null) {
                    mConfirmListener.onItemClick(v);
                }
            }
        });
    }

    @Override
    public int layoutId() {
        return R.layout.dialog_notify_invite_select;
    }

    public interface OnDialogClickListener {
        void onItemClick(View v);
    }

    public EFConfirmDialog setCancelListener(OnDialogClickListener mCancelLinstener) {
        this.mCancelListener = mCancelLinstener;
        return this;
    }

    public EFConfirmDialog setConfirmListener(OnDialogClickListener mConfirmLinstener) {
        this.mConfirmListener = mConfirmLinstener;
        return this;
    }

    /**
     * Null or empty content clears the text instead of keeping an earlier value.
     */
    public EFConfirmDialog setContent(CharSequence content) {
        if (!TextUtils.isEmpty(content)) {
            mTextContent.setText(content);
        } else {
            mTextContent.setText("");
        }
        return this;
    }

    /**
     * Uses the same rule as setContent: a null or empty title clears the text.
     */
    public EFConfirmDialog setTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            mTextTitle.setText(title);
        } else {
            mTextTitle.setText("");
        }
        return this;
    }

}
