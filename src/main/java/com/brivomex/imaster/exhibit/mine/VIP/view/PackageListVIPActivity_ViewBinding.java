/*
 * Binds and clears the two view fields of PackageListVIPActivity. The constructor looks up the
 * RecyclerView and SwipeRefreshLayout by id in the source view and assigns them to the target.
 * unbind nulls those fields and forgets the target, so a second unbind throws
 * IllegalStateException.
 */
package com.brivomex.imaster.exhibit.mine.VIP.view;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivomex.imaster.jingdong.R;

public class PackageListVIPActivity_ViewBinding implements Unbinder {
	private PackageListVIPActivity target;

	@UiThread
	public PackageListVIPActivity_ViewBinding( PackageListVIPActivity target, View source ) {
		this.target = target;

		// findRequiredViewAsType fails if the id is missing or the view is of another type. The
		// quoted field name is used in that error message.
		target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_buy_vip_list, "field 'mRecyclerView'", RecyclerView.class);
		target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.srl_buy_vip_refresh, "field 'mRefreshView'", SwipeRefreshLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		PackageListVIPActivity target = this.target;
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;

		target.mRecyclerView = null;
		target.mRefreshView = null;
	}
}
