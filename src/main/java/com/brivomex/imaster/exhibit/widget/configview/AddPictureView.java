/*
 * A titled form field that picks square-cropped images into a horizontal strip and reports them as
 * one comma-joined string. It owns mImageList and shares that list object with AddPictureAdapter,
 * which renders the images plus an add tile; updateUI tells the adapter to redraw after each
 * change. The add tile launches a crop picker with the request code set through setRequestCode,
 * and picked images enter the list only through updateImage or updateImageList. initModel supplies
 * the title, required flag and keyword, and must run before getErrorTips.
 */
package com.brivomex.imaster.exhibit.widget.configview;

import android.app.Activity;
import android.content.Context;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivomex.imaster.baselib.BaseApp;
import com.brivomex.imaster.exhibit.base.App;
import com.brivomex.imaster.exhibit.model.response.VisitorInfoListData;
import com.brivomex.imaster.exhibit.utils.CollectionUtils;
import com.brivomex.imaster.exhibit.utils.ImageUtils;
import com.brivomex.imaster.exhibit.widget.info.IDynamicEditListener;
import com.brivomex.imaster.jingdong.R;
import com.zhy.autolayout.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加图片的控件
 */

public class AddPictureView extends RelativeLayout implements IDynamicEditListener {
    private RecyclerView mRecycler;
    private TextView mTipView;
    private TextView mTitleView;

    private List<String> mImageList = new ArrayList<>();
    private AddPictureAdapter mAdapter;
    private VisitorInfoListData infoModel;
    private TextView mStarView;
    private boolean isRequired;
    /**
     * Read when the add tile is tapped, so setRequestCode may be called any time before that; the
     * value is 0 until set.
     */
    private int requestCode;

    public AddPictureView(Context context) {
        this(context, null);
    }

    public AddPictureView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AddPictureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_add_picture_view, this);
        mRecycler = view.findViewById(com.hyphenate.easeui.R.id.recycler);
        mTipView = view.findViewById(R.id.tv_tip);
        mTitleView = view.findViewById(R.id.tv_title);
        mStarView = view.findViewById(R.id.tv_star);
        initRecycler(context);
        initAdapter(context);
    }

    private void initAdapter(Context context) {
        mAdapter = new AddPictureAdapter(context, mImageList);
        mRecycler.setAdapter(mAdapter);
        mAdapter.setAddListener(() -> {
            // Outside an Activity context the add tile does nothing; on a screen 1080 pixels wide
            // the crop box is 810 by 810.
            if (context instanceof Activity) {
                // 裁剪宽高取屏幕宽度的 0.75
                ImageUtils.openCropPickerWithRequestCode(((Activity) context), false, 1, (float) ScreenUtils.getScreenSize(BaseApp.getAppInstance(), false)[0] * 0.75f, (float) ScreenUtils.getScreenSize(BaseApp.getAppInstance(), false)[0] * 0.75f, requestCode);
            }
        });

        // Removing and then notifying rebinds every row, so the remaining delete buttons carry
        // their shifted positions.
        mAdapter.setRemoveListener(position -> {
            mImageList.remove(position);
            updateUI();
        });
    }

    private void initRecycler(Context context) {
        LinearLayoutManager manager1 = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        mRecycler.setLayoutManager(manager1);
        mRecycler.addItemDecoration(new SpacesItemDecoration());
    }

    public void updateImage(String imgStr) {
        this.mImageList.add(imgStr);
        updateUI();
    }

    /**
     * Empty input returns without a refresh; otherwise the items are appended after the existing
     * ones.
     */
    public void updateImageList(List<String> list) {
        if (CollectionUtils.isEmpty(list)) return;
        this.mImageList.addAll(list);
        updateUI();
    }

    private void updateUI() {
        if (mAdapter != null) {
            mAdapter.updateImageList(mImageList);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 显示tips
     */
    public void isShowTip(boolean isShow) {
        // Uses GONE rather than INVISIBLE, so a hidden tip frees its space.
        if (!isShow) {
            mTipView.setVisibility(GONE);
        } else {
            mTipView.setVisibility(VISIBLE);
        }
    }

    /**
     * 设置最多显示张数
     *
     */
    public void setMaxSize(int maxSize) {
        // The adapter exists from the constructor on, so the cap always reaches it; the change
        // shows on the next refresh.
        if (mAdapter != null) {
            mAdapter.setMaxSize(maxSize);
        }

    }

    @Override
    public String getContentId() {
        return null;
    }

    @Override
    public String getContent() {
        return getPictureString();
    }

    public String getPictureString() {
        // Same join as the long-picture field: ["x","y"] returns "x,y", and an empty list returns
        // "".
        if (!CollectionUtils.isEmpty(mImageList)) {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < mImageList.size(); i++) {
                builder.append(mImageList.get(i));
                builder.append(",");
            }
            String arrayString = builder.toString();
            if (!TextUtils.isEmpty(arrayString)) {
                arrayString = arrayString.substring(0, arrayString.length() - 1);
                return arrayString;
            }
        }
        return "";
    }

    @Override
    public boolean isRequire() {
        return isRequired;
    }

    @Override
    public String getErrorTips() {
        // The message is the upload text followed by the field name from the model, so initModel
        // must have run first.
        return App.getInstance().getResources().getString(R.string.toast_upload) + infoModel.name;
    }

    @Override
    public String getkeyWord() {
        if (infoModel == null)
            return "";
        return infoModel.getKeyWord();
    }

    /**
     * model must be non-null; besides the required state and keyword, it sets the visible title.
     */
    public void initModel(VisitorInfoListData model) {
        this.infoModel = model;
        isRequired = model.required;
        if (isRequired) {
            mStarView.setVisibility(VISIBLE);
        } else {
            mStarView.setVisibility(INVISIBLE);
        }
        mTitleView.setText(model.name);
    }

    public void setRequestCode(int code) {
        this.requestCode = code;
    }
}
