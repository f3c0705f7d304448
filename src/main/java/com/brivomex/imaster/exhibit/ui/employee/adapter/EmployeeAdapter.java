/*
 * Feeds a RecyclerView with employee rows: the first entry gets a header layout and every later
 * entry a swipeable staff layout. getItemViewType maps position 0 to type 1 and the rest to 2,
 * onCreateViewHolder inflates the matching holder, and onBindViewHolder uses the same position 0
 * test to cast it back. Both layouts fill in the name, phone, email and a circular avatar. Edit
 * opens ReceptionistEditActivity, and unbind reports the row's adapter position to an
 * OnUnbindListener. The owner then calls removeItem or replaceData, which change the backing list
 * and notify the RecyclerView.
 */
package com.brivomex.imaster.exhibit.ui.employee.adapter;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.we.swipe.helper.WeSwipeHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.brivomex.imaster.exhibit.mine.company.activity.ReceptionistEditActivity;
import com.brivomex.imaster.exhibit.model.response.EmployeeDetailData;
import com.brivomex.imaster.exhibit.utils.GlideCircleTransform;
import com.brivomex.imaster.jingdong.R;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 展商员工列表
 */
public class EmployeeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Backing list. When the caller passes a list, this field holds that same object, so
     * replaceData and removeItem change the caller's list as well.
     */
    private List<EmployeeDetailData> employees;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Optional; while it is null, unbind taps do nothing. Set through setOnUnbindListener.
     */
    OnUnbindListener listener;

    public EmployeeAdapter(Context context, @Nullable List<EmployeeDetailData> employeeDetailData) {
        // A null argument becomes an empty list, so getItemCount and replaceData never see null.
        this.employees = employeeDetailData != null ? employeeDetailData : new ArrayList<EmployeeDetailData>();
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // The header counts as a row: a list of 4 employees gives one header row and 3 staff rows.
        return employees.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        // Must agree with getItemViewType, which gives position 0 the header type; if the two
        // disagree, the cast below throws ClassCastException.
        if (position == 0) {
            final EmployeeAdapter.HeaderViewHolder headerViewHolder = (EmployeeAdapter.HeaderViewHolder) holder;

            headerViewHolder.nameText.setText(employees.get(position).getName());
            // An empty or null mobile or email falls back to the receptionist_no_data string
            // instead of leaving the field blank.
            headerViewHolder.phoneText.setText(TextUtils.isEmpty(employees.get(position).getMobile()) ? context.getString(R.string.receptionist_no_data) : employees.get(position).getMobile());
            headerViewHolder.emailText.setText(TextUtils.isEmpty(employees.get(position).getEmail()) ? context.getString(R.string.receptionist_no_data) : employees.get(position).getEmail());


            String post = employees.get(position).getPost();
            // Visibility is set in both branches so a reused holder does not keep the state from
            // its previous bind.
            if (!TextUtils.isEmpty(post)) {
                headerViewHolder.gradeText.setVisibility(View.VISIBLE);
                headerViewHolder.gradeText.setText(post);
            } else {
                headerViewHolder.gradeText.setVisibility(View.GONE);
            }

            // Loads the head image as a bitmap and shows the placeholder drawable while loading
            // and on error. The image is center-cropped, then clipped to a circle by
            // GlideCircleTransform, and the disk cache is not used.
            com.bumptech.glide.BitmapTypeRequest requestBuilder = Glide.with(context).load(employees.get(position).getHeadImage()).asBitmap();
            requestBuilder.error(R.drawable.icon_user_circle_placeholder);
            requestBuilder.placeholder(R.drawable.icon_user_circle_placeholder);
            requestBuilder.centerCrop();
            requestBuilder.diskCacheStrategy(DiskCacheStrategy.NONE);
            requestBuilder.transform(new BitmapTransformation[]{new GlideCircleTransform(context)});
            requestBuilder.diskCacheStrategy(DiskCacheStrategy.NONE);
            requestBuilder.into(headerViewHolder.avatarImage);

            headerViewHolder.editLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the position captured at bind time; the staff edit handler below reads
                    // the live adapter position instead.
                    ReceptionistEditActivity.start(context, employees.get(position));
                }
            });
            headerViewHolder.unbindLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != listener) {
                        // Reports the position at tap time. It can be RecyclerView.NO_POSITION
                        // (-1) while a change is pending, and removeItem's range check ignores
                        // that value.
                        listener.onUnbind(holder.getAdapterPosition());
                    }
                }
            });

        } else {
            EmployeeAdapter.StaffViewHolder staffViewHolder = (EmployeeAdapter.StaffViewHolder) holder;
            staffViewHolder.nameText.setText(employees.get(position).getName());
            // Post is set as is here, with no empty check, so an empty post leaves the rank text
            // blank rather than hiding it.
            staffViewHolder.rankText.setText(employees.get(position).getPost());
            staffViewHolder.phoneText.setText(TextUtils.isEmpty(employees.get(position).getMobile()) ? context.getString(R.string.receptionist_no_data) : employees.get(position).getMobile());
            staffViewHolder.emailText.setText(TextUtils.isEmpty(employees.get(position).getEmail()) ? context.getString(R.string.receptionist_no_data) : employees.get(position).getEmail());

            // Same circular avatar request as the header, also without the disk cache.
            com.bumptech.glide.BitmapTypeRequest requestBuilder = Glide.with(context).load(employees.get(position).getHeadImage()).asBitmap();
            requestBuilder.error(R.drawable.icon_user_circle_placeholder);
            requestBuilder.placeholder(R.drawable.icon_user_circle_placeholder);
            requestBuilder.centerCrop();
            requestBuilder.diskCacheStrategy(DiskCacheStrategy.NONE);
            requestBuilder.transform(new BitmapTransformation[]{new GlideCircleTransform(context)});
            requestBuilder.diskCacheStrategy(DiskCacheStrategy.NONE);
            requestBuilder.into(staffViewHolder.iconImage);

            staffViewHolder.itemContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            staffViewHolder.unbindLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != listener) {
                        listener.onUnbind(holder.getAdapterPosition());
                    }
                }
            });

            //编辑
            staffViewHolder.editLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the live position so the tap opens the right employee even after
                    // earlier rows were removed. NO_POSITION means the item is gone or a layout
                    // update is pending, so the tap is dropped.
                    int adapterPosition = holder.getAdapterPosition();
                    if (adapterPosition == RecyclerView.NO_POSITION) {
                        return;
                    }
                    ReceptionistEditActivity.start(context, employees.get(adapterPosition));
                }
            });
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = null;
        RecyclerView.ViewHolder viewHolder;
        // Type 1 comes only from position 0 in getItemViewType; any other type yields a staff
        // holder.
        if (viewType == 1) {
            v = inflater.inflate(R.layout.item_receptionist_head_layout, parent, false);
            viewHolder = new EmployeeAdapter.HeaderViewHolder(v);
        } else {
            v = inflater.inflate(R.layout.item_company_deta, parent, false);
            viewHolder = new EmployeeAdapter.StaffViewHolder(v);
        }

        return viewHolder;
    }


    public void setOnUnbindListener(OnUnbindListener listener) {
        this.listener = listener;
    }

    /**
     * Staff row holder that also answers WeSwipeHelper's callbacks. It names slide_itemView as the
     * swipe layout and item_text as the on-screen view, and gives the swipe width.
     */
    public class StaffViewHolder extends RecyclerView.ViewHolder implements WeSwipeHelper.SwipeLayoutTypeCallBack {
        public TextView nameText;
        public TextView rankText;
        public TextView phoneText;
        public TextView emailText;
        public AutoLinearLayout unbindLayout;
        public AutoRelativeLayout slideItemView;
        public AutoRelativeLayout itemContainer;
        public AutoLinearLayout editLayout;

        ImageView iconImage;

        /**
         * Looks up every child by id, so item_company_deta must provide each one; a missing id
         * leaves a null field that binding would then dereference.
         */
        public StaffViewHolder(View view) {
            super(view);
            itemContainer = (AutoRelativeLayout) view.findViewById(R.id.item_text);
            unbindLayout = (AutoLinearLayout) view.findViewById(R.id.ll_staff_unbinding);
            nameText = (TextView) view.findViewById(R.id.tv_staff_name);
            editLayout = (AutoLinearLayout) view.findViewById(R.id.ll_staff_edit);
            rankText = (TextView) view.findViewById(R.id.tv_staff_rank);
            iconImage = (ImageView) view.findViewById(R.id.iv_staff_icon);
            phoneText = (TextView) view.findViewById(R.id.tv_staff_phone);
            emailText = (TextView) view.findViewById(R.id.tv_staff_email);
            AutoLinearLayout autoLinearLayout = (AutoLinearLayout) view.findViewById(R.id.slide);
            slideItemView = (AutoRelativeLayout) view.findViewById(R.id.slide_itemView);
        }

        @Override
        public View needSwipeLayout() {
            return slideItemView;
        }

        @Override
        public View onScreenView() {
            return itemContainer;
        }

        @Override
        public float getSwipeWidth() {
            // 130 dp converted by dpToPx, for example 358 px at density 2.75.
            return dpToPx(context, 130);
        }
    }

    /**
     * Header row holder; unlike StaffViewHolder, it does not implement the swipe callback.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {

        public TextView nameText;
        public TextView phoneText;
        public TextView emailText;
        public TextView gradeText;
        ImageView avatarImage;
        AutoLinearLayout editLayout;
        AutoLinearLayout unbindLayout;

        public HeaderViewHolder(View view) {
            super(view);
            phoneText = (TextView) view.findViewById(R.id.tv_company_mine_phone);
            emailText = (TextView) view.findViewById(R.id.tv_company_mine_email);
            gradeText = (TextView) view.findViewById(R.id.tv_company_mine_grade);
            nameText = (TextView) view.findViewById(R.id.tv_company_mine_name);
            avatarImage = (ImageView) view.findViewById(R.id.iv_company_mine_avatar);
            editLayout = (AutoLinearLayout) view.findViewById(R.id.ll_main_company_edit);
            unbindLayout = (AutoLinearLayout) view.findViewById(R.id.ll_main_company_untied);
        }
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item's id changes when rows above it are removed.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // 第0项使用头部布局
        if (position == 0) {
            return 1;
        }

        return 2;
    }

    public void replaceData(List<EmployeeDetailData> list) {
        // Clears and then copies from list, keeping the same backing list object. A null argument
        // throws from addAll after the clear has already emptied the rows.
        employees.clear();
        employees.addAll(list);
        notifyDataSetChanged();
    }

    public void removeItem(int position) {
        // Out-of-range positions, including NO_POSITION, are ignored. A valid removal animates
        // only that row, and every later row moves up one position.
        if (position >= 0 && position < employees.size()) {
            employees.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * Receives the adapter position of the tapped row from both the header and the staff unbind
     * buttons.
     */
    public interface OnUnbindListener {
        void onUnbind(int position);
    }

    public static int dpToPx(Context context, float value) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adds 0.5 before the int cast to round to the nearest pixel: 130 dp at density 2.75 is
        // 357.5, plus 0.5 gives 358.
        return (int) (value * scale + 0.5f);
    }
}
