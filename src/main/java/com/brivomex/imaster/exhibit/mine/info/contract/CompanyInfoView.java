/*
 * Callbacks the company info presenter makes into its screen, one pair for each request kind.
 */
package com.brivomex.imaster.exhibit.mine.info.contract;

import com.brivomex.imaster.baselib.base.BaseView;
import com.brivomex.imaster.exhibit.entity.CompanyInfo;
import com.brivomex.imaster.exhibit.model.ImageUploadEntity;
import com.brivomex.imaster.exhibit.model.response.LocationData;
import com.brivomex.imaster.exhibit.widget.EFPublicEditText;

import java.util.List;

/**
 * desc: 公司信息界面
 */

public interface CompanyInfoView extends BaseView<CompanyInfoPresenter> {

    /**
     * Receives the result of loading a company by an explicit id, which is a separate path from
     * showCompanyInfo.
     */
    void showCompanyDetail(CompanyInfo userInfo);

    void showLoadError(String errorMsg);

    /**
     * Receives the company of the currently signed-in exhibitor.
     */
    void showCompanyInfo(CompanyInfo userInfo);

    void showError(String errorMsg);

    void onPhotoUploaded(ImageUploadEntity photoUrl, int pos);

    void onUploadFailed();

    /**
     * name carries the type string the presenter was asked for, such as countryName, so the view
     * knows which level of list arrived.
     */
    void showLocations(EFPublicEditText view, String name, List<LocationData> data);

    /**
     * Gets the same widget and type as the request, so the matching field can show the error.
     */
    void onLocationError(EFPublicEditText view, String name);

}
