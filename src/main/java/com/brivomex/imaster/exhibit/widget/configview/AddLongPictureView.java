/*
 * A form field that shows picked long images in a horizontal strip, with an add tile and delete
 * buttons, and reports them as one comma-joined string. It owns mImageList and hands that same
 * list object to AddPictureAdapter, so the adapter renders whatever this view adds or removes once
 * updateUI notifies it. Tapping the add tile opens a single-image picker, but images only enter
 * the list through updateLongImage or updateLongImageList, so the code that receives the picker
 * result must call one of them. initModel should run before the required state or keyword are
 * read, since both come from the model.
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

import com.brivomex.imaster.exhibit.base.App;
import com.brivomex.imaster.exhibit.model.response.VisitorInfoListData;
import com.brivomex.imaster.exhibit.utils.CollectionUtils;
import com.brivomex.imaster.exhibit.utils.ImageUtils;
import com.brivomex.imaster.exhibit.widget.info.IDynamicEditListener;
import com.brivomex.imaster.jingdong.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加长图的控件
 */

public class AddLongPictureView extends RelativeLayout implements IDynamicEditListener {
    private RecyclerView mRecycler;

    /**
     * Shared by reference with the adapter; change it only through this view's methods so that
     * updateUI runs afterwards.
     */
    private List<String> mImageList = new ArrayList<>();
    private AddPictureAdapter mAdapter;
    private TextView mStarView;
    private VisitorInfoListData infoModel;
    private boolean isRequired;

    public AddLongPictureView(Context context) {
        this(context, null);
    }

    public AddLongPictureView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AddLongPictureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_add_long_picture_view, this);
        mRecycler = view.findViewById(com.hyphenate.easeui.R.id.recycler);
        mStarView = findViewById(R.id.tv_star);
        initRecycler(context);
        initAdapter(context);
    }

    private void initAdapter(Context context) {
        mAdapter = new AddPictureAdapter(context, mImageList);
        mRecycler.setAdapter(mAdapter);
        // Only an Activity context can launch the picker; in any other context a tap on the add
        // tile does nothing.
        mAdapter.setAddListener(() -> {
            if (context instanceof Activity) {
                ImageUtils.openPicker(((Activity) context), false, false, 1, 130);
            }
        });

        // Removing and then notifying rebinds every row, so each remaining delete button gets its
        // shifted position.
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

    public void updateLongImage(String imgStr) {
        this.mImageList.add(imgStr);
        updateUI();
    }

    /**
     * Empty input returns without a refresh; otherwise the items are appended after the ones
     * already shown, not swapped in.
     */
    public void updateLongImageList(List<String> list) {
        if (!CollectionUtils.isEmpty(list)) {
            this.mImageList.addAll(list);
            updateUI();
        }

    }

    private void updateUI() {
        if (mAdapter != null) {
            mAdapter.updateImageList(mImageList);
            mAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public String getContentId() {
        return null;
    }

    @Override
    public String getContent() {
        return getLongPictureString();
    }

    public String getLongPictureString() {
        // Joins with commas and then drops the trailing one: ["a","b"] builds "a,b," and returns
        // "a,b". A non-empty list always yields at least ",", so the trim always runs; an empty
        // list returns "".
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
        return App.getInstance().getResources().getString(R.string.toast_upload_long_picture);
    }


    @Override
    public String getkeyWord() {
        // Returns "" until initModel has supplied a model.
        if (infoModel == null)
            return "";
        return infoModel.getKeyWord();
    }

    public void initModel(VisitorInfoListData model) {
        this.infoModel = model;
        // model must be non-null; the star shows for required fields and is otherwise INVISIBLE,
        // so it keeps its layout space.
        isRequired = model.required;
        if (mStarView != null) {
            if (isRequired) {
                mStarView.setVisibility(VISIBLE);
            } else {
                mStarView.setVisibility(INVISIBLE);
            }
        }
    }
}
