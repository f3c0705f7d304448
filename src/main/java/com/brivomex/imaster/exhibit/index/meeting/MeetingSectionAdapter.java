/*
 * Renders the meeting schedule as an expandable list: each group is a DataListBean activity type
 * titled in Chinese or English by app language, and each child is a ListDayBean day with its date
 * and a nested vertical list of that day's meetings. A child builds its nested MeetingTimeAdapter
 * only when the day's isExpend flag is true; otherwise the nested list is hidden, and the toggle
 * text switches between the close and expand strings. Views and holders come from the create
 * overrides, with group and child rows sharing MeetingSectionViewHolder.
 */
package com.brivomex.imaster.exhibit.index.meeting;

import android.content.Context;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brivomex.imaster.baselib.utils.JsonUtils;
import com.brivomex.imaster.baselib.utils.LogUtils;
import com.brivomex.imaster.exhibit.base.App;
import com.brivomex.imaster.exhibit.home.expandable.adapter.ExpandableAdapter;
import com.brivomex.imaster.exhibit.expandable.ExpandableGroupWrapper;
import com.brivomex.imaster.exhibit.model.response.MeetingResponse;
import com.brivomex.imaster.exhibit.utils.DateUtils;
import com.brivomex.imaster.jingdong.R;
import com.liu.languagelib.LanguageUtils;

import java.util.List;

public class MeetingSectionAdapter extends ExpandableAdapter<MeetingResponse.DataListBean, MeetingResponse.DataListBean.ListDayBean, MeetingSectionViewHolder> {

    private LayoutInflater inflater;
    private Context context2;

    public MeetingSectionAdapter(Context context, List<ExpandableGroupWrapper> dataList) {
        super(context, dataList);
        inflater = LayoutInflater.from(context);
        context2 = context;
    }

    @Override
    public boolean isGroupExpandable() {
        // Every group can expand.
        return true;
    }

    @Override
    public View createChildView(ViewGroup parent) {
        return inflater.inflate(R.layout.layout_index_meeting_item_title, parent, false);

    }

    @Override
    public void bindGroupView(MeetingSectionViewHolder holder, int position, int indexPosition, MeetingResponse.DataListBean ListDayTypeBean) {
        // Picks the Chinese or English activity type from the app language at bind time.
        holder.titleView.setText(LanguageUtils.isChinese(App.getInstance()) ? ListDayTypeBean.getCnActivityType() : ListDayTypeBean.getEnActivityType());

    }

    @Override
    public void bindChildView(MeetingSectionViewHolder holder, int position, int indexPosition, int childIndexPosition, MeetingResponse.DataListBean.ListDayBean listDayBean) {
        try {
            // A day without dateDay, or one that fails to parse, keeps whatever text the reused
            // holder already had; exceptions are caught so the rest of the row still binds.
            if (listDayBean.getDateDay() != null)
                holder.dateView.setText(DateUtils.formatDate(DateUtils.parseDateTime(listDayBean.getDateDay()), "yyyy/MM/dd"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A fresh vertical layout manager is set on every bind of the reused holder.
        LinearLayoutManager manager = new LinearLayoutManager(context2);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        holder.childRecycler.setLayoutManager(manager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context2, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(App.getInstance(), R.drawable.rv_divider));
        // The count check adds the divider only on the first bind of a holder, so reused holders
        // do not stack dividers.
        if (holder.childRecycler.getItemDecorationCount() == 0)
            holder.childRecycler.addItemDecoration(dividerItemDecoration);

        if (listDayBean.isExpend()) {
            LogUtils.logWithTag("kvd","childData: " + JsonUtils.toJson(listDayBean.getList()));

            // Each expanded bind gets a new adapter built without date headers, so every meeting
            // row shows its own time range only.
            MeetingTimeAdapter childAdapter = new MeetingTimeAdapter(listDayBean.getList());
            holder.childRecycler.setAdapter(childAdapter);
            holder.childRecycler.setVisibility(View.VISIBLE);
            holder.expandView.setText(App.getInstance().getText(R.string.text_meeting_close));
        } else {
            holder.childRecycler.setVisibility(View.GONE);
            holder.expandView.setText(App.getInstance().getText(R.string.text_meeting_expend));
        }


    }

    @Override
    public View createGroupView(ViewGroup parent) {
        return inflater.inflate(R.layout.layout_index_meeting_item_date, parent, false);
    }

    @Override
    public MeetingSectionViewHolder createViewHolder(Context context, View view, int viewType) {
        return new MeetingSectionViewHolder(context, view, viewType);
    }
}
