/*
 * Static screen with a back-button toolbar and a single text view filled with the voucher usage
 * instructions string resource.
 */
package com.brivomex.imaster.exhibit.mine.voucher.view.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.brivomex.imaster.exhibit.base.EFBaseActivity;
import com.brivomex.imaster.jingdong.R;

/**
 * 卡券使用说明
 */
public class InstructionsActivity extends EFBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voucher_instructions);
        // The navigation icon only finishes the activity.
        initToolbar(com.hyphenate.easeui.R.drawable.back, getString(R.string.instructions), true)
                .setNavigationOnClickListener(view -> finish());
        ((TextView) findViewById(R.id.tv_voucher_instructions)).setText(R.string.voucher_instructions_content);
    }
}
