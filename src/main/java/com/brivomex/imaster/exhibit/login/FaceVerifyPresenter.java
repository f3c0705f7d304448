/*
 * Abstract face verification presenter built on BasePresenter with an MvpView; subclasses supply
 * verifyFace and cancel, as FaceVerifyPresenterImpl does.
 */
package com.brivomex.imaster.exhibit.login;

import com.brivomex.imaster.exhibit.common.mvp.BasePresenter;
import com.brivomex.imaster.exhibit.common.mvp.MvpView;

public abstract class FaceVerifyPresenter extends BasePresenter {

    public FaceVerifyPresenter(MvpView view) {
        super(view);
    }

    public abstract void verifyFace(String personId);

    public abstract void cancel();
}
