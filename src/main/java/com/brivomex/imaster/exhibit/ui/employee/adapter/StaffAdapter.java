/*
 * Binds ContactEntity items to a simple row: the entity's text, a second text built from it, a
 * fixed avatar drawable, and a toast showing the row's position when tapped. The list is held by
 * reference and may be null, in which case the adapter shows no rows. setItems swaps the list and
 * returns the adapter for chaining. It does not notify the RecyclerView, so the caller must call a
 * notify method itself.
 */
package com.brivomex.imaster.exhibit.ui.employee.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.brivomex.imaster.exhibit.contact.ContactEntity;
import com.brivomex.imaster.jingdong.R;

import java.util.List;

public class StaffAdapter extends RecyclerView.Adapter<StaffAdapter.StaffItemViewHolder> {

    protected List<ContactEntity> items;
    protected Context context;
    protected LayoutInflater inflater;

    public StaffAdapter(Context context, List<ContactEntity> items) {
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }

    public StaffAdapter setItems(List<ContactEntity> items) {
        this.items = items;
        return this;
    }

    @Override
    public int getItemCount() {
        // Null items count as zero rows, so the adapter can exist before any data arrives.
        return items != null ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(StaffItemViewHolder holder, final int position) {
        ContactEntity citys = items.get(position);
        holder.cityText.setText(citys.getText());
        String c = "00000";
        holder.subCityText.setText(citys.getText() + c);
        holder.contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the value captured at bind time, so if rows change without a rebind
                // the toast can show an old index.
                Toast.makeText(context, "pos:" + position, Toast.LENGTH_SHORT).show();
            }
        });
        holder.avatarImage.setImageResource(R.drawable.mrtx_icon);
    }

    @Override
    public StaffItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StaffItemViewHolder(inflater.inflate(R.layout.item_staff_deta, parent, false));
    }

    public static class StaffItemViewHolder extends RecyclerView.ViewHolder {
        TextView cityText;
        TextView subCityText;
        ImageView avatarImage;
        View contentView;

        public StaffItemViewHolder(View view) {
            super(view);
            cityText = (TextView) view.findViewById(R.id.tvCity);
            subCityText = (TextView) view.findViewById(R.id.tvCitys);
            avatarImage = (ImageView) view.findViewById(R.id.ivAvatar);
            // The content view is looked up with an id from the com.lzy.widget R class, not from
            // the app's own R.
            contentView = view.findViewById(com.lzy.widget.R.id.content);
        }
    }
}
