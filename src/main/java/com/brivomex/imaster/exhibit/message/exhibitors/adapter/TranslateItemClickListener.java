/*
 * Handles a tap on the translate menu. It closes the adapter's popup window if there is one, then
 * sends the stored text as a GET translation request. TranslateCallback writes the result back
 * into the view or row captured here.
 */
package com.brivomex.imaster.exhibit.message.exhibitors.adapter;

import android.view.View;
import android.widget.AdapterView;

import com.brivomex.imaster.exhibit.model.request.BaseNewRequest;
import com.brivomex.imaster.exhibit.model.request.TranslateRequest;

class TranslateItemClickListener implements AdapterView.OnItemClickListener {
    final ExhibitorsCircleAdapter adapter;
    final String content;
    final int position;
    final View view;

    TranslateItemClickListener(ExhibitorsCircleAdapter exhibitorsCircleAdapter, String str, View view, int i) {
        this.adapter = exhibitorsCircleAdapter;
        this.content = str;
        this.view = view;
        this.position = i;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        if (this.adapter.popupWindow != null) {
            this.adapter.popupWindow.dismiss();
        }
        new BaseNewRequest(TranslateRequest.create(this.content)).get(new TranslateCallback(this, Object.class));
    }
}
