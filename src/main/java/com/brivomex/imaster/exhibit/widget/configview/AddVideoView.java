/*
 * A form field that holds at most one video. Without a video it shows an empty tile that opens a
 * size-limited video picker; with one it shows a preview image that plays the video when tapped.
 * The tile's state is the two URL fields plus mSelectVideoPath: setData fills the URLs and shows
 * the preview with play and delete marks, while the delete button clears everything back to the
 * empty tile. getContent reports the video URL, and updateData changes the stored URLs without
 * touching the display.
 */
package com.brivomex.imaster.exhibit.widget.configview;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.picker.PictureHelper;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.brivomex.imaster.baselib.BaseApp;
import com.brivomex.imaster.exhibit.base.App;
import com.brivomex.imaster.exhibit.model.response.VisitorInfoListData;
import com.brivomex.imaster.exhibit.widget.info.IDynamicEditListener;
import com.brivomex.imaster.jingdong.R;
import com.brivomex.video.video.VideoPlayerActivity;
import com.zhy.autolayout.AutoFrameLayout;

public class AddVideoView extends RelativeLayout implements IDynamicEditListener {
    private VisitorInfoListData infoModel;
    private ImageView addVideo;
    private ImageView playVideo;
    private ImageView delVideo;
    private AutoFrameLayout mVideoRoot;
    /**
     * Local path; the tap handler treats the tile as filled when either this path or the preview
     * URL is non-empty.
     */
    private String mSelectVideoPath;
    private String mVideoPreImgUrl;//视频预览图
    private String mVideoUrl;//视频路径
    private TextView mTipsView;
    private TextView mStarView;

    private boolean isRequired;

    public AddVideoView(Context context) {
        this(context, null);
    }

    public AddVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * 拍摄的视频的最大值为 50M
     */
    public static final long MAX_VIDEO_SIZE = 50 * 1024 * 1024;
    /**
     * 10 * 1024 * 1024 is 10,485,760 bytes, one fifth of MAX_VIDEO_SIZE's 52,428,800; both
     * products fit in an int before widening to long.
     */
    public static final long VIDEO_COMPRESS_SIZE = 10 * 1024 * 1024;

    public AddVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_add_video_view, this);
        addVideo = view.findViewById(R.id.iv_exhibit_edit_add_video);
        playVideo = view.findViewById(R.id.iv_exhibit_edit_video_flag);
        delVideo = view.findViewById(R.id.iv_del_video);
        mVideoRoot = view.findViewById(R.id.fl_exhibit_edit_video_root);
        mTipsView = view.findViewById(R.id.tv_tips);
        mStarView = view.findViewById(R.id.tv_star);
        mVideoRoot.setOnClickListener(v -> {
            // When both are empty there is no video yet, so the tap opens the picker with
            // MAX_VIDEO_SIZE; otherwise it plays the video, preferring the remote URL over the
            // local path.
            if (TextUtils.isEmpty(mVideoPreImgUrl) && TextUtils.isEmpty(mSelectVideoPath)) {
                if (context instanceof Activity) {
                    PictureHelper.openPicker(((Activity) context), MAX_VIDEO_SIZE);

                }
            } else {
                if (context instanceof Activity) {
                    VideoPlayerActivity.start(((Activity) context), TextUtils.isEmpty(mVideoUrl) ? mSelectVideoPath : mVideoUrl);
                }
            }
        });

        // Restores the add icon and clears all three fields, so the next tap opens the picker
        // again.
        delVideo.setOnClickListener(v -> {
            addVideo.setImageResource(R.drawable.tjbjzp_tj_img);
            delVideo.setVisibility(GONE);
            playVideo.setVisibility(GONE);
            mSelectVideoPath = "";
            mVideoPreImgUrl = "";
            mVideoUrl = "";

        });
    }

    /**
     * 显示tips
     */
    public void isShowTip(boolean isShow) {
        if (!isShow) {
            mTipsView.setVisibility(GONE);
        } else {
            mTipsView.setVisibility(VISIBLE);
        }
    }

    public void setData(String preImg, String vodeo) {
        // Both arguments must be non-empty; otherwise nothing changes and any earlier data stays.
        if (!TextUtils.isEmpty(preImg) && !TextUtils.isEmpty(vodeo)) {
            this.mVideoPreImgUrl = preImg;
            this.mVideoUrl = vodeo;
            if (!TextUtils.isEmpty(mVideoPreImgUrl)) {
                // Loads the preview into the add tile, cropped to fill it, and reveals the play
                // and delete marks.
                DrawableRequestBuilder request = Glide.with(BaseApp.getAppInstance()).load(mVideoPreImgUrl);
                request.centerCrop();
                request.into(addVideo);
                delVideo.setVisibility(VISIBLE);
                playVideo.setVisibility(VISIBLE);
            }
        }

    }

    public String getmVideoPreImgUrl() {
        return mVideoPreImgUrl;
    }

    public String getmVideoUrl() {
        return mVideoUrl;
    }

    /**
     * Stores the URLs only; the preview image and marks keep their current state.
     */
    public void updateData(String imgUrl, String videoUrl) {
        this.mVideoPreImgUrl = imgUrl;
        this.mVideoUrl = videoUrl;
    }

    @Override
    public String getContentId() {
        return null;
    }

    @Override
    public String getContent() {
        // Null until setData or updateData supplies a URL, and "" after a delete.
        return mVideoUrl;
    }

    @Override
    public boolean isRequire() {
        return isRequired;
    }

    @Override
    public String getErrorTips() {
        return App.getInstance().getResources().getString(R.string.toast_upload_video);
    }

    @Override
    public String getkeyWord() {
        if (infoModel == null)
            return "";
        return infoModel.getKeyWord();
    }

    /**
     * model must be non-null; sets the required state and the star.
     */
    public void initModel(VisitorInfoListData model) {
        this.infoModel = model;
        isRequired = model.required;
        if (isRequired) {
            mStarView.setVisibility(VISIBLE);
        } else {
            mStarView.setVisibility(INVISIBLE);
        }
    }
}
