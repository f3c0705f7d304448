/*
 * Shows whether the user's registration is approved or still under review. It records that the
 * result page was shown and, on tap, opens MainActivity with the incoming pageId extra and closes
 * itself.
 */
package com.brivomex.imaster.exhibit.exhibit.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivomex.imaster.exhibit.base.EFBaseActivity;
import com.brivomex.imaster.exhibit.data.SharePreferHelper;
import com.brivomex.imaster.exhibit.entity.UserInfoNew;
import com.brivomex.imaster.exhibit.main.view.MainActivity;
import com.brivomex.imaster.exhibit.utils.AppConfig;
import com.brivomex.imaster.exhibit.utils.ExhibitUserInfoUtils;
import com.brivomex.imaster.jingdong.R;

/**
 * 报名结果：审核通过或审核中，进入首页
 */
public class RegistrationResultActivity extends EFBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration_result);
        initToolbar(0, getString(R.string.registration_result_title), false);
        UserInfoNew userInfo = ExhibitUserInfoUtils.getCurrentUserInfo();
        // Approved when either the global AppConfig state or the stored current user's audit state
        // equals "APPROVE". Any other value, null included, shows the under-review text and icon.
        boolean approved = TextUtils.equals(AppConfig.auditState, "APPROVE")
                || (userInfo != null && TextUtils.equals(userInfo.getAuditState(), "APPROVE"));
        ((ImageView) findViewById(R.id.iv_registration_result)).setImageResource(approved
                ? R.drawable.icon_registration_result_success : R.drawable.icon_registration_result_loding);
        ((TextView) findViewById(R.id.tv_registration_result)).setText(approved
                ? R.string.registration_result_approved : R.string.registration_result_auditing);
        // Saved on every creation, whether or not the registration was approved.
        SharePreferHelper.saveRegistrationResult(true);
        findViewById(R.id.tv_registration_result_enter).setOnClickListener(v -> {
            Intent intent = new Intent(this, MainActivity.class);
            // pageId is passed on unchanged, and is null when the incoming intent has none.
            intent.putExtra("pageId", getIntent().getStringExtra("pageId"));
            startActivity(intent);
            // Finishing removes this page, so Back from the main page does not return here.
            finish();
        });
    }
}
