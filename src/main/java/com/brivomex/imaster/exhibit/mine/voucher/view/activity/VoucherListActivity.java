/*
 * Lists the user's vouchers and lets each one be transferred, shared, opened as a QR popup for
 * use, or opened in its usage record. onCreate binds the views, builds the presenter and registers
 * a reload broadcast before asking for the card list, so every later step finds them ready.
 * Presenter results come back through the CardListView callbacks, which close the progress dialog
 * and fill the adapter. Audience users also get a popup of unclaimed vouchers and an add-ticket
 * entry in the title bar, while other users get a transfer-record entry instead. A
 * "com.voucher.list.update" broadcast reloads the list until onDestroy unregisters it.
 */
package com.brivomex.imaster.exhibit.mine.voucher.view.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.brivomex.imaster.baselib.utils.ClickUtils;
import com.brivomex.imaster.baselib.utils.LogUtils;
import com.brivomex.imaster.baselib.utils.UrlUtils;
import com.brivomex.imaster.baselib.widget.SharePopupWindow;
import com.brivomex.imaster.exhibit.base.EFBaseActivity;
import com.brivomex.imaster.exhibit.card.contract.CardListPresenter;
import com.brivomex.imaster.exhibit.card.contract.CardListView;
import com.brivomex.imaster.exhibit.card.impl.VoucherListPresenterImpl;
import com.brivomex.imaster.exhibit.data.API;
import com.brivomex.imaster.exhibit.data.UserHelper;
import com.brivomex.imaster.exhibit.entity.UserInfoNew;
import com.brivomex.imaster.exhibit.mine.voucher.adapter.VoucherAdapter;
import com.brivomex.imaster.exhibit.model.response.CardListData;
import com.brivomex.imaster.exhibit.model.response.CardListResponse;
import com.brivomex.imaster.exhibit.utils.broadcast.BroadcastHelper;
import com.brivomex.imaster.exhibit.utils.CollectionUtils;
import com.brivomex.imaster.exhibit.utils.ShareUtils;
import com.brivomex.imaster.exhibit.widget.popwindow.CardWritePop;
import com.brivomex.imaster.exhibit.widget.popwindow.ToReceivePop;
import com.brivomex.imaster.jingdong.R;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description: 卡券列表
 */
public class VoucherListActivity extends EFBaseActivity implements CardListView {

    @BindView(R.id.card_recyc)
    RecyclerView cardRecyc;
    @BindView(R.id.view_main)
    AutoLinearLayout viewMain;

    /**
     * Created in initPresenter before registerUpdateReceiver and initView, since both the
     * broadcast reload and the first load call into it.
     */
    private CardListPresenter presenter;
    /**
     * Created in initRecyclerView; item clicks index into its data, and setCardListData replaces
     * that data on each load.
     */
    private VoucherAdapter adapter;

    /**
     * Both are refilled from the current user info on each transfer tap, and the popup's share
     * path reads the fields when an option is picked.
     */
    private String exhibitorName;
    private String boothPart;

    /**
     * Returned by ButterKnife.bind in onCreate and released in onDestroy; the null check covers
     * the case where binding never ran.
     */
    private Unbinder unbinder;

