/*
 * Emails exported exhibitor or exhibit data. The screen pre-fills the address from the presenter
 * and validates it on submit. It then calls the export method picked by the pageType extra,
 * passing the matching id extra. A progress dialog covers the request, and either result callback
 * closes it and writes the outcome into resultText.
 */
package com.brivomex.imaster.exhibit.export.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.brivomex.imaster.baselib.utils.RegexValidator;
import com.brivomex.imaster.exhibit.base.EFBaseActivity;
import com.brivomex.imaster.exhibit.g.ExportView;
import com.brivomex.imaster.exhibit.g.c.ExportPresenterImpl;
import com.brivomex.imaster.jingdong.R;

/**
 * 导出筛选到的展商（pageType 10，actorId）或展品（pageType 11，productId）数据到邮箱
 */
public class ExportDataActivity extends EFBaseActivity implements ExportView {

    private ExportPresenterImpl presenter;
    private EditText emailEdit;
    private TextView resultText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_export_data);
        initToolbar(0, getString(R.string.export_data_title), false);
        presenter = new ExportPresenterImpl(this);
        emailEdit = findViewById(R.id.et_export_email);
        resultText = findViewById(R.id.tv_export_result);
        emailEdit.setText(presenter.getEmail(this));
        findViewById(R.id.tv_export_submit).setOnClickListener(v -> export());
    }

    private void export() {
        String email = emailEdit.getText().toString().trim();
        // An empty or malformed address stops here with a toast, before any dialog or request
        // starts.
        if (TextUtils.isEmpty(email) || !RegexValidator.getInstance().isEmail(email)) {
            showToast(getString(R.string.export_data_email_error));
            return;
        }
        startProgressDialog(getString(R.string.dialog_loding));
        // A missing pageType defaults to 10, so every value other than 11 exports exhibitors using
        // actorId.
        if (getIntent().getIntExtra("pageType", 10) == 11) {
            presenter.exportExhibitData(getIntent().getStringExtra("productId"), email, "");
        } else {
            presenter.exportExhibitorData(getIntent().getStringExtra("actorId"), email, "");
        }
    }

    @Override
    public void onExportSuccess() {
        stopProgressDialog();
        resultText.setText(R.string.export_data_success);
    }

    @Override
    public void onExportFailed(String error) {
        stopProgressDialog();
        resultText.setText(error);
    }

    @Override
    protected void onDestroy() {
        // Cancels any pending export request before the activity is torn down.
        presenter.cancelRequest();
        super.onDestroy();
    }
}
