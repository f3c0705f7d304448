/*
 * Lays out a list of image paths in a RecyclerView, followed by one trailing add tile while the
 * list is below the size cap. Position p shows image p when p is less than the list size, and the
 * add tile when p equals it. Clicks are not acted on here: the add tile and each image's delete
 * button call listeners that the owning view sets, and those listeners must change the list and
 * refresh.
 */
package com.brivomex.imaster.exhibit.widget.configview;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.brivomex.imaster.jingdong.R;

import java.util.List;

public class AddPictureAdapter extends RecyclerView.Adapter {
    private static final int VIEW = 1;
    private static final int ADD_VIEW = 2;
    private Context mContext;
    private List<String> mImgList;
    private IOnAddPictureClickListener addListener;
    private IOnRemovePictureClickListener removeListener;
    /**
     * Cap on images: with the default 10, a list of 3 shows 4 items and a list of 10 shows 10
     * items with no add tile.
     */
    private int maxSize = 10;

    public AddPictureAdapter(Context mContext, List<String> imgList) {
        this.mContext = mContext;
        this.mImgList = imgList;
    }

    /**
     * Does not notify the adapter, so the new cap shows up on the next refresh.
     */
    public void setMaxSize(int maxSize) {
        this.maxSize = maxSize;
    }

    /**
     * 判断显示添加图片的位置
     * ListSize为0时，添加显示在0
     * listSize不为0时，添加显示在size
     *
     * @param position
     * @return
     */
    private boolean isShowAdd(int position) {
        int listSize = mImgList.size();
        // The add tile sits at index listSize, which is 0 for an empty list.
        return position == (listSize == 0 ? 0 : listSize);

    }

    @Override
    public int getItemCount() {
        // Below the cap, one extra slot holds the add tile; at or above it only images are
        // counted, so isShowAdd never matches.
        if (mImgList.size() < maxSize) {
            return mImgList.size() + 1;
        } else {
            return mImgList.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        int viewType;
        if (isShowAdd(position)) {
            viewType = ADD_VIEW;
        } else {
            viewType = VIEW;
        }
        return viewType;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ReplyViewHolder) {
            ((ReplyViewHolder) holder).setData(position);
        } else if (holder instanceof AddViewHolder) {
            ((AddViewHolder) holder).setData(position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        View view;
        // Any view type other than VIEW is built as the add tile.
        if (viewType == VIEW) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_replylist_image, parent, false);
            viewHolder = new ReplyViewHolder(view);
        } else {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_footer_view, parent, false);
            viewHolder = new AddViewHolder(view);
        }
        return viewHolder;
    }

    private class ReplyViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_reply;
        private ImageView iv_del;

        public ReplyViewHolder(View view) {
            super(view);
            iv_reply = view.findViewById(R.id.iv_reply);
            iv_del = view.findViewById(R.id.iv_del);
        }

        public void setData(int position) {
            String path = mImgList.get(position);
            // For an empty path, nothing is loaded and no delete handler is set on this holder.
            if (TextUtils.isEmpty(path)) return;

            // Glide loads the path into the thumbnail, cropped to fill it.
            DrawableRequestBuilder request = Glide.with(mContext).load(path);
            request.centerCrop();
            request.into(iv_reply);

            // position is fixed at bind time; the owner's notifyDataSetChanged after each removal
            // rebinds the rows, so later deletes use current indices.
            iv_del.setOnClickListener(v -> {
                if (removeListener != null) {
                    removeListener.removeImage(position);
                }
            });
        }


    }

    private class AddViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_add;

        public AddViewHolder(View view) {
            super(view);
            iv_add = view.findViewById(R.id.iv_add);
        }

        public void setData(int position) {
            iv_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (addListener != null) {
                        addListener.addImage();
                    }
                }
            });
        }
    }

    public void setAddListener(IOnAddPictureClickListener listener) {
        this.addListener = listener;
    }

    public void setRemoveListener(IOnRemovePictureClickListener listener) {
        this.removeListener = listener;
    }

    /**
     * Only swaps the reference; callers must notify the adapter afterwards, as the owning views
     * do.
     */
    public void updateImageList(List<String> mImgList) {
        this.mImgList = mImgList;
    }

    public interface IOnAddPictureClickListener {
        void addImage();
    }

    public interface IOnRemovePictureClickListener {
        void removeImage(int pos);
    }
}
