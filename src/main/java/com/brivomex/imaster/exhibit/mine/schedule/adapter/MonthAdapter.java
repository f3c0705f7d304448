/*
 * Shows each CalendarMonth as one clickable month label in a horizontal list and gives the entry
 * at selectedIndex the checked background. A click parses the label, year and first listed day to
 * ints and passes them with the position to the registered OnDayClickListener. The adapter never
 * changes its own selection; the listener does that through setSelectedIndex followed by a
 * refresh.
 */
package com.brivomex.imaster.exhibit.mine.schedule.adapter;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivomex.imaster.jingdong.R;
import com.haibin.calendarview.CalendarMonth;

import java.util.List;

public class MonthAdapter extends RecyclerView.Adapter<MonthAdapter.MonthViewHolder> {
    private OnDayClickListener dayClickListener;

    private Context context;
    /**
     * Held by reference, so the caller can clear and refill this list in place and then call
     * notifyDataSetChanged; getItemCount treats null as empty.
     */
    private List<CalendarMonth> days;
    /**
     * Starts at 0, so the first month is drawn as selected until setSelectedIndex is called; it is
     * read only while binding, so a change shows after the next notify.
     */
    private int selectedIndex;

    public MonthAdapter(Context context, List<CalendarMonth> days) {
        this.context = context;
        this.days = days;
    }

    @Override
    public int getItemCount() {
        return days == null ? 0 : days.size();
    }

    @Override
    public void onBindViewHolder(@NonNull MonthViewHolder holder, int position) {
        holder.setData(position);
    }

    @NonNull
    @Override
    public MonthViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with no parent, so the root's layout params in the item layout are not applied
        // from the RecyclerView.
        final View itemView = LayoutInflater.from(context).inflate(R.layout.item_recycler_month, null);
        final MonthViewHolder monthViewHolder = new MonthViewHolder(itemView);
        return monthViewHolder;
    }

    public class MonthViewHolder extends RecyclerView.ViewHolder {

        private TextView monthView;
        public MonthViewHolder(View itemView) {
            super(itemView);
            monthView = itemView.findViewById(R.id.tv_month);
        }

        public void setData(final int position) {
            // The year and the first entry of the day list are parsed with Integer.parseInt, so a
            // non-numeric value or an empty day list throws here while binding.
            final String  label = days.get(position).getMonth();
            final int  year = Integer.parseInt(days.get(position).getYear());
            final int  day = Integer.parseInt((String) days.get(position).getDays().get(0));
            monthView.setText(label);
            monthView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null != dayClickListener) {
                        // The month label is parsed again on click, so it must be numeric: a label
                        // of "3" reports month 3.
                        dayClickListener.onDayClick(view, position, Integer.parseInt(label), day, year);
                    }
                }
            });

            if (position==getSelectedIndex()) {
                monthView.setBackgroundResource(R.drawable.shape_item_month_recycler_checked);
            } else {
                monthView.setBackgroundResource(R.drawable.shape_item_month_recycler_unchecked);
            }
        }
    }

    public void setOnDayClickListener(OnDayClickListener dayClickListener) {
        this.dayClickListener = dayClickListener;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public interface OnDayClickListener {
        void onDayClick(View view, int position, int month, int day, int year);
    }
}
