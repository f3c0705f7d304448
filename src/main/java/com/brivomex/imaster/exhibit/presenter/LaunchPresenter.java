package com.brivomex.imaster.exhibit.presenter;

/**
 * 启动页 Presenter
 */
public interface LaunchPresenter {

    /** 加载启动图列表 */
    void loadPictureRegistrationList();

    /** 加载观众审核状态 */
    void loadVisitorAuditState();
}
