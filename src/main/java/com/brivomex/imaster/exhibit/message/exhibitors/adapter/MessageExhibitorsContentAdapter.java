/*
 * Fills each list row with a CommentTextView showing a fixed sample comment, chosen by whether the
 * row's adapter position is even or odd, and shows a toast when that view reports a blank click.
 * The layout passed in the constructor must contain the view looked up in convert.
 */
package com.brivomex.imaster.exhibit.message.exhibitors.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivomex.imaster.baselib.BaseApp;
import com.brivomex.imaster.baselib.utils.ToastUtils;
import com.brivomex.imaster.exhibit.message.exhibitors.view.widget.CommentModel;
import com.brivomex.imaster.exhibit.message.exhibitors.view.widget.CommentTextView;
import com.brivomex.imaster.exhibit.message.exhibitors.view.widget.OnBlankClickListener;
import com.brivomex.imaster.jingdong.R;

public class MessageExhibitorsContentAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    @Override
    protected void convert(BaseViewHolder baseViewHolder, String str) {
        CommentModel commentModel;
        CommentTextView commentTextView = (CommentTextView) baseViewHolder.getView(R.id.message_tv_item_exhibitors_content);
        // Positions 0, 2 and 4 take this branch with one user name; positions 1, 3 and 5 take the
        // other branch, which also sets a reply user name.
        if (baseViewHolder.getAdapterPosition() % 2 == 0) {
            commentModel = new CommentModel(1, 0, "上市的开发商降低了");
            commentModel.setUserName("拉巴拉");
        } else {
            commentModel = new CommentModel(1, 2, "斯蒂芬了斯蒂芬");
            commentModel.setUserName("巴拉巴");
            commentModel.setReplyUserName("拉巴拉");
        }
        commentTextView.setReply(commentModel);
        commentTextView.setListener(new OnBlankClickListener() {
            @Override
            public void onBlankClick(View view) {
                ToastUtils.show(BaseApp.getAppInstance(), "onBlankClick");
            }
        });
    }

    protected MessageExhibitorsContentAdapter() {
        // This row layout must hold the message_tv_item_exhibitors_content view that convert casts
        // to CommentTextView.
        super(R.layout.item_message_exhibitors_content);
    }
}
