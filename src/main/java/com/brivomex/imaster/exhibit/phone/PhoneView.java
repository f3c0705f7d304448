/*
 * Callbacks from the phone presenter to the screen: the virtual-number result, its failure
 * message, and the unbind outcome.
 */
package com.brivomex.imaster.exhibit.phone;

import com.brivomex.imaster.baselib.base.BaseView;
import com.brivomex.imaster.exhibit.model.response.VirtualPhoneResponse;

public interface PhoneView extends BaseView<PhonePresenter> {

    void onVirtualPhoneSuccess(VirtualPhoneResponse result);

    void onVirtualPhoneFailed(String msg);

    void onUnbindResult(boolean result);
}
