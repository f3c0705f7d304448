/*
 * Connects ExhibitionInterActorActivity to its inflated layout: the constructor, on the UI thread,
 * stores the web view found under R.id.web_view and the close label from resources in the target,
 * and unbind later drops the view reference.
 */
package com.brivomex.imaster.exhibit.exhibitor.view.activity;

import android.content.Context;
import android.content.res.Resources;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivomex.imaster.jingdong.R;

public class ExhibitionInterActorActivity_ViewBinding implements Unbinder {
    private ExhibitionInterActorActivity target;

    @UiThread
    public ExhibitionInterActorActivity_ViewBinding(ExhibitionInterActorActivity target, View source) {
        this.target = target;

        target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);

		Context context = source.getContext();
		Resources res = context.getResources();
		target.Close = res.getString(R.string.close);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExhibitionInterActorActivity target = this.target;
        // A second unbind fails here, because the first one already nulled this.target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWebView = null;
    }
}
