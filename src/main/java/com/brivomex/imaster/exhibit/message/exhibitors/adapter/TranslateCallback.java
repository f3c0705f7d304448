/*
 * Receives the result of a translation request started by TranslateItemClickListener. On a raw
 * success it parses a TranslateResponse. If the translated text is non-empty, it stores the text
 * either on the comment shown by an EFCommentWidgetRootView or on the adapter's
 * ExhibitorCircleData at the listener's position, then refreshes that row.
 */
package com.brivomex.imaster.exhibit.message.exhibitors.adapter;

import android.text.TextUtils;

import com.brivomex.imaster.baselib.utils.JsonUtils;
import com.brivomex.imaster.baselib.utils.LogUtils;
import com.brivomex.imaster.exhibit.data.callback.EFCallback;
import com.brivomex.imaster.exhibit.message.exhibitors.view.widget.comment.translate.EFCommentWidgetRootView;
import com.brivomex.imaster.exhibit.model.response.ExhibitorCircleComment;
import com.brivomex.imaster.exhibit.model.response.ExhibitorCircleData;
import com.brivomex.imaster.exhibit.model.response.TranslateResponse;

class TranslateCallback extends EFCallback {
    final TranslateItemClickListener listener;

    TranslateCallback(TranslateItemClickListener translateItemClickListener, Class cls) {
        super(cls);
        this.listener = translateItemClickListener;
    }

    @Override
    public void onNetSuccess(String str) {
        TranslateResponse translateResponse = JsonUtils.fromJson(str, TranslateResponse.class);
        // A null parse result or an empty translation leaves the data and the list untouched.
        if (translateResponse != null && !TextUtils.isEmpty(translateResponse.getTransContent())) {
            if (this.listener.view instanceof EFCommentWidgetRootView) {
                LogUtils.log("lyl EFCallback " + translateResponse.getTransContent());
                // The comment object is taken from the view, updated, and passed back so the view
                // redraws its text with the translation.
                ExhibitorCircleComment data = ((EFCommentWidgetRootView) this.listener.view).getData();
                data.setTranslateContent(translateResponse.getTransContent());
                ((EFCommentWidgetRootView) this.listener.view).setCommentText(data);
            } else {
                LogUtils.log("lyl EFCallback2 " + translateResponse.getTransContent());
                ((ExhibitorCircleData) this.listener.adapter.getData().get(this.listener.position)).setTranslate(translateResponse.getTransContent());
            }
            // Both branches refresh the row at the position captured when the listener was built.
            this.listener.adapter.notifyItemChanged(this.listener.position);
        }
    }

    /**
     * onSuccess and onFailed do nothing. All handling happens in onNetSuccess.
     */
    @Override
    public void onSuccess(Object obj) {
    }

    @Override
    public void onFailed(String str) {
    }
}
