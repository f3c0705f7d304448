/*
 * Lists the vouchers the exhibitor has transferred out, showing the receiver phone, share date and
 * count on each row. onCreate builds the list with an inline adapter, shows a progress dialog and
 * asks the TransferRecordPresenter to load. The presenter answers through onTransferRecordsLoaded
 * or onTransferRecordsFailed, and both dismiss the dialog. An empty-state placeholder is shown or
 * hidden according to the loaded data.
 */
package com.brivomex.imaster.exhibit.mine.voucher.view.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivomex.imaster.exhibit.base.EFBaseActivity;
import com.brivomex.imaster.exhibit.card.contract.TransferRecordPresenter;
import com.brivomex.imaster.exhibit.card.contract.TransferRecordView;
import com.brivomex.imaster.exhibit.card.impl.TransferRecordPresenterImpl;
import com.brivomex.imaster.exhibit.model.response.CardListData;
import com.brivomex.imaster.exhibit.model.response.CardListResponse;
import com.brivomex.imaster.jingdong.R;

/**
 * 转赠记录：展商转赠出去的卡券
 */
public class TransferRecordActivity extends EFBaseActivity implements TransferRecordView {

    /**
     * Kept as a field because the load callback replaces its data.
     */
    private BaseQuickAdapter<CardListData, BaseViewHolder> adapter;
    private View emptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transfer_record);
        initToolbar(com.hyphenate.easeui.R.drawable.back, getString(R.string.transfer_record), true)
                .setNavigationOnClickListener(view -> finish());
        RecyclerView recyclerView = findViewById(R.id.rv_transfer_record);
        emptyView = findViewById(R.id.ll_none_data_root);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<CardListData, BaseViewHolder>(R.layout.item_transfer_record) {
            @Override
            protected void convert(BaseViewHolder helper, CardListData item) {
                helper.setText(R.id.tv_transfer_receiver, item.getReceiverPhone())
                        .setText(R.id.tv_transfer_date, item.getShareDate())
                        .setText(R.id.tv_transfer_count, String.valueOf(item.getCardNum()));
            }
        };
        recyclerView.setAdapter(adapter);
        // The presenter is held only in a local variable; this activity, passed in as the view,
        // receives the callbacks.
        TransferRecordPresenter presenter = new TransferRecordPresenterImpl(this);
        startProgressDialog(getString(R.string.dialog_loding));
        presenter.loadTransferRecords();
    }

    @Override
    public void onTransferRecordsLoaded(CardListResponse response) {
        stopProgressDialog();
        // A null response, a null list and an empty list all count as empty.
        boolean empty = response == null || response.getCardList() == null || response.getCardList().isEmpty();
        emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        // Passing null clears the adapter, so rows from an earlier load do not stay behind the
        // placeholder.
        adapter.setNewData(empty ? null : response.getCardList());
    }

    @Override
    public void onTransferRecordsFailed(String message) {
        stopProgressDialog();
        // On failure the list and the placeholder keep their previous state.
        showToast(message);
    }
}
