/*
 * Binds ExhibitionVO items into exhibition rows through BaseQuickAdapter, which inflates
 * item_select_exhibition_deta and calls convert for each row. Each row shows the name, a time line
 * (a date range or a to-be-announced text), the address and the organizer, each of the last three
 * after a label string. The logo is loaded through Glide with rounded corners. The invite button
 * gets a theme background, and its taps go to BaseQuickAdapter's child-click listener.
 */
package com.brivomex.imaster.exhibit.account.adapter;

import android.content.Context;
import androidx.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.BitmapTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivomex.imaster.baselib.utils.ThemeUtils;
import com.brivomex.imaster.exhibit.base.App;
import com.brivomex.imaster.exhibit.model.request.ExhibitionVO;
import com.brivomex.imaster.exhibit.utils.DateUtils;
import com.brivomex.imaster.exhibit.utils.RoundedCornersTransformation;
import com.brivomex.imaster.jingdong.R;

import java.util.List;

public class SelectExhibitionAdapter extends BaseQuickAdapter<ExhibitionVO, BaseViewHolder> {
    private Context context;

    public SelectExhibitionAdapter( @Nullable List<ExhibitionVO> data ,Context context) {
        super(R.layout.item_select_exhibition_deta , data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExhibitionVO item) {
        StringBuilder sb_time = new StringBuilder();
        StringBuilder sb_address =  new StringBuilder();
        StringBuilder sb_organize = new StringBuilder();
        // A date range is shown only when both timestamps are non-zero. If either one is 0, the
        // label is followed by the to-be-announced string instead.
        if( item.getStartTime() != 0 && item.getEndTime() != 0) {
            sb_time.append(context.getResources().getString(R.string.select_exhibiton_item_time));
            sb_time.append(DateUtils.formatDateTemplate(item.getStartTime(), "%1$s.%2$s.%3$s"));
            sb_time.append("-");
            sb_time.append(DateUtils.formatDateTemplate(item.getEndTime(), "%1$s.%2$s.%3$s"));
        }else{
            sb_time.append(context.getResources().getString(R.string.select_exhibiton_item_time));
            sb_time.append(context.getResources().getString(R.string.select_exhibiton_item_time_tba));
        }
        // The address and organizer are appended as returned, so a null value is appended as the
        // text "null" by StringBuilder.
        sb_address.append(context.getResources().getString(R.string.select_exhibiton_item_address)).append(item.getAddress());
        sb_organize.append(context.getResources().getString(R.string.select_exhibiton_item_organizer)).append(item.getOrganizer());

        helper.setText(R.id.tv_select_exhibition_name , item.getName())
                .setText(R.id.tv_select_exhibition_time, sb_time)
                .setText(R.id.tv_select_exhibition_address, sb_address)
                .setText(R.id.tv_select_exhibition_organizer, sb_organize);
        // Radius 5, and only the last two of the four corner flags are turned on.
        RoundedCornersTransformation roundedCornersTransformation = new RoundedCornersTransformation(context, 5);
        roundedCornersTransformation.setCorners(false , false , true , true);
        BitmapTypeRequest requestBuilder = Glide.with(context)
                .load(item.getLogoImage())
                .asBitmap();
        // The memory cache is skipped while the source is kept in the disk cache, so each bind
        // decodes the image again from disk instead of reusing a bitmap held in memory.
        requestBuilder.skipMemoryCache(true);
        // The same drawable is shown while loading and after a failed load.
        requestBuilder.placeholder(com.lzy.imagepicker.R.drawable.none_data);
        requestBuilder.error(com.lzy.imagepicker.R.drawable.none_data);
        requestBuilder.diskCacheStrategy(DiskCacheStrategy.SOURCE);
        requestBuilder.transform(roundedCornersTransformation);
        requestBuilder.into((ImageView) helper.getView(R.id.iv_select_exhibition_logo));
        // A new theme background drawable is created on every bind, built from the application
        // instance rather than the adapter's context.
        helper.getView(R.id.tv_select_exhibition_invite).setBackground(ThemeUtils.createThemeBackground(App.getInstance()));
        // Registers the invite view for BaseQuickAdapter's child-click callback, so its taps are
        // handled by whoever set the item-child-click listener, not in this class.
        helper.addOnClickListener(R.id.tv_select_exhibition_invite);
    }

}
