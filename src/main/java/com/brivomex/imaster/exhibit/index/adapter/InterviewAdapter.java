package com.brivomex.imaster.exhibit.index.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.b_2;
import com.bumptech.glide.l;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivomex.imaster.baselib.utils.CommonUtils;
import com.brivomex.imaster.exhibit.base.App;
import com.brivomex.imaster.exhibit.model.response.BigCoffeeInterviewData;
import com.brivomex.imaster.exhibit.utils.RoundedCornersTransformation;
import com.brivomex.imaster.jingdong.R;

import java.util.List;

public class InterviewAdapter extends BaseQuickAdapter<BigCoffeeInterviewData, BaseViewHolder> {

    public InterviewAdapter(@Nullable List<BigCoffeeInterviewData> data) {
        super(R.layout.item_index_fragment_big_coffee_interview_sub, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, BigCoffeeInterviewData item) {
        RoundedCornersTransformation transformation = new RoundedCornersTransformation(mContext, CommonUtils.dp2px(App.getInstance(), 1f));
        transformation.setCorners(false, false, false, false);

        b_2 requestBuilder = l.b(mContext).a(item.getIcon()).h();
        requestBuilder.a_11(true);
        requestBuilder.a_12(DiskCacheStrategy.SOURCE);
        requestBuilder.b_6(R.drawable.sy_zhttbanner_img);
        requestBuilder.a_9(transformation);
        requestBuilder.a_10(R.drawable.sy_zhttbanner_img);
        requestBuilder.a(((ImageView) helper.getView(com.lzy.widget.R.id.image)));

    }

}
