/*
 * Backs the card list screen with three independent requests: unclaimed vouchers, the card list,
 * and sharing a voucher. Each is posted through BaseNewRequest and its result goes to the
 * CardListView given at construction. The type of the card list request depends on whether
 * UserHelper reports the current user as audience. The share call returns the caller's share type,
 * card id and description to the view alongside the string from the server. The view is the only
 * state kept between calls, so the methods may be called in any order.
 */
package com.brivomex.imaster.exhibit.card.impl;

import com.brivomex.imaster.exhibit.data.UserHelper;
import com.brivomex.imaster.exhibit.data.callback.EFDataCallback;
import com.brivomex.imaster.exhibit.model.request.ActorCardListRequest;
import com.brivomex.imaster.exhibit.model.request.BaseNewRequest;
import com.brivomex.imaster.exhibit.model.request.GetAllVoucherRequest;
import com.brivomex.imaster.exhibit.model.request.ShareVoucherRequest;
import com.brivomex.imaster.exhibit.model.request.VisitorCardListRequest;
import com.brivomex.imaster.exhibit.model.response.CardListResponse;
import com.brivomex.imaster.exhibit.model.response.UnaccalimedVoucherResponse;
import com.brivomex.imaster.exhibit.card.contract.CardListPresenter;
import com.brivomex.imaster.exhibit.card.contract.CardListView;
import com.brivomex.imaster.exhibit.utils.CollectionUtils;

import java.util.List;

public class VoucherListPresenterImpl implements CardListPresenter {
    private CardListView view;

    public VoucherListPresenterImpl(CardListView view) {
        this.view = view;
    }

    @Override
    public void loadUnclaimedVouchers() {
        GetAllVoucherRequest request = new GetAllVoucherRequest();
        BaseNewRequest<GetAllVoucherRequest> baseRequest = new BaseNewRequest<>(request);

        baseRequest.post(new EFDataCallback<UnaccalimedVoucherResponse>(UnaccalimedVoucherResponse.class) {
            @Override
            public void onDataSuccess(UnaccalimedVoucherResponse data) {
                // A null body or an empty list ends the callback silently, so the view gets
                // neither onUnclaimedVouchersLoaded nor onUnclaimedVouchersFailed.
                if (data == null)return;
                List<String> dataList = data.getDataList();
                if (CollectionUtils.isEmpty(dataList))return;
                view.onUnclaimedVouchersLoaded(dataList);
            }

            @Override
            public void onDevFailed(String message) {
                super.onDevFailed(message);
                view.onUnclaimedVouchersFailed(message);
            }

            @Override
            public void onFailed(String message) {
                view.onUnclaimedVouchersFailed(message);
            }
        });
    }

    @Override
    public void loadCardList() {
        // Raw type so that one variable can hold either request type from the branch below.
        BaseNewRequest baseRequest;

        // 根据用户类型选择不同的请求
        if (UserHelper.getInstance().isAudience()) {
            // Audience users request the visitor card list, and every other user gets the actor
            // list.
            baseRequest = new BaseNewRequest<>(new VisitorCardListRequest());
        } else {
            baseRequest = new BaseNewRequest<>(new ActorCardListRequest());
        }

        baseRequest.post(new EFDataCallback<CardListResponse>(CardListResponse.class) {
            @Override
            public void onDataSuccess(CardListResponse data) {
                view.onCardListLoaded(data);
            }

            @Override
            public void onDevFailed(String message) {
                super.onDevFailed(message);
                view.onCardListFailed(message);
            }

            @Override
            public void onFailed(String message) {
                view.onCardListFailed(message);
            }
        });
    }

    @Override
    public void shareVoucherWithDetails(String cardId, String exhibitorId, String shareTitle, String phone,
                                        int shareTarget, int shareType, String description) {
        // shareTarget comes from the caller while cardNum stays fixed at 1. shareType and
        // description are kept by the callback for the view rather than placed in the request.
        ShareVoucherRequest request = new ShareVoucherRequest();
        request.cardId = cardId;
        request.exhibitorId = exhibitorId;
        request.shareTarget = shareTarget;
        request.cardNum = 1;
        request.phone = phone;

        BaseNewRequest<ShareVoucherRequest> baseRequest = new BaseNewRequest<>(request);
        // The reply is parsed as a String, which becomes the content the view receives as its
        // first argument.
        baseRequest.post(new EFDataCallback<String>(String.class) {
            @Override
            public void onDevFailed(String message) {
                view.onVoucherShareFailed(message);
            }

            @Override
            public void onFailed(String message) {
                view.onVoucherShareFailed(message);
            }

            @Override
            public void onDataSuccess(String data) {
                // Values captured from the enclosing call tell the view which card and share type
                // this content belongs to. For example, a call with cardId "c1" and shareType 2
                // yields onVoucherShared(data, 2, "c1", description).
                view.onVoucherShared(data, shareType, cardId, description);
            }
        });
    }
}
