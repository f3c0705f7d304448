/*
 * Binds one meeting per row: time range, theme and address in both languages, speaker and language
 * type in the app language, attendee count, a state badge, an optional live-stream button, and a
 * row tap that opens the meeting detail. With showDateHeader, the detail block is forced visible
 * and a date heading appears only when the row's start day differs from the previous data item's.
 * Without it, the detail block keeps whatever visibility the layout or an earlier bind left, and
 * the arrow toggles it per row view. Each date parse runs inside try/catch, so a bad date only
 * hides the heading or skips the time text.
 */
package com.brivomex.imaster.exhibit.index.meeting;

import android.graphics.drawable.GradientDrawable;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.brivomex.imaster.baselib.utils.LogUtils;
import com.brivomex.imaster.baselib.utils.StringUtils2;
import com.brivomex.imaster.baselib.utils.ThemeUtils;
import com.brivomex.imaster.exhibit.converter.MeetingDataConverter;
import com.brivomex.imaster.exhibit.email.AppConfigManager;
import com.brivomex.imaster.exhibit.meeting.view.MeetingDetailActivity;
import com.brivomex.imaster.exhibit.mine.manageinvite.adapter.BaseAutoQuickAdapter;
import com.brivomex.imaster.exhibit.model.response.MeetingResponse;
import com.brivomex.imaster.exhibit.utils.AppConfig;
import com.brivomex.imaster.exhibit.utils.DateUtils;
import com.brivomex.imaster.jingdong.R;
import com.liu.languagelib.LanguageUtils;

import java.util.ArrayList;
import java.util.List;

public class MeetingTimeAdapter extends BaseAutoQuickAdapter<MeetingResponse.DataListBean.ListDayBean.ListBean, BaseViewHolder> {

    /**
     * Leaves showDateHeader false; MeetingSectionAdapter uses this form for each day's nested
     * list.
     */
    public MeetingTimeAdapter(@Nullable List data) {
        super(R.layout.layout_index_meeting_item_time, data);
    }

    private boolean showDateHeader;

    /**
     * Holds the heading date set during the latest bind; the heading choice itself compares with
     * the previous data item, so it does not depend on bind order.
     */
    private String lastDate = "";

