/*
 * Reports start and end for one named page to the backend held by StatsManager, and logs each
 * report first. startPage and endPage report only while enabled is true. setPageVisible reports on
 * every call and then sets enabled, so after setPageVisible(true) the plain start and end calls do
 * nothing until setPageVisible(false). Every report throws if StatsManager.init2 has not run yet.
 */
package app.analytics.session;

import com.brivomex.imaster.baselib.utils.LogUtils;

import app.analytics.StatsManager;

/**
 *  页面统计：记录页面开始与结束
 */
public class PageTracker {

    private String pageName;

    public PageTracker(String pageName){
        this.pageName = pageName;
    }


    public void endPage(){
        if (enabled){
            LogUtils.log("stat111111",pageName+"----页面结束");
            StatsManager.getInstance().getBackend().pageEnd(pageName);
        }
    }

    public void startPage(){
        if (enabled){
            LogUtils.log("stat111111",pageName+"----页面开始");
            StatsManager.getInstance().getBackend().pageStart(pageName);
        }
    }

    /**
     *  页面可见性
     * @param visible
     */
    private boolean enabled = true;
    /**
     * Example: setPageVisible(true) sends pageEnd and sets enabled to false; a later
     * setPageVisible(false) sends pageStart and sets it back to true.
     */
    public void setPageVisible(boolean visible){
        if (!visible){
            LogUtils.log("stat111111",pageName+"----页面开始");
            StatsManager.getInstance().getBackend().pageStart(pageName);
        }else{
            LogUtils.log("stat111111",pageName+"----页面结束");
            StatsManager.getInstance().getBackend().pageEnd(pageName);
        }
        enabled = !visible;
    }



}
