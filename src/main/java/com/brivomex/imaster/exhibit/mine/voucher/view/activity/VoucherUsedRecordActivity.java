/*
 * Shows when a voucher was used. onCreate binds the views, sets the toolbar title, reads the
 * "useTime" extra as a long, and then shows it as a date and as a date with minutes.
 */
package com.brivomex.imaster.exhibit.mine.voucher.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivomex.imaster.exhibit.base.EFBaseActivity;
import com.brivomex.imaster.exhibit.utils.DateUtils;
import com.brivomex.imaster.jingdong.R;

/**
 * 卡券使用记录
 */
public class VoucherUsedRecordActivity extends EFBaseActivity {

    @BindView(R.id.tv_card_name)
    TextView mCardName;
    @BindView(R.id.tv_time_title)
    TextView mTimeTitle;
    @BindView(R.id.tv_time_content)
    TextView mTimeContent;

    /**
     * Stays 0 when the extra is missing or empty, and 0 is then formatted like any other time.
     */
    private long useTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voucher_used_record);
        ButterKnife.bind(this);

        initToolbarTitle();
        // parseUseTime has to run before initView, which formats the field.
        parseUseTime();
        initView();
    }

    private void parseUseTime() {
        String useTimeString = getIntent().getStringExtra("useTime");
        if (TextUtils.isEmpty(useTimeString)) {
            return;
        }

        // The extra must be a decimal string; any other text makes Long.parseLong throw
        // NumberFormatException.
        useTime = Long.parseLong(useTimeString);
    }

    private void initToolbarTitle() {
        initToolbar(com.hyphenate.easeui.R.drawable.back, getString(R.string.title_voucher_used_record), true)
                .setNavigationOnClickListener(view -> finish());
    }

    private void initView() {
        mTimeTitle.setText(DateUtils.formatDateOnly(useTime));
        mTimeContent.setText(DateUtils.formatDateMinute(useTime));
    }
}
