/*
 * Binds each CardListData to a voucher card, picking one of three backgrounds from the item type
 * and showing action buttons by user role and usage. An audience member sees immediate use while a
 * card is unused and use records once it is used; anyone else sees only the transfer button.
 * Clicks on all three buttons are registered so the host's child-click listener receives them.
 */
package com.brivomex.imaster.exhibit.mine.voucher.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivomex.imaster.exhibit.data.UserHelper;
import com.brivomex.imaster.exhibit.model.response.CardListData;
import com.brivomex.imaster.jingdong.R;

/**
 * 卡券列表：观众可立即使用、查看使用记录；展商可转赠
 */
public class VoucherAdapter extends BaseQuickAdapter<CardListData, BaseViewHolder> {

    /** 三种卡面轮换 */
    private static final int[] BACKGROUNDS = {R.drawable.bg_voucher_card_1, R.drawable.bg_voucher_card_2, R.drawable.bg_voucher_card_3};

    public VoucherAdapter() {
        super(R.layout.item_voucher_card);
    }

    @Override
    protected void convert(BaseViewHolder helper, CardListData item) {
        boolean audience = UserHelper.getInstance().isAudience();
        // A card counts as used when its use time is non-empty.
        boolean used = !TextUtils.isEmpty(item.getUseTime());
        // Math.abs before the modulo keeps the index within 0..2 for negative types; for example,
        // type 4 gives 4 % 3 = 1, the second background.
        helper.getView(R.id.voucher_card_root).setBackgroundResource(BACKGROUNDS[Math.abs(item.getItemtype()) % BACKGROUNDS.length]);
        helper.setText(R.id.tv_voucher_sponsor, item.getSponsorName())
                .setText(R.id.tv_voucher_effective_date, item.getCardEffectiveDate())
                .setText(R.id.tv_voucher_number, String.valueOf(item.getCardNum()))
                .setGone(R.id.given_transfer, audience)
                .setGone(R.id.tv_immediate_use, !audience || used)
                .setGone(R.id.use_recorded, !audience || !used)
                .addOnClickListener(R.id.given_transfer, R.id.tv_immediate_use, R.id.use_recorded);
    }
}
