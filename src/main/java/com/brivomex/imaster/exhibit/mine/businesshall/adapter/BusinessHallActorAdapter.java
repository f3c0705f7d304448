/*
 * Binds exhibitor rows, each showing a round logo, company name, first question and its answer,
 * plus a horizontal strip of images and videos. convert loads the logo through Glide with one
 * shared circle transform. It then builds an ImageVideoAdapter for the row's media, attaches it to
 * the row's nested RecyclerView, and wires taps on that strip. A video item opens
 * VideoPlayerActivity and an image item opens PicScanActivity with a single-picture PhotoInfo.
 * Both screens start only when the adapter's context is an Activity.
 */
package com.brivomex.imaster.exhibit.mine.businesshall.adapter;

import android.app.Activity;
import android.content.Context;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.load.Transformation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivomex.imaster.exhibit.base.App;
import com.brivomex.imaster.exhibit.message.exhibitors.model.PhotoInfo;
import com.brivomex.imaster.exhibit.message.exhibitors.view.activity.PicScanActivity;
import com.brivomex.imaster.exhibit.model.response.ExhibitorListData;
import com.brivomex.imaster.exhibit.model.response.ImageVideoResponse;
import com.brivomex.imaster.exhibit.module.exhibitor.decoration.ExhibitorItemDecoration;
import com.brivomex.imaster.exhibit.utils.GlideCircleTransform;
import com.brivomex.imaster.exhibit.utils.CollectionUtils;
import com.brivomex.imaster.jingdong.R;
import com.brivomex.video.video.VideoPlayerActivity;

import java.util.ArrayList;
import java.util.List;

public class BusinessHallActorAdapter extends BaseQuickAdapter<ExhibitorListData, BaseViewHolder> {

    /**
     * One circle transform built on the application context is reused for every row's logo.
     */
    private final GlideCircleTransform circleTransform;

    public BusinessHallActorAdapter( Context context, @Nullable List<ExhibitorListData> data) {
        super(R.layout.item_business_hall_actor_layout, data);
        circleTransform = new GlideCircleTransform(App.getInstance().getApplicationContext());
    }

    @Override
    protected void convert( @NonNull BaseViewHolder helper, ExhibitorListData item) {

        String logoImage = item.getLogoImage();

        // The same circular placeholder is shown while the logo loads and when it fails.
        DrawableRequestBuilder request = Glide.with(mContext).load(logoImage);
        request.placeholder(R.drawable.icon_user_circle_placeholder);
        request.centerCrop();
        request.error(R.drawable.icon_user_circle_placeholder);
        request.bitmapTransform(new Transformation[]{circleTransform});
        request.into((ImageView) helper.getView(R.id.iv_logo));

        //获取当前的RecyclerView
        ImageVideoAdapter adapter = new ImageVideoAdapter(item.getImageVideoData());
        RecyclerView recyclerView = helper.getView(R.id.image_recyclerView);
        recyclerView.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        ExhibitorItemDecoration itemDecoration = new ExhibitorItemDecoration();
        recyclerView.setLayoutManager(layoutManager);
        // A decoration is added only when the nested view has none yet or its first one is null.
        // This way, rebinding a recycled row does not stack extra spacing.
        if (recyclerView.getItemDecorationCount() > 0) {
            RecyclerView.ItemDecoration itemDecorationAt = recyclerView.getItemDecorationAt(0);
            if (itemDecorationAt == null) {
                recyclerView.addItemDecoration(itemDecoration);
            }
        } else {
            recyclerView.addItemDecoration(itemDecoration);
        }
        adapter.setOnItemClickListener(( rcAdapter, rcView, rcPosition ) -> {
            //获取item类型
            int itemType = adapter.getItemViewType(rcPosition);
            List<ImageVideoResponse> data = adapter.getData();
            // An empty list or a null entry at the tapped position ends the tap with no action.
            if (CollectionUtils.isEmpty(data)) {
                return;
            }

            ImageVideoResponse rcResponse = data.get(rcPosition);
            if (rcResponse == null) {
                return;
            }
            //点击视频item播放视频
            if (itemType == ImageVideoAdapter.VIDEO) {
                String videoUrl = rcResponse.getVideoUrl();
                // A video item with an empty URL does nothing.
                if (!TextUtils.isEmpty(videoUrl)) {
                    if (mContext instanceof Activity) {
                        VideoPlayerActivity.start(mContext, videoUrl);
                    }
                }

            } else {  //点击图片item预览图片
                if (itemType == ImageVideoAdapter.IMAGE) {
                    // The list holds only the tapped image, so the viewer receives one picture
                    // even if the strip has several.
                    List<String> lists = new ArrayList<>();
                    lists.add(rcResponse.getImageUrl());
                    PhotoInfo info = PhotoInfo.create(lists, null, 0);
                    if (mContext instanceof Activity) {
                        PicScanActivity.start(mContext, info);
                    }
                }
            }

        });

        // Text fields are set last, after the logo and media strip are bound.
        helper
                .setText(R.id.company_name, item.getName())
                .setText(R.id.question_title, item.getFirstQuestion())
                .setText(R.id.question_answer, item.getFirstQuestionAnswer());
    }


}