    /**
     * These strings are filled from resources by the binding class, so they hold values only after
     * ButterKnife.bind runs in onCreate.
     */
    @BindString(R.string.card_management)
    String cardmanagement;
    @BindString(R.string.instructions)
    String instructions;
    @BindString(R.string.add_card_ticket)
    String addcardticket;
    @BindString(R.string.transfer_record)
    String mTransferRecordText;
    @BindString(R.string.en_card_write_title)
    String encardwritetitle;
    @BindString(R.string.dialog_loding)
    String mLoadingText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_write);
        // Binding must come before initTitleBar and initRecyclerView, because both read bound
        // strings or views.
        unbinder = ButterKnife.bind(this);
        initTitleBar();
        initPresenter();
        registerUpdateReceiver();
        // The adapter has to exist before initView starts the load, because onCardListLoaded hands
        // the data to it.
        initRecyclerView();
        initView();

        // Runs after initView, so audience users trigger two requests: the card list and the
        // unclaimed-voucher list.
        loadCardsIfAudience();
    }

    /**
     * 初始化自定义标题栏
     */
    private void initTitleBar() {
        // The custom title layout is inflated without a parent and passed to initToolbar with the
        // back icon; the returned toolbar's navigation click finishes the screen.
        View view = LayoutInflater.from(this).inflate(R.layout.activity_title_card_management, null);
        initToolbar(com.hyphenate.easeui.R.drawable.back, view, true)
                .setNavigationOnClickListener(v -> finish());

        TextView toolbar_title = (TextView) view.findViewById(R.id.card_tv_toolbar_title);
        TextView tvInstructions = (TextView) view.findViewById(R.id.card_tv_instructions);
        TextView card_tv_add_card_ticket = (TextView) view.findViewById(R.id.card_tv_add_card_ticket);
        TextView card_tv_transfer_record = (TextView) view.findViewById(R.id.card_tv_transfer_record);

        toolbar_title.setText(cardmanagement);
        tvInstructions.setText(instructions);

        // Audience users see only the add-ticket entry and everyone else only the transfer-record
        // entry; both listeners are still attached below, but a GONE view cannot be tapped.
        if (UserHelper.getInstance().isAudience()) {
            card_tv_add_card_ticket.setVisibility(View.VISIBLE);
            card_tv_transfer_record.setVisibility(View.GONE);
            card_tv_add_card_ticket.setText(addcardticket);
        } else {
            card_tv_transfer_record.setVisibility(View.VISIBLE);
            card_tv_add_card_ticket.setVisibility(View.GONE);
            card_tv_transfer_record.setText(mTransferRecordText);
        }

        tvInstructions.setOnClickListener(v -> {
            Intent intent = new Intent(VoucherListActivity.this, InstructionsActivity.class);
            startActivity(intent);
        });

        card_tv_add_card_ticket.setOnClickListener(v -> {
            Intent intent = new Intent(VoucherListActivity.this, AddCardTicketActivity.class);
            startActivity(intent);
        });

        card_tv_transfer_record.setOnClickListener(v -> {
            Intent intent = new Intent(VoucherListActivity.this, TransferRecordActivity.class);
            startActivity(intent);
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != unbinder) {
            unbinder.unbind();
        }
        BroadcastHelper.getInstance().unregister(updateReceiver);
    }

    /**
     * The lambda's first parameter shadows the adapter field, so the list is read through
     * VoucherListActivity.this.adapter.
     */
    private void initItemClickListener() {
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            List<CardListData> data = VoucherListActivity.this.adapter.getData();
            // An empty list ends the click before data.get is called.
            if (CollectionUtils.isEmpty(data)) {
                return;
            }

            CardListData item = data.get(position);
            switch (view.getId()) {
                case R.id.given_transfer:
                    // Rapid repeat taps return here, so only one share popup opens.
                    if (ClickUtils.isFastClick()) {
                        return;
                    }

                    UserInfoNew userInfo = UserHelper.getInstance().getUserInfo();
                    // Without user info the tap does nothing, since the link needs the exhibitor
                    // name and booth.
                    if (null == userInfo) {
                        return;
                    }
                    exhibitorName = userInfo.getExhibitorName();
                    boothPart = userInfo.getExhibitionBoothPart();
                    String cardId = item.getId();

                    Bitmap imgBitmap = BitmapFactory.decodeResource(getResources(),
                            com.lzy.imagepicker.R.drawable.app_icon);
                    String contentText = getString(R.string.voucher_use_toast);

                    // The link carries the sharer's exhibitor name and booth plus the card,
                    // exhibitor and exhibition ids; UrlUtils.appendParams joins them onto the
                    // share URL.
                    Map<String, String> params = new HashMap<>();
                    params.put("AtrName", exhibitorName);
                    params.put("BthCode", boothPart);
                    params.put("CarId", cardId);
                    params.put("ExhibitorId", item.getExhibitorId());
                    params.put("ExhibitionId", item.getExhibitionId());

                    String shareUrl = UrlUtils.appendParams(API.SHARE_VOUVHER_URL, params);

                    LogUtils.log("卡券转赠url----" + shareUrl);

                    SharePopupWindow sharePopupWindow = new SharePopupWindow(this, 2);
                    sharePopupWindow.show(viewMain);
                    // Option 2 opens the in-app transfer screen with the card and exhibitor ids.
                    // Any other option sends the link to the presenter, and the progress dialog
                    // shown here is closed by onVoucherShared or onVoucherShareFailed.
                    sharePopupWindow.setItemClickListener((anchor, selectPos) -> {
                        if (selectPos == 2) {
                            Intent intent = new Intent(VoucherListActivity.this,
                                    GivenTransferActivity.class);

                            intent.putExtra("cardId", cardId);
                            intent.putExtra("exhibitorId", item.getExhibitorId());
                            startActivity(intent);
                        } else {
                            startProgressDialog(mLoadingText);
                            presenter.shareVoucherWithDetails(cardId,
                                    item.getExhibitorId(),
                                    exhibitorName, "",
                                    2,
                                    selectPos,
                                    shareUrl);
                        }

                    });
                    break;
                case R.id.tv_immediate_use:
                    // Opens a popup built from the card id and its QR code URL, anchored to the
                    // main layout.
                    new CardWritePop(this, encardwritetitle,
                            item.getId(), item.getQrCodeUrl())
                            .showHintPop(viewMain);
                    break;
                case R.id.use_recorded:
                    // The use time travels as the "useTime" extra, which VoucherUsedRecordActivity
                    // reads with getStringExtra and parses as a long.
                    Intent intent = new Intent(this, VoucherUsedRecordActivity.class);
                    intent.putExtra("useTime", item.getUseTime());
                    startActivity(intent);
                    break;
                default:
                    break;
            }
        });
    }

    private void registerUpdateReceiver() {
        // This action string must equal the one checked in updateReceiver.onReceive, or reloads
        // never start.
        BroadcastHelper.getInstance().register(this, updateReceiver, "com.voucher.list.update");
    }

    /**
     * initItemClickListener runs after the adapter is created because it attaches to that
     * instance.
     */
    private void initRecyclerView() {
        adapter = new VoucherAdapter();
        cardRecyc.setLayoutManager(new LinearLayoutManager(this));
        cardRecyc.setAdapter(adapter);
        initItemClickListener();
    }

    /**
     * Non-audience users skip the unclaimed-voucher request entirely, so its callbacks fire only
     * for audience users.
     */
    private void loadCardsIfAudience() {
        if (!UserHelper.getInstance().isAudience()) {
            return;
        }

        presenter.loadUnclaimedVouchers();
    }

    /**
     * Tags items with a repeating view type by index: for five cards the types are 0, 1, 2, 0, 1.
     * The items are changed in place before the list becomes the adapter's new data.
     */
    private void setCardListData(List<CardListData> data) {
        for (int i = 0; i < data.size(); i++) {
            if (i % 3 == 0) {
                data.get(i).setItemtype(0);
            } else if (i % 3 == 1) {
                data.get(i).setItemtype(1);
            } else if (i % 3 == 2) {
                data.get(i).setItemtype(2);
            }
        }

        adapter.setNewData(data);
    }

    private void initPresenter() {
        presenter = new VoucherListPresenterImpl(this);
    }

    /**
     * Used by the first load and by the update broadcast, so each reload shows the loading dialog
     * until onCardListLoaded or onCardListFailed closes it.
     */
    private void initView() {
        startProgressDialog(mLoadingText);
        presenter.loadCardList();
    }

    @Override
    public void onVoucherShared(String cardId, int userType, String exhibitorId, String shareUrl) {
        stopProgressDialog();
        Bitmap imgBitmap = BitmapFactory.decodeResource(getResources(),
                com.lzy.imagepicker.R.drawable.app_icon);
        String titleText = encardwritetitle;
        String contentText = getString(R.string.voucher_use_toast);
        LogUtils.log("卡券转赠url----" + shareUrl);
        ShareUtils.share(this, imgBitmap, userType, titleText, contentText, shareUrl, 0, "");
    }

    @Override
    public void onVoucherShareFailed(String msg) {
        stopProgressDialog();
        showToast(msg);
    }

    @Override
    public void onCardListLoaded(CardListResponse response) {
        stopProgressDialog();
        if (null == response) {
            return;
        }

        List<CardListData> cardList = response.getCardList();
        if (CollectionUtils.isEmpty(cardList)) {
            showNoneDataView();
        } else {
            hiddenEmptyView();
            setCardListData(cardList);
        }
    }

    @Override
    public void onCardListFailed(String msg) {
        stopProgressDialog();
        showToast(msg);
    }

    @Override
    public void onUnclaimedVouchersLoaded(List<String> success) {
        ToReceivePop toReceivePop = new ToReceivePop(this, success);
        toReceivePop.showHintPop(viewMain);
    }

    @Override
    public void onUnclaimedVouchersFailed(String msg) {
        showToast(msg);
    }

    /**
     * Assigned as a field initializer, so it already exists when onCreate registers it.
     */
    private BroadcastReceiver updateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Intents without an action are ignored before the comparison.
            if (TextUtils.isEmpty(action)) {
                return;
            }

            LogUtils.log("onReceive action: " + action);

            if (action.equals("com.voucher.list.update")) {
                initView();
            }
        }
    };
}
