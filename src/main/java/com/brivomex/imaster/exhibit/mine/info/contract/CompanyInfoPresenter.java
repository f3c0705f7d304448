/*
 * Contract for the company info screen's presenter: load a company by id or the current user's
 * company, upload photos and business cards, and load location lists for a selector field.
 */
package com.brivomex.imaster.exhibit.mine.info.contract;

import com.brivomex.imaster.baselib.base.Presenter;
import com.brivomex.imaster.exhibit.widget.EFPublicEditText;

import java.io.File;

/**
 * desc: 公司信息，Presenter
 */

public interface CompanyInfoPresenter extends Presenter {

    void loadCompany(String id);

    void loadCompanyInfo();

    /**
     * pos is echoed back to the view with the upload result, so the caller can tell which photo
     * slot it fills.
     */
    void uploadPhoto(File file, int pos);

    void uploadVcard(File filename);

    void loadLocations(EFPublicEditText locationName, String type, String id);

}
