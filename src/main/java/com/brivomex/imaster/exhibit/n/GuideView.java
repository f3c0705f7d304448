/*
 * View contract that is told whether the guide pop-up is shown or not.
 */
package com.brivomex.imaster.exhibit.n;

import com.brivomex.imaster.baselib.base.BaseView;

public interface GuideView extends BaseView<GuidePresenter> {
    /**
     *
     * @param isShow boolean     是否显示引导页
     *
     */
    void guidePopStatus(boolean isShow);

}
