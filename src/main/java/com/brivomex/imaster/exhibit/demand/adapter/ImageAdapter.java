/*
 * Grid adapter for the media attached to a demand. It shows one cell per selected ImageItem plus a
 * trailing add cell while there is room: up to nine images, or none once a video is present. Taps
 * on a cell or its delete icon go to the listener with the tapped view's id and the position. The
 * adapter never edits its own list; callers change it and call setItems.
 */
package com.brivomex.imaster.exhibit.demand.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivomex.imaster.jingdong.R;
import com.bumptech.glide.Glide;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 发布需求的图片格：已选的图片（或一个视频封面），图片未满时最后一格为添加
 */
public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ImageHolder> {

    /**
     * Once the list reaches this size the add cell is no longer shown.
     */
    public static final int MAX_IMAGES = 9;

    public interface OnImageActionListener {
        /** resId 为被点的控件：R.id.iv_add_image（图片/添加格）或 R.id.iv_del_image（删除） */
        void onAction(int resId, int position);
    }

    private final Context context;
    private List<ImageItem> items;
    /**
     * 1 means video and allows a single item; -1 and every other value follow the image limit.
     */
    private int mediaType = -1;
    private OnImageActionListener listener;

    public ImageAdapter(Context context, ArrayList<ImageItem> items) {
        this.context = context;
        // A null list becomes an empty one; a non-null list is kept by reference, not copied.
        this.items = items == null ? new ArrayList<>() : items;
    }

    public void setItems(List<ImageItem> items) {
        this.items = items == null ? new ArrayList<>() : items;
        notifyDataSetChanged();
    }

    public void setMediaType(int mediaType) {
        // No notify here, so the caller must refresh for a changed add-cell state to show.
        this.mediaType = mediaType;
    }

    public void setOnImageActionListener(OnImageActionListener listener) {
        this.listener = listener;
    }

    /**
     * Examples: mediaType 1 with one item gives false; mediaType 1 with no items gives true; 8
     * images gives true; 9 images gives false.
     */
    private boolean hasAddCell() {
        // 视频只有一个
        if (mediaType == 1 && !items.isEmpty()) {
            return false;
        }
        return items.size() < MAX_IMAGES;
    }

    @Override
    public int getItemCount() {
        return items.size() + (hasAddCell() ? 1 : 0);
    }

    @NonNull
    @Override
    public ImageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ImageHolder(LayoutInflater.from(context).inflate(R.layout.list_item_demand_image, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ImageHolder holder, int position) {
        // Any position past the last item is the add cell; hasAddCell allows at most one.
        boolean isAdd = position >= items.size();
        if (isAdd) {
            holder.image.setImageResource(R.drawable.tjbjzp_tj_img);
            // The add cell hides its delete icon, so only the image tap can come from it.
            holder.delete.setVisibility(View.GONE);
        } else {
            Glide.with(context).load(items.get(position).path).into(holder.image);
            holder.delete.setVisibility(View.VISIBLE);
        }
        // Both a real image and the add cell report iv_add_image; the listener tells them apart by
        // position >= item count. The position is read at tap time, so it stays current after
        // moves, and RecyclerView gives -1 during a pending layout.
        holder.image.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAction(R.id.iv_add_image, holder.getAdapterPosition());
            }
        });
        holder.delete.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAction(R.id.iv_del_image, holder.getAdapterPosition());
            }
        });
    }

    static class ImageHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final View delete;

        ImageHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_add_image);
            delete = itemView.findViewById(R.id.iv_del_image);
        }
    }
}
