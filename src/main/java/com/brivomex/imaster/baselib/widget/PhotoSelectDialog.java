/*
 * Static helper that shows a bottom sheet with up to two choice buttons and a cancel button. Each
 * choice passes the dialog and the button's current text to the listener. Only cancel or a touch
 * outside closes the sheet here, so the listener receives the dialog in order to dismiss it.
 */
package com.brivomex.imaster.baselib.widget;

import android.content.Context;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.brivomex.imaster.baselib.LayoutIds;
import com.brivomex.imaster.baselib.ViewIdRes;
import com.brivomex.imaster.baselib.listener.OnPaymentMethodSelectedListener;

import java.util.LinkedList;

public class PhotoSelectDialog {
	
	
	static {
		new LinkedList<>();
	}
	
	public static void showPhotoSelectDialog(Context mContext, String firstMethod, String secondMethod, final OnPaymentMethodSelectedListener listener) {
		final BottomSheetDialog dialog = new BottomSheetDialog(mContext);
		View view = LayoutInflater.from(mContext).inflate(LayoutIds.base_dialog_select_photo, null);
		dialog.setCanceledOnTouchOutside(true);
		dialog.setContentView(view);

		final Button saomaButton = (Button) view.findViewById(ViewIdRes.btn_picture);
		Button cancelButton = (Button) view.findViewById(ViewIdRes.btn_cance1);

		final Button uploadButton = (Button) view.findViewById(ViewIdRes.btn_video);
		// An empty firstMethod keeps the button's layout text, which is then what the listener
		// receives.
		if(!TextUtils.isEmpty(firstMethod)){
			saomaButton.setText(firstMethod);
		}
		// A second option shows its button together with the divider; without one, both are gone.
		if(!TextUtils.isEmpty(secondMethod)){
			view.findViewById(ViewIdRes.view_line).setVisibility(View.VISIBLE);
			uploadButton.setVisibility(View.VISIBLE);
			uploadButton.setText(secondMethod);
		}else {
			//没有第二个方式，需要把分隔符隐藏
			view.findViewById(ViewIdRes.view_line).setVisibility(View.GONE);
			uploadButton.setVisibility(View.GONE);
		}

		saomaButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				if (listener != null) {
					// The text is read at click time, so it always matches the label the button
					// shows.
					listener.onSelected(dialog, saomaButton.getText().toString());
				}
			}

		});
		uploadButton.setOnClickListener(new View.OnClickListener() {

			public void onClick(View arg0) {
				if (listener != null) {
					listener.onSelected(dialog, uploadButton.getText().toString());
				}
			}
		});
		cancelButton.setOnClickListener(new View.OnClickListener() {

			public void onClick(View arg0) {
				dialog.dismiss();
			}
		});
		dialog.show();
	}
}
