/*
 * Shows the logged-in exhibitor's company profile and opens the receptionist and employee screens.
 * onCreate wires the views and click handlers, shows a loading view and asks
 * CompanyInfoPresenterImpl for the company info. The presenter answers through CompanyInfoView:
 * showCompanyInfo fills the text fields and logo, and both error callbacks show a network error
 * view whose retry repeats the request. The last received CompanyInfo is kept so the employee
 * screen can be opened with its logo. The upload and location callbacks of the interface do
 * nothing here.
 */
package com.brivomex.imaster.exhibit.mine.company.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.brivomex.imaster.baselib.utils.StringUtils;
import com.brivomex.imaster.exhibit.base.EFBaseActivity;
import com.brivomex.imaster.exhibit.data.UserHelper;
import com.brivomex.imaster.exhibit.entity.CompanyInfo;
import com.brivomex.imaster.exhibit.entity.UserInfoNew;
import com.brivomex.imaster.exhibit.kotlin.employee.view.EmployeeListActivity;
import com.brivomex.imaster.exhibit.mine.info.contract.CompanyInfoPresenter;
import com.brivomex.imaster.exhibit.mine.info.contract.CompanyInfoView;
import com.brivomex.imaster.exhibit.mine.info.presenter.CompanyInfoPresenterImpl;
import com.brivomex.imaster.exhibit.model.ImageUploadEntity;
import com.brivomex.imaster.exhibit.model.response.LocationData;
import com.brivomex.imaster.exhibit.widget.EFPublicEditText;
import com.brivomex.imaster.jingdong.R;

import java.util.List;

/**
 * 企业管理：公司信息、接待人员管理、员工列表
 */
public class CompanyManagementActivity extends EFBaseActivity implements CompanyInfoView {

    private TextView tvName;
    private TextView tvBooth;
    private TextView tvAddress;
    private TextView tvIntroduction;
    private ImageView ivLogo;
    private CompanyInfoPresenter presenter;
    /**
     * Last info from the presenter; it stays null until the info arrives or when the presenter
     * passes null, and the employee click handler reads it.
     */
    private CompanyInfo companyInfo;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_company_management);
        initToolbar(com.hyphenate.easeui.R.drawable.back, getString(R.string.company_management_title), true)
                .setNavigationOnClickListener(v -> finish());
        tvName = findViewById(R.id.tv_company_name);
        tvBooth = findViewById(R.id.tv_company_booth);
        tvAddress = findViewById(R.id.tv_company_address);
        tvIntroduction = findViewById(R.id.tv_company_introduction);
        ivLogo = findViewById(R.id.iv_company_logo);
        findViewById(R.id.rl_company_receptionist).setOnClickListener(v ->
                startActivity(new Intent(this, ReceptionistListActivity.class)));
        findViewById(R.id.rl_company_employee).setOnClickListener(v -> {
            UserInfoNew user = UserHelper.getInstance().getUserInfo();
            // With no stored user the exhibitor id is empty, and before the info arrives the logo
            // is null; the company name is whatever tvName shows at click time.
            EmployeeListActivity.Companion.start(this, user == null ? "" : user.getExhibitorId(),
                    companyInfo == null ? null : companyInfo.getLogoImage(), tvName.getText().toString());
        });
        presenter = new CompanyInfoPresenterImpl(this);
        showLoadingView();
        presenter.loadCompanyInfo();
    }

    @Override
    public void showCompanyInfo(CompanyInfo info) {
        // This runs before the null check, so a null result still calls it but leaves the fields
        // and logo as they were.
        hiddenEmptyView();
        companyInfo = info;
        if (info == null) {
            return;
        }
        // nullToEmpty keeps missing values from reaching setText as null.
        tvName.setText(StringUtils.nullToEmpty(info.getName()));
        tvBooth.setText(StringUtils.nullToEmpty(info.getExhibitionBoothNumber()));
        tvAddress.setText(StringUtils.nullToEmpty(info.getAddress()));
        tvIntroduction.setText(StringUtils.nullToEmpty(info.getIntroduction()));
        // The logo is loaded only for a non-empty URL; otherwise ivLogo is left untouched.
        if (info.getLogoImage() != null && !info.getLogoImage().isEmpty()) {
            Glide.with(this).load(info.getLogoImage()).into(ivLogo);
        }
    }

    @Override
    public void showCompanyDetail(CompanyInfo info) {
        showCompanyInfo(info);
    }

    @Override
    public void showError(String errorMsg) {
        // Retry repeats the request from onCreate without showing the loading view again.
        showNetErrorView(errorMsg, v -> presenter.loadCompanyInfo());
    }

    @Override
    public void showLoadError(String errorMsg) {
        // Both load-failure callbacks lead to the same error view.
        showError(errorMsg);
    }

    @Override
    public void onPhotoUploaded(ImageUploadEntity photoUrl, int pos) {
    }

    @Override
    public void onUploadFailed() {
    }

    @Override
    public void showLocations(EFPublicEditText view, String name, List<LocationData> data) {
    }

    @Override
    public void onLocationError(EFPublicEditText view, String name) {
    }
}
