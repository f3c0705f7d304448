/*
 * Screen for claiming a card voucher by entering a share code. addCard rejects a blank code with a
 * hint toast; otherwise it shows progress and passes the logged-in user's mobile number and the
 * code to the CardAddPresenter. Both presenter callbacks close the progress dialog. On success a
 * voucher-list update broadcast is sent and the screen finishes; on failure the message is shown
 * and the user stays on the form.
 */
package com.brivomex.imaster.exhibit.mine.voucher.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.brivomex.imaster.exhibit.base.EFBaseActivity;
import com.brivomex.imaster.exhibit.card.contract.CardAddPresenter;
import com.brivomex.imaster.exhibit.card.contract.CardAddView;
import com.brivomex.imaster.exhibit.card.impl.CardAddPresenterImpl;
import com.brivomex.imaster.exhibit.data.UserHelper;
import com.brivomex.imaster.exhibit.utils.broadcast.BroadcastHelper;
import com.brivomex.imaster.jingdong.R;

/**
 * 添加卡券：输入分享码领取
 */
public class AddCardTicketActivity extends EFBaseActivity implements CardAddView {

    private EditText etCode;
    private CardAddPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_card_ticket);
        initToolbar(com.hyphenate.easeui.R.drawable.back, getString(R.string.add_card_ticket), true)
                .setNavigationOnClickListener(view -> finish());
        presenter = new CardAddPresenterImpl(this);
        etCode = findViewById(R.id.et_card_ticket_code);
        findViewById(R.id.btn_card_ticket_add).setOnClickListener(v -> addCard());
    }

    private void addCard() {
        // Trimmed, so a code made only of spaces counts as empty.
        String code = etCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            showToast(getString(R.string.add_card_ticket_hint));
            return;
        }
        startProgressDialog(getString(R.string.dialog_loding));
        presenter.addCardOutApp(UserHelper.getInstance().getUserInfo().getMobile(), code);
    }

    @Override
    public void onCardAdded() {
        stopProgressDialog();
        // Sent before finish, so any receiver registered for this action is told that the voucher
        // list changed.
        BroadcastHelper.getInstance().sendBroadcast(this, "com.voucher.list.update");
        finish();
    }

    @Override
    public void onCardAddFailed(String message) {
        stopProgressDialog();
        showToast(message);
    }
}
