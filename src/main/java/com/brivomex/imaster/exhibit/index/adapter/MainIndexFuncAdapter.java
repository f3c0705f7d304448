/*
 * Binds a list of MainIndexFunc entries into grid cells, each showing a title plus a circular
 * resource icon, an icon-font glyph or an image loaded from a URL. Three flags choose the look:
 * iconMode picks resId-based icons over iconUrl images, selected swaps the icon for a glyph with
 * white text, and expanded moves the URL image into a top icon view. The flags are read only in
 * onBindViewHolder, so their setters take effect when rows are next bound; only setNewData calls
 * notifyDataSetChanged. Clicks go to one optional OnFuncClickListener together with the bound
 * position and holder.
 */
package com.brivomex.imaster.exhibit.index.adapter;

import android.content.Context;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.brivomex.imaster.exhibit.base.App;
import com.brivomex.imaster.exhibit.entity.MainIndexFunc;
import com.brivomex.imaster.exhibit.utils.GlideCircleTransform;
import com.brivomex.imaster.exhibit.widget.IconFontTextView;
import com.brivomex.imaster.jingdong.R;

import java.util.ArrayList;
import java.util.List;

public class MainIndexFuncAdapter extends RecyclerView.Adapter<MainIndexFuncAdapter.FuncViewHolder> {
    /**
     * May be null when the constructor receives null; getItemCount treats that as zero rows, while
     * setNewData replaces null with an empty list.
     */
    private List<MainIndexFunc> funcs;
    private Context context;
    private boolean iconMode;
    private OnFuncClickListener itemClickListener;
    /**
     * Built once with the application context and reused for every resource-icon load in iconMode,
     * so binding does not create a transform per row.
     */
    private final GlideCircleTransform circleTransform;
    private boolean selected;
    private boolean expanded;

    /**
     * Stores the caller's list reference, so getData returns that same list and changes made to it
     * by the caller show on the next bind.
     */
    public MainIndexFuncAdapter(Context context, List<MainIndexFunc> funcs) {
        this.funcs = funcs;
        this.context = context;
        circleTransform = new GlideCircleTransform(App.getInstance().getApplicationContext());
    }

    /**
     * Does not notify the RecyclerView; call it before setAdapter or follow it with a rebind so
     * existing rows pick up the mode.
     */
    public void setIconMode(boolean iconMode) {
        this.iconMode = iconMode;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public List<MainIndexFunc> getData() {
        return funcs;
    }

    @Override
    public int getItemCount() {
        return funcs == null ? 0 : funcs.size();
    }

    public void setNewData(List<MainIndexFunc> list) {
        // A null argument becomes an empty list, so later getData callers get a non-null list
        // after this call.
        this.funcs = list == null ? new ArrayList<>() : list;
        notifyDataSetChanged();
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    @Override
    public FuncViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.index_item_fun, parent, false);
        FuncViewHolder holder = new FuncViewHolder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(final FuncViewHolder holder, final int position) {
        // Position is within range because getItemCount bounds it by the same list.
        MainIndexFunc mainIndexFunc = funcs.get(position);
        holder.nameView.setText(mainIndexFunc.getTitle());
        if (iconMode) {
            if (selected) {
                // Selected items show the icon font glyph instead of the image
                holder.iconFontView.setVisibility(View.VISIBLE);
                holder.iconView.setVisibility(View.GONE);
                // The same resId value feeds the glyph text here and, in the unselected branch,
                // the Glide load as an Integer.
                holder.iconFontView.setText(mainIndexFunc.getResId());
                holder.nameView.setTextColor(ContextCompat.getColor(context, com.lzy.imagepicker.R.color.white));
            } else {
                holder.nameView.setTextColor(ContextCompat.getColor(context, R.color.color424242));
                holder.iconFontView.setVisibility(View.GONE);
                holder.iconView.setVisibility(View.VISIBLE);
                // Unselected icon mode loads the resId through Glide with the circle placeholder
                // and error image, then crops it round with the shared transform.
                DrawableRequestBuilder requestBuilder = Glide.with(context)
                        .load(Integer.valueOf(mainIndexFunc.getResId()));
                requestBuilder.placeholder(R.drawable.icon_user_circle_bg);
                requestBuilder.centerCrop();
                requestBuilder.error(R.drawable.icon_user_circle_bg);
                requestBuilder.bitmapTransform(new com.bumptech.glide.load.Transformation[]{circleTransform});
                requestBuilder.into(holder.iconView);
            }
        } else {
            // An entry whose inClass is "FunShowActivity" gets the fixed icon_all drawable instead
            // of a network image.
            if (TextUtils.equals("FunShowActivity", funcs.get(position).getInClass())) {
                holder.iconView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_all));
            } else {
                holder.iconFontView.setVisibility(View.GONE);
                holder.iconView.setVisibility(View.VISIBLE);
                DrawableRequestBuilder requestBuilder = Glide.with(context)
                        .load(mainIndexFunc.getIconUrl());
                requestBuilder.placeholder(R.drawable.icon_user_circle_bg);
                requestBuilder.centerCrop();
                requestBuilder.error(R.drawable.icon_user_circle_bg);
                requestBuilder.into(holder.iconView);
            }

            // Runs after the branch above, so in expanded mode the iconView is hidden either way
            // and the URL image is loaded into topIconView with a white title.
            if (expanded) {
                holder.iconView.setVisibility(View.GONE);
                holder.topIconView.setVisibility(View.VISIBLE);
                holder.nameView.setTextColor(ContextCompat.getColor(context, com.lzy.imagepicker.R.color.white));
                DrawableRequestBuilder requestBuilder = Glide.with(context)
                        .load(mainIndexFunc.getIconUrl());
                requestBuilder.placeholder(R.drawable.icon_user_circle_bg);
                requestBuilder.centerCrop();
                requestBuilder.error(R.drawable.icon_user_circle_bg);
                requestBuilder.into(holder.topIconView);
            } else {
                holder.iconView.setVisibility(View.VISIBLE);
                holder.topIconView.setVisibility(View.GONE);
                holder.nameView.setTextColor(ContextCompat.getColor(context, R.color.color424242));
            }
        }

        // The listener field is read at click time, so a listener set after binding still receives
        // clicks; the position passed is the one captured at this bind.
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position, holder);
                }
            }
        });
    }

    public void setOnItemClickListener(OnFuncClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnFuncClickListener {
        void onItemClick(int position, FuncViewHolder holder);
    }

    /**
     * Looks up its five views once at creation so binding only sets their content.
     */
    public static class FuncViewHolder extends RecyclerView.ViewHolder {
        ImageView iconView;
        ImageView topIconView;
        IconFontTextView iconFontView;
        TextView nameView;
        LinearLayout rootView;

        public FuncViewHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.index_item_fun_iv_logo);
            topIconView = itemView.findViewById(R.id.index_item_fun_iv_logo_top);
            iconFontView = itemView.findViewById(R.id.index_item_out_iv_logo);
            nameView = itemView.findViewById(R.id.index_item_fun_tv_name);
            rootView = itemView.findViewById(R.id.index_item_fun_ll_root);
        }
    }
}
