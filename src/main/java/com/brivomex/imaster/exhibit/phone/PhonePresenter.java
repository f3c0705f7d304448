/*
 * Abstract base for the phone screen's presenter, constructed with its PhoneView.
 */
package com.brivomex.imaster.exhibit.phone;

import com.brivomex.imaster.baselib.base.Presenter;

public abstract class PhonePresenter implements Presenter {

    public PhonePresenter(PhoneView phoneView) {
    }
}
