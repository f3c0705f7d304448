package com.brivomex.imaster.exhibit.card.impl;

import com.brivomex.imaster.exhibit.data.callback.EFDataCallback;
import com.brivomex.imaster.exhibit.model.request.BaseNewRequest;
import com.brivomex.imaster.exhibit.model.request.ShareVoucherRequest;
import com.brivomex.imaster.exhibit.card.contract.ShareVoucherPresenter;
import com.brivomex.imaster.exhibit.card.contract.ShareVoucherView;

/**
 * Shares a single voucher card: the caller's card, exhibitor, phone and tag are put into a
 * ShareVoucherRequest with share target and card count fixed at 1, then posted through
 * BaseNewRequest. Success and both kinds of failure go straight to the ShareVoucherView, and
 * neither failure override calls the base onDevFailed.
 */
public class ShareVoucherPresenterImpl implements ShareVoucherPresenter {
    private ShareVoucherView view;

    public ShareVoucherPresenterImpl(ShareVoucherView view) {
        this.view = view;
    }

    @Override
    public void shareVoucher(String cardId, String exhibitorId, String phone, String tag) {
        ShareVoucherRequest request = new ShareVoucherRequest();
        request.cardId = cardId;
        request.exhibitorId = exhibitorId;
        // Fixed values here, unlike shareVoucherWithDetails in VoucherListPresenterImpl, which
        // takes the share target from its caller.
        request.shareTarget = 1;
        request.cardNum = 1;
        request.phone = phone;
        request.tag = tag;

        BaseNewRequest<ShareVoucherRequest> baseRequest = new BaseNewRequest<>(request);
        baseRequest.post(new EFDataCallback<Object>(Object.class) {
            @Override
            public void onDataSuccess(Object data) {
                view.onShareSuccess();
            }

            @Override
            public void onDevFailed(String message) {
                view.onShareFailed(message);
            }

            @Override
            public void onFailed(String message) {
                view.onShareFailed(message);
            }
        });
    }
}
