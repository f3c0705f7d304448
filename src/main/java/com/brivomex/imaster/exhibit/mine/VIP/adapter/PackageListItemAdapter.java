/*
 * Binds each FunctionList entry of a VIP package into an item_vip_content_item row. Each row shows
 * the entry name, an icon glyph chosen from the entry code, an expiry line when an end time is
 * present, and a count text. The form of the count depends on the content type passed to the
 * constructor, and convert builds it through formatPkNumber and
 * StringUtils.getPkNumberCharSequence. A tap on the row calls the VipActionListener given to
 * setClickListener, so that listener has to be set before rows can be tapped. A
 * NumberFormatException from reading the end time ends binding for that row and is only printed.
 */
package com.brivomex.imaster.exhibit.mine.VIP.adapter;

import android.content.Context;
import androidx.annotation.Nullable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivomex.imaster.exhibit.model.response.FunctionList;
import com.brivomex.imaster.exhibit.member.vip.listener.VipActionListener;
import com.brivomex.imaster.exhibit.utils.DateUtils;
import com.brivomex.imaster.exhibit.widget.edittext.utils.StringUtils;
import com.brivomex.imaster.jingdong.R;

import java.util.List;

public class PackageListItemAdapter extends BaseQuickAdapter<FunctionList, BaseViewHolder> {
    /**
     * Compared with "CONTENT_DATE" in convert: that value shows used against total, and any other
     * value shows only the cycle limit.
     */
    private String contentType;
    private VipActionListener clickListener;
    private Context context;

    public PackageListItemAdapter(@Nullable List<FunctionList> data, String type, Context context) {
        super(R.layout.item_vip_content_item, data);
        contentType = type;
        this.context = context;
    }

    public void setClickListener(VipActionListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, FunctionList item) {
        try {
            helper
                    .setText(R.id.tv_item_pk_name, item.getName())
                    .setText(R.id.iftv_item_pk_icon, getIconText(item.getCode()));
            // The end time is a numeric timestamp string read with Long.valueOf. A non-numeric
            // value throws before the count text and the click listener are set, while the name
            // and icon are already set.
            if (!(item.getPackageEndTime() == null || TextUtils.isEmpty(item.getPackageEndTime()))) {
                helper.getView(R.id.tv_item_pk_time).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_item_pk_time, new StringBuffer()
                        .append(context.getString(R.string.mine_vip_text_date_of_expiry))
                        .append(DateUtils.formatInviteDate(Long.valueOf(item.getPackageEndTime())))
                );
            }
            SpannableString string;

            // Example: expend 3 and total 10 with a unit give "3/10 (unit name)". The other branch
            // passes -1 as total, so no "/total" part appears.
            if(contentType.equals("CONTENT_DATE")){
                string = StringUtils.getPkNumberCharSequence(context,
                        formatPkNumber(item.getExpend(), item.getTotal(), item.getCycleUnit()));

            }else{
                string = StringUtils.getPkNumberCharSequence(context,
                        formatPkNumber(item.getCycleLimit(), -1, item.getCycleUnit()));

            }

            // An empty count only happens when the first number is -1. INVISIBLE hides the text
            // but keeps its space in the layout.
            if (string.toString().equals("")) {
                helper.getView(R.id.tv_item_pk_number).setVisibility(View.INVISIBLE);
            } else {
                helper.setText(R.id.tv_item_pk_number, string);
            }


            helper.getView(R.id.ll_item_pk).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickListener.onOpenPackageDetail();
                }
            });
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

    }

    /**
     * -1 means "no value" for both numbers. An expend of -1 returns "" at once, and a total of -1
     * drops "/total". Examples: (5, -1, unit) gives "5 (name)", with the name from
     * DateUtils.getUnitName, and (5, 20, null) gives "5/20".
     */
    private String formatPkNumber(int expend, int total, String unit) {
        StringBuffer formatContent = new StringBuffer();
        if(expend == -1){
            return "";
        }
        if (expend != -1) {
            formatContent.append(expend);

        }
        if (total != -1) {
            formatContent
                    .append("/")
                    .append(total);

        }
        if (unit != null && !"".equals(unit) ) {
            formatContent
                    .append(" (")
                    .append(DateUtils.getUnitName(unit))
                    .append(")");
        }
        return formatContent.toString();

    }

    private String getIconText(String code) {
        // The code is upper-cased first, so matching ignores case. An empty or unknown code falls
        // through to the generic icon string.
        String s = code.toUpperCase();
        switch (s) {
            case "INVITATION":
                return context.getString(R.string.icon_vip_invitation);
            case "PHONE":
                return context.getString(R.string.icon_vip_phone);
            case "IM":
                return context.getString(R.string.icon_vip_im);
            case "CUSTOMEINVITATION":
                return context.getString(R.string.icon_vip_customeinvitation);
            case "ADV":
                return context.getString(R.string.icon_vip_adv);
            case "":
            default:
                return context.getString(R.string.icon_vip_more);
        }
    }
}
