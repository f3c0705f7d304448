/*
 * Screen for transferring a voucher to another person by phone number. The card and exhibitor ids
 * come from the launching intent extras cardId and exhibitorId. transfer requires a non-blank
 * phone, while the tag text is optional and is sent trimmed. Results arrive through
 * ShareVoucherView callbacks that dismiss the progress dialog: success broadcasts a voucher-list
 * update and finishes, and failure shows the message.
 */
package com.brivomex.imaster.exhibit.mine.voucher.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.brivomex.imaster.exhibit.base.EFBaseActivity;
import com.brivomex.imaster.exhibit.card.contract.ShareVoucherPresenter;
import com.brivomex.imaster.exhibit.card.contract.ShareVoucherView;
import com.brivomex.imaster.exhibit.card.impl.ShareVoucherPresenterImpl;
import com.brivomex.imaster.exhibit.utils.broadcast.BroadcastHelper;
import com.brivomex.imaster.jingdong.R;

/**
 * 卡券转赠：填写对方手机号
 */
public class GivenTransferActivity extends EFBaseActivity implements ShareVoucherView {

    private EditText etPhone;
    private EditText etTag;
    private ShareVoucherPresenter presenter;
    private String cardId;
    private String exhibitorId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_given_transfer);
        initToolbar(com.hyphenate.easeui.R.drawable.back, getString(R.string.transfer_record), true)
                .setNavigationOnClickListener(view -> finish());
        // Read once in onCreate; a missing extra gives null, which is passed to the presenter
        // unchanged.
        cardId = getIntent().getStringExtra("cardId");
        exhibitorId = getIntent().getStringExtra("exhibitorId");
        presenter = new ShareVoucherPresenterImpl(this);
        etPhone = findViewById(R.id.et_given_phone);
        etTag = findViewById(R.id.et_given_tag);
        findViewById(R.id.btn_given_transfer).setOnClickListener(v -> transfer());
    }

    private void transfer() {
        String phone = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            showToast(getString(R.string.given_transfer_phone_hint));
            return;
        }
        startProgressDialog(getString(R.string.dialog_loding));
        // Arguments go in the order card id, exhibitor id, phone, tag; an empty tag is sent as an
        // empty string.
        presenter.shareVoucher(cardId, exhibitorId, phone, etTag.getText().toString().trim());
    }

    @Override
    public void onShareSuccess() {
        stopProgressDialog();
        BroadcastHelper.getInstance().sendBroadcast(this, "com.voucher.list.update");
        finish();
    }

    @Override
    public void onShareFailed(String message) {
        stopProgressDialog();
        showToast(message);
    }
}
