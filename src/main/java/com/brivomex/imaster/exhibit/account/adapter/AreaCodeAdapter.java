/*
 * Lists area codes in a RecyclerView, each row showing a name and a dial code with a plus sign in
 * front. A tap on a row passes the tapped view and its AreaCodeBean to the listener given through
 * setListener. setAreaCodes only swaps the list reference and returns the adapter, so a refresh
 * call can be chained onto it.
 */
package com.brivomex.imaster.exhibit.account.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivomex.imaster.exhibit.model.request.AreaCodeBean;
import com.brivomex.imaster.jingdong.R;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.List;

public class AreaCodeAdapter extends RecyclerView.Adapter<AreaCodeAdapter.AreaCodeViewHolder> {

    protected LayoutInflater inflater;
    protected List<AreaCodeBean> areaCodes;
    private OnAreaCodeClickListener listener;

    public AreaCodeAdapter(Context context, List<AreaCodeBean> areaCodes) {
        this.areaCodes = areaCodes;
        inflater = LayoutInflater.from(context);
    }

    /**
     * A null list counts as empty, so the adapter can exist before any data arrives.
     */
    @Override
    public int getItemCount() {
        if (areaCodes != null) {
            return areaCodes.size();
        } else {
            return  0;
        }
    }

    public AreaCodeAdapter setAreaCodes(List<AreaCodeBean> areaCodes) {
        this.areaCodes = areaCodes;
        return this;
    }

    @Override
    public AreaCodeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_area_code, parent, false);
        return new AreaCodeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AreaCodeViewHolder holder, int position) {
        final AreaCodeBean areaCode = areaCodes.get(position);
        holder.areaName.setText(areaCode.getAreaName());
        // Example: a prefix of 86 is shown as +86.
        holder.prefix.setText("+" + areaCode.getPrefix());
        // A new click listener is attached on every bind, so a recycled row always reports the
        // bean it currently shows.
        holder.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read when the click happens, so setListener may be called after
                // binding but must be called before the first tap.
                AreaCodeAdapter.this.listener.onAreaCodeClick(v, areaCode);
            }
        });

    }

    public void setListener(OnAreaCodeClickListener listener) {
        this.listener = listener;
    }

    public static interface OnAreaCodeClickListener {
        void onAreaCodeClick(View v, AreaCodeBean areaCode);
    }

    /**
     * Looks up the name, code and clickable container views once per inflated row, so binds can
     * reuse them.
     */
    public static class AreaCodeViewHolder extends RecyclerView.ViewHolder {
        TextView areaName;
        TextView prefix;
        AutoRelativeLayout content;

        public AreaCodeViewHolder(View itemView) {
            super(itemView);
            areaName = itemView.findViewById(R.id.area_code_name);
            prefix = itemView.findViewById(R.id.area_code);
            content = itemView.findViewById(R.id.area_code_content);
        }
    }
}
