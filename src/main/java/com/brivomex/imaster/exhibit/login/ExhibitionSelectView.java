/*
 * Receives exhibition list data, an exhibition name, a login response and selection errors. Each
 * arrives through its own callback.
 */
package com.brivomex.imaster.exhibit.login;

import com.brivomex.imaster.baselib.base.BaseView;
import com.brivomex.imaster.exhibit.model.request.SelectExhibitionData;
import com.brivomex.imaster.exhibit.model.response.LoginResponse;

public interface ExhibitionSelectView extends BaseView<ExhibitionSelectPresenter> {

    /**
     * 展会数据
     */
    void showExhibitionData(SelectExhibitionData data);

    /**
     * 展会名称
     */
    void showExhibitionName(String exhName);

    /**
     * 登陆信息
     */
    void showLoginResult(LoginResponse result);

    /**
     * 展会选择出错
     */
    void showExhibitionError(String errorMsg);
}
