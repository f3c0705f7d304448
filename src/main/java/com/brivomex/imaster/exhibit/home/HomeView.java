/*
 * Callbacks a home screen implements to receive the home presenter's results. Most requests have a
 * success and a failure method: home configuration (both carry an unlogin flag, and success also
 * carries a type), pavilion map list, live state for a course and exhibition info. showGuideStatus
 * is the single callback for the guide request and only toggles whether the guide is shown.
 */
package com.brivomex.imaster.exhibit.home;

import com.brivomex.imaster.baselib.base.BaseView;
import com.brivomex.imaster.exhibit.model.response.GetExhibitionBean;
import com.brivomex.imaster.exhibit.model.response.HomeConfigData;
import com.brivomex.imaster.exhibit.model.response.HomeLiveStateResponse;
import com.brivomex.imaster.exhibit.model.response.PavilionBean;

import java.util.ArrayList;

public interface HomeView extends BaseView<HomePresenter>{

    /**
     * 获取首页配置失败
     * @param message 消息
     */
    void onResponseFailed(boolean unlogin, String message);

    /**
     * 获取首页配置成功
     * @param type type
     * @param response response
     */
    void onResponseSuccess(boolean unlogin, int type, HomeConfigData response);

    /**
     * 显示向导状态
     */
    void showGuideStatus(boolean isShow);

    void onPavilionMapResponseFailed(String message);

    void onPavilionMapResponse(ArrayList<PavilionBean> listSupport);

    void getHomeLiveStateSuccess(HomeLiveStateResponse data);

    void onSuccessExhibition(GetExhibitionBean getExhibitionBean);

    void onFailedExhibition(String message);

    void getHomeLiveStateFailed(String message);
}
