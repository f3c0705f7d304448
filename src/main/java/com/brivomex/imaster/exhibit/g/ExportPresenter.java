/*
 * Declares the presenter calls behind exporting filtered exhibitor or exhibit data to an email
 * address: reading the registrant's name and email, starting either export, and cancelling a
 * pending request.
 */
package com.brivomex.imaster.exhibit.g;

import android.content.Context;

import com.brivomex.imaster.baselib.base.Presenter;

public interface ExportPresenter extends Presenter {

    // 获取报名人名称
    public String getPsnName(Context context);

    public String getEmail(Context context);

    //导出筛选到的展商数据
    public void exportExhibitorData(String  exhibitorIds, String emailAddress, String label);

    //导出筛选到的展品数据
    public void exportExhibitData(String  exhibitIds, String emailAddress, String label);

    public void cancelRequest();
}
