/*
 * Callbacks that report the results of face verification and avatar upload; the view is typed with
 * InviteCountPresenter as its presenter.
 */
package com.brivomex.imaster.exhibit.audience;

import com.brivomex.imaster.baselib.base.BaseView;
import com.brivomex.imaster.exhibit.model.ImageUploadEntity;
import com.brivomex.imaster.exhibit.invite.InviteCountPresenter;

public interface AudienceView extends BaseView<InviteCountPresenter> {
    void onVerifySuccess();

    void onVerifyFailed(String msg);

    void onUploadSuccess(ImageUploadEntity uploadEntity);

    void onUploadFailed();
}
