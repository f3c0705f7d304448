/*
 * Provides an avatar field for a form. Tapping the area opens a crop picker from the hosting
 * activity. When an image URL is supplied, it is loaded as a circle into the image view and kept
 * as the field's content. This view does not receive the picker's result itself; the URL has to be
 * passed in through setData. setData(model, url) sets the required flag and the visibility of the
 * required marker, and getContent returns null until a non-empty URL has been set.
 */
package com.brivomex.imaster.exhibit.widget.configview;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.brivomex.imaster.exhibit.base.App;
import com.brivomex.imaster.exhibit.model.response.VisitorInfoListData;
import com.brivomex.imaster.exhibit.utils.GlideCircleTransform;
import com.brivomex.imaster.exhibit.utils.ImageUtils;
import com.brivomex.imaster.exhibit.widget.info.IDynamicEditListener;
import com.brivomex.imaster.jingdong.R;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.utils.ScreenUtils;

public class UploadAvatarView extends AutoLinearLayout implements IDynamicEditListener {

    private boolean isRequired;
    private VisitorInfoListData infoModel;
    private String mUrl;

    private AutoLinearLayout mRootView;
    private ImageView mHeadPortraitView;
    private TextView mRequireView;
    private TextView mHintView;

    public UploadAvatarView(Context context) {
        this(context, null);
    }

    public UploadAvatarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UploadAvatarView(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The layout is attached to this view, so the plain findViewById calls below find the same
        // children as the lookup through headPortraitView.
        View headPortraitView = LayoutInflater.from(context).inflate(R.layout.layout_upload_avatar_view, this);
        mRootView = (AutoLinearLayout) headPortraitView.findViewById(R.id.layout_upload_avatar_root_view);
        mHeadPortraitView = (ImageView) findViewById(R.id.audience_head_portrait);
        mRequireView = (TextView) findViewById(R.id.tv_photo_require);
        mHintView = (TextView) findViewById(R.id.upload_head_hint);

        mRootView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker needs an Activity; with any other context a tap does nothing.
                if (context instanceof Activity) {
                    // Both crop dimensions come from the same first value of getScreenSize scaled
                    // by 0.75, so the crop area is square; a value of 1080 gives 810 for each.
                    float pWidth = ScreenUtils.getScreenSize(App.getInstance(), false)[0] * 0.75f;
                    float pHeight = ScreenUtils.getScreenSize(App.getInstance(), false)[0] * 0.75f;
                    ImageUtils.openCropPicker((Activity) context, false, 1, pWidth, pHeight, 160);
                }
            }
        });
    }

    /**
     * A null or empty URL is ignored, leaving the previous image and mUrl unchanged. Otherwise the
     * URL is stored for getContent, and Glide loads it with a circular transform, showing the
     * take-photo icon while loading and on failure.
     */
    public void setData(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        mUrl = url;
        DrawableRequestBuilder drawableRequestBuilder = Glide
                .with(App.getInstance())
                .load(url);
        drawableRequestBuilder.transform(new BitmapTransformation[]{
                new GlideCircleTransform(App.getInstance())
        });
        drawableRequestBuilder.placeholder(R.drawable.icon_complete_user_info_take_photo);
        drawableRequestBuilder.error(R.drawable.icon_complete_user_info_take_photo);
        drawableRequestBuilder.centerCrop();
        drawableRequestBuilder.into(mHeadPortraitView);
    }


    @Override
    public boolean isRequire() {
        return isRequired;
    }

    /**
     * Expects a non-null model. The required marker is hidden with INVISIBLE so it still takes
     * layout space, and an empty iconUrl leaves the current image and URL in place.
     */
    public void setData(VisitorInfoListData infoModel, String iconUrl) {
        this.isRequired = infoModel.required;
        this.infoModel = infoModel;
        if (isRequired) {
            mRequireView.setVisibility(View.VISIBLE);
        } else {
            mRequireView.setVisibility(View.INVISIBLE);
        }
        if (TextUtils.isEmpty(iconUrl)) {
            return;
        }
        setData(iconUrl);
    }

    @Override
    public String getErrorTips() {
        return App.getInstance().getResources().getString(R.string.my_info_tip_upload_photo);
    }

    @Override
    public String getContentId() {
        return null;
    }

    @Override
    public String getContent() {
        // Null until setData has received a non-empty URL.
        return mUrl;
    }

    @Override
    public String getkeyWord() {
        return infoModel == null ? "" : infoModel.getKeyWord();
    }
}