    public void clearLastDate() {
        lastDate = "";
    }
    public MeetingTimeAdapter(@Nullable List data, boolean showDateHeader) {
        super(R.layout.layout_index_meeting_item_time, data);
        this.showDateHeader = showDateHeader;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder viewHolder, MeetingResponse.DataListBean.ListDayBean.ListBean bean) {
        try {
            if(showDateHeader){
                viewHolder.getView(R.id.itv_expend).setVisibility(View.GONE);
                viewHolder.getView(R.id.ll_active_expend).setVisibility(View.VISIBLE);
                // The current row's day as yyyy/MM/dd, compared with the previous item's day
                // below.
                String currentDate = DateUtils.formatDate(DateUtils.parseDateTime(bean.getActivityStartDate()), "yyyy/MM/dd");
                // Subtracts header views to turn the layout position into a data index; with one
                // header and layout position 3, dataPos is 2 and the previous item is
                // getData().get(1).
                int dataPos = viewHolder.getLayoutPosition() - getHeaderLayoutCount();
                // The first data item gets "" as its previous day, so it always shows a heading.
                String prevDate = dataPos > 0 && dataPos - 1 < getData().size()
                        ? DateUtils.formatDate(DateUtils.parseDateTime(getData().get(dataPos - 1).getActivityStartDate()), "yyyy/MM/dd")
                        : "";
                LogUtils.logWithTag("kvd","mmmmmmm mLastTitle:" + prevDate + " curretn:" + currentDate);
                // Only the first item of each day shows the date header
                if (!TextUtils.equals(prevDate, currentDate)) {
                    viewHolder.getView(R.id.tv_date).setVisibility(View.VISIBLE);
                    lastDate = currentDate;
                    viewHolder.setText(R.id.tv_date,  lastDate);
                } else {
                    viewHolder.getView(R.id.tv_date).setVisibility(View.GONE);
                }
            }
        } catch (Exception e){
            e.printStackTrace();
            // A parse failure in either row's date hides the heading rather than showing a stale
            // one.
            viewHolder.getView(R.id.tv_date).setVisibility(View.GONE);
        }
        // Needs both start and end; the text reads like "09:00-10:30", and a parse failure leaves
        // the earlier text in place.
        if (bean.getActivityStartDate() != null && bean.getActivityEndDate() != null) {
            try {
                viewHolder.setText(R.id.tv_time,
                        String.format("%s-%s",
                                StringUtils2.safeText(DateUtils.formatDate(DateUtils.parseDateTime(bean.getActivityStartDate()), "HH:mm")),
                                StringUtils2.safeText(DateUtils.formatDate(DateUtils.parseDateTime(bean.getActivityEndDate()), "HH:mm"))));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        // A new oval in the current theme colour is built on each bind, so theme changes show on
        // rebind.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(ThemeUtils.getThemeColor());
        ((ImageView) viewHolder.getView(R.id.iv_flag)).setImageDrawable(drawable);

        viewHolder.setText(R.id.tv_active_name_cn, StringUtils2.safeText(bean.getCnActivityTheme()));
        viewHolder.setText(R.id.tv_active_name_en, StringUtils2.safeText(bean.getEnActivityTheme()));
        viewHolder.setText(R.id.tv_active_addr_cn, StringUtils2.safeText(bean.getCnAddress()));
        viewHolder.setText(R.id.tv_active_addr_en, StringUtils2.safeText(bean.getEnAddress()));
        viewHolder.setText(R.id.tv_active_speaker, LanguageUtils.isChinese(viewHolder.itemView.getContext()) ? StringUtils2.safeText(bean.getCnSpeaker()) : StringUtils2.safeText(bean.getEnSpeaker()));
        viewHolder.setText(R.id.tv_active_langurage, LanguageUtils.isChinese(viewHolder.itemView.getContext()) ? StringUtils2.safeText(bean.getCnLanguageType()) : StringUtils2.safeText(bean.getEnLanguageType()));
        // The meeting_people format string receives the participant count.
        viewHolder.setText(R.id.tv_active_join, String.format(viewHolder.itemView.getContext().getString(R.string.meeting_people), bean.getParticipateNum()));

        // The arrow is reset to down and the invalid colour on every bind, whatever the detail
        // block's visibility.
        viewHolder.setText(R.id.itv_expend, viewHolder.itemView.getContext().getString(R.string.icon_arrow_down));
        viewHolder.setTextColor(R.id.itv_expend, ContextCompat.getColor(viewHolder.itemView.getContext(), R.color.colorInvaild));

        // State 2 shows the finished badge, 1 the unfinished badge in the accent colour, 0 not
        // started with the finished-style background; any other value leaves the previous bind's
        // badge in place.
        if (bean.getActivityDateState() == 2) {
            viewHolder.setText(R.id.tv_meeting_state, viewHolder.itemView.getContext().getString(R.string.meeting_finish));
            viewHolder.setTextColor(R.id.tv_meeting_state, ContextCompat.getColor(viewHolder.itemView.getContext(), R.color.colorInvaild));
            viewHolder.getView(R.id.tv_meeting_state).setBackground(ContextCompat.getDrawable(viewHolder.itemView.getContext(), R.drawable.meeting_state_finish));
        } else if (bean.getActivityDateState() == 1) {
            viewHolder.setText(R.id.tv_meeting_state, viewHolder.itemView.getContext().getString(R.string.meeting_unfinish));
            viewHolder.setTextColor(R.id.tv_meeting_state, ContextCompat.getColor(viewHolder.itemView.getContext(), R.color.color_FF4A76));
            viewHolder.getView(R.id.tv_meeting_state).setBackground(ContextCompat.getDrawable(viewHolder.itemView.getContext(), R.drawable.meeting_state_unfinish));
        } else if (bean.getActivityDateState() == 0) {
            viewHolder.setText(R.id.tv_meeting_state, viewHolder.itemView.getContext().getString(R.string.meeting_not_started));
            viewHolder.setTextColor(R.id.tv_meeting_state, ContextCompat.getColor(viewHolder.itemView.getContext(), R.color.colorInvaild));
            viewHolder.getView(R.id.tv_meeting_state).setBackground(ContextCompat.getDrawable(viewHolder.itemView.getContext(), R.drawable.meeting_state_finish));
        }

        viewHolder.getView(R.id.itv_expend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles based on the block's current visibility, so each recycled row view keeps
                // its own open or closed state.
                if (viewHolder.getView(R.id.ll_active_expend).getVisibility() == View.VISIBLE) {
                    viewHolder.getView(R.id.ll_active_expend).setVisibility(View.GONE);
                    viewHolder.setText(R.id.itv_expend, viewHolder.itemView.getContext().getString(R.string.icon_arrow_down));
                    viewHolder.setTextColor(R.id.itv_expend, ContextCompat.getColor(viewHolder.itemView.getContext(), R.color.colorInvaild));
                } else {
                    viewHolder.getView(R.id.ll_active_expend).setVisibility(View.VISIBLE);
                    viewHolder.setText(R.id.itv_expend, viewHolder.itemView.getContext().getString(R.string.icon_arrow_up));
                    viewHolder.setTextColor(R.id.itv_expend, ThemeUtils.getThemeColor());
                }
            }
        });

        viewHolder.itemView.setOnClickListener(view -> {
            // Wraps the single bean in a list to reuse convertList before toDetail builds the
            // detail model.
            ArrayList<MeetingResponse.DataListBean.ListDayBean.ListBean> temBean = new ArrayList<>();
            temBean.add(bean);
            MeetingDetailActivity.start(view.getContext(),
                    MeetingDataConverter.toDetail(
                            MeetingDataConverter.convertList(temBean)
                    ), 1);
        });

        viewHolder.getView(R.id.live_state).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The tag set below carries the liveId; a missing or non-Integer tag throws
                    // and is caught, so the tap does nothing.
                    int liveId = (int) v.getTag();
                    AppConfigManager.openLiveRoom(mContext, liveId, false);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }
        });
        // The live button shows only when AppConfig.hideLive is false and judgeLive is 0;
        // liveState 2 adds the watch count to the text, 3 offers replay, and anything else shows
        // waiting.
        if (!AppConfig.hideLive && bean.getJudgeLive() == 0) {
            viewHolder.setVisible(R.id.live_state, true);
            viewHolder.getView(R.id.live_state).setTag(bean.getLiveId());
            if (bean.getLiveState() == 2) {
                viewHolder.setText(R.id.live_state, String.format(viewHolder.itemView.getContext().getString(R.string.live_living), bean.getLiveWatchCount()));//正在播放
            } else if (bean.getLiveState() == 3) {
                viewHolder.setText(R.id.live_state, viewHolder.itemView.getContext().getString(R.string.live_can_replay));//可回放
            } else {
                viewHolder.setText(R.id.live_state, viewHolder.itemView.getContext().getString(R.string.live_unplay));//等待直播
            }
        } else {
            viewHolder.setVisible(R.id.live_state, false);
        }
    }
}
