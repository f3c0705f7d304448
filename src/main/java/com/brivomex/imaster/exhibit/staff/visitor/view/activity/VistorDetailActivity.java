/*
 * Shows one visitor's detail page: the actor id from the intent goes to the presenter, and the
 * onDetailLoaded callback fills the header, label groups, detail rows and collection icon. Bottom
 * actions open the business circle, an IM chat or the invitation editor. The collection icon asks
 * the presenter to update, and the outcome is reported to onCollectionSuccess or
 * onCollectionError. The person fields set in bindVisitorDetail are shared with the click
 * handlers, so before the detail arrives a collection tap does nothing and an IM tap ends in a
 * toast. onCreate must create the presenter and read the intent before loadDetail runs.
 */
package com.brivomex.imaster.exhibit.staff.visitor.view.activity;

import android.content.Intent;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.brivomex.imaster.baselib.BaseApp;
import com.brivomex.imaster.baselib.utils.ClickUtils;
import com.brivomex.imaster.baselib.utils.CollectionUtils;
import com.brivomex.imaster.baselib.utils.ThemeUtils;
import com.brivomex.imaster.exhibit.base.EFBaseActivity;
import com.brivomex.imaster.exhibit.data.EFDBHelper;
import com.brivomex.imaster.exhibit.data.MobUserHelper;
import com.brivomex.imaster.exhibit.entity.InvitationIntentExtra;
import com.brivomex.imaster.exhibit.invite.view.InvitationEditActivity;
import com.brivomex.imaster.exhibit.mine.managebusinesscircle.view.BusinessCircleActivity;
import com.brivomex.imaster.exhibit.model.response.VisitorDetailBaseInfo;
import com.brivomex.imaster.exhibit.model.response.VisitorDetailInfo;
import com.brivomex.imaster.exhibit.model.response.VisitorDetailResponse;
import com.brivomex.imaster.exhibit.utils.broadcast.BroadcastHelper;
import com.brivomex.imaster.exhibit.utils.statistics.StatisticsHelper;
import com.brivomex.imaster.exhibit.visitor.VisitorDetailPresenter;
import com.brivomex.imaster.exhibit.visitor.VisitorDetailView;
import com.brivomex.imaster.exhibit.visitor.network.VisitorDetailPresenterImpl;
import com.brivomex.imaster.exhibit.widget.ExhibitorDetailText;
import com.brivomex.imaster.jingdong.R;
import com.brivomex.imaster.moblib.ui.ChatActivity;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class VistorDetailActivity extends EFBaseActivity implements VisitorDetailView {

    /**
     * Returned by ButterKnife.bind and released in onDestroy.
     */
    private Unbinder unbinder;

    @BindView(R.id.info_root_view)
    AutoLinearLayout infoRootView;
    @BindView(R.id.tag_root_view)
    AutoLinearLayout tagRootView;
    @BindView(R.id.tv_bottom_im)
    TextView mTextIM;
    @BindView(R.id.tv_bottom_invite)
    TextView mTextInvite;
    @BindView(R.id.iv_visitor_logo)
    ImageView ivVisitorLogo;
    @BindView(R.id.tv_visitor_name)
    TextView tvVisitorName;
    @BindView(R.id.tv_visitor_company)
    TextView tvVisitorCompany;
    @BindView(R.id.tv_visitor_job)
    TextView tvVisitorJob;
    @BindView(R.id.exhibitor_detail_root)
    AutoLinearLayout exhibitorDetailRoot;
    @BindView(R.id.tv_bottom_visitor_circle)
    TextView mTextExhibitorCircle;
    @BindView(R.id.visitor_detail_collection)
    TextView mIftvCollection;

    @BindString(R.string.title_visitor_detail)
    String mTitleName;
    @BindString(R.string.toast_collection_add_success)
    String mCollectionSuccess;
    @BindString(R.string.toast_collection_remove_success)
    String mRemoveSuccess;
    @BindString(R.string.word_invite_unable)
    String mTipInviteUnable;
    @BindString(R.string.dialog_btnok)
    String mDialogConfirm;
    @BindString(R.string.title_im)
    String spliceImTitle;

    /**
     * Set in initPresenter and set again in initViews; loadDetail and every later call use the
     * instance from initViews.
     */
    private VisitorDetailPresenter presenter;

    /**
     * Starts as the "actor_id" intent extra and is replaced by the person id once the detail is
     * bound. It is used by the load, the bottom actions and the statistics.
     */
    private String actorId;
    /**
     * Null until a non-null response arrives; the collection tap is ignored while it is null.
     */
    private VisitorDetailResponse visitorDetail;
    /**
     * These four come from the person info and stay null until it is bound; the IM and invite
     * actions pass them on.
     */
    private String imUserName;
    private String visitorName;
    private String companyName;
    private String headPortrait;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exhibitor_detail2);
        unbinder = ButterKnife.bind(this);
        initPresenter();
        obtainIntent();
        initViews();
        loadDetail();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        presenter.cancelRequests();
    }

    private void loadDetail() {
        presenter.loadDetail(actorId);
    }

    private void initViews() {
        StatisticsHelper.exhibitorDetailEnterAgain(this);
        presenter = new VisitorDetailPresenterImpl(this);
        initToolbar(com.hyphenate.easeui.R.drawable.back, null, true)
                .setNavigationOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });
        initSubTitleName(mTitleName);
    }

    /**
     * Views and label groups are appended to their containers without removing earlier children,
     * so each call adds a further set.
     */
    private void bindVisitorDetail(VisitorDetailResponse res) {
        if (res.isCollected()) {
            mIftvCollection.setText(getString(R.string.icon_mine_collection));
            mIftvCollection.setTextColor(ThemeUtils.getSelectedColor());
        } else {
            mIftvCollection.setText(getString(R.string.icon_mine_collection_normal));
            mIftvCollection.setTextColor(ContextCompat.getColor(BaseApp.getAppInstance(), R.color.color6E7580));
        }
        VisitorDetailBaseInfo personRes = res.getPersonRes();
        // Without person info the header, avatar and labels stay unset, but the collection icon
        // and detail rows are still filled.
        if (personRes != null) {
            imUserName = personRes.getImUserName();
            visitorName = personRes.getPsjName();
            companyName = personRes.getPsjComName();
            headPortrait = personRes.getHeadPortrait();
            // Later business-circle, invite and collection actions use the id from the response,
            // not the one from the intent.
            actorId = personRes.getId();
            tvVisitorName.setText(visitorName);
            tvVisitorCompany.setText(companyName);
            tvVisitorJob.setText(personRes.getPsjRank());
            // The avatar uses one drawable for both placeholder and error and is centre-cropped,
            // with no circle transform.
            com.bumptech.glide.DrawableRequestBuilder requestBuilder = Glide
                    .with(this)
                    .load(personRes.getHeadPortrait());
            requestBuilder.placeholder(R.drawable.mrtx_icon);
            requestBuilder.error(R.drawable.mrtx_icon);
            requestBuilder.centerCrop();
            requestBuilder.into(ivVisitorLogo);
            List<Pair<String, List<String>>> allLabels = personRes.getAllLabels();
            addLabelGroups(tagRootView, allLabels);
        }
        //详细展示信息
        List<VisitorDetailInfo> details = res.getDetails();
        // Each detail entry becomes one ExhibitorDetailText, appended in list order; a null or
        // empty list adds none.
        if (details != null && details.size() > 0) {
            for (VisitorDetailInfo detailInfo : details) {
                ExhibitorDetailText detailText = new ExhibitorDetailText(this);
                detailText.setVisitorData(detailInfo);
                infoRootView.addView(detailText);
            }
        }
    }

    private void initPresenter() {
        presenter = new VisitorDetailPresenterImpl(this);
    }

    private void obtainIntent() {
        actorId = getIntent().getStringExtra("actor_id");
    }

    @Override
    public void onCollectionError(String errorMessage) {
        showToast(errorMessage);
    }

    @Override
    public void onDetailError(String errorMessage) {
        showToast(errorMessage);
    }

    @OnClick(R.id.tv_bottom_visitor_circle)
    public void onBusinessCircle(View view) {
        // Rapid repeat taps are dropped before anything else, here and in the other bottom
        // actions.
        if (ClickUtils.isFastClick()) {
            return;
        }
        // Without an actor id the tap is silently ignored.
        if (TextUtils.isEmpty(actorId)) {
            return;
        }
        StatisticsHelper.exhibitorBusinessCircleClick(this);
        Intent intent = new Intent(this, BusinessCircleActivity.class);
        intent.putExtra("visitorId", actorId);
        intent.putExtra("page_tag", "detail");
        startActivity(intent);
    }

    @OnClick(R.id.tv_bottom_im)
    public void onIM(View view) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        // The statistic is recorded before the checks, so taps that end in a toast are counted
        // too.
        StatisticsHelper.statisticsIM(actorId);
        // Chat needs both an account for the current user and an IM user name for the visitor, and
        // each missing one gives its own toast.
        if (TextUtils.isEmpty(MobUserHelper.getUserMobAccount())) {
            showToast(getResources().getString(R.string.exhibitor_consulting_unused));
            return;
        }

        if (TextUtils.isEmpty(imUserName)) {
            showToast(getResources().getString(R.string.exhibitor_consulting_offline));
            return;
        }
        // spliceImTitle is formatted with the visitor name and then the company name.
        String title = String.format(spliceImTitle, visitorName, companyName);
        // The conversation is stored with the same avatar and title before the chat opens.
        EFDBHelper.updateOrInsertIMConversation(
                headPortrait,
                title,
                imUserName);
        ChatActivity.start(this, imUserName, title);
    }

    @OnClick(R.id.tv_bottom_invite)
    public void onInvite(View view) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        StatisticsHelper.statisticsInvite(actorId);
        // Only a missing actor id blocks the invite; name, company, IM name and avatar may still
        // be null.
        if (TextUtils.isEmpty(actorId)) {
            showToast(mTipInviteUnable);
            return;
        }

        InvitationIntentExtra extra = new InvitationIntentExtra(actorId, companyName, visitorName, imUserName, headPortrait);
        InvitationEditActivity.start(this, extra);
    }

    @OnClick(R.id.visitor_detail_collection)
    public void onViewClicked() {
        if (visitorDetail == null) {
            return;
        }
        String collectionId = visitorDetail.getCollectionId();

        StatisticsHelper.statisticsCollect(actorId);
        // Passes the current flag; the local flag and icon change only in onCollectionSuccess.
        presenter.updateCollection(collectionId, actorId, visitorDetail.isCollected());
    }

    @Override
    public void onDetailLoaded(VisitorDetailResponse response) {
        // The content root is shown even for a null response. That case brings up the network
        // error view, whose retry calls loadDetail again.
        exhibitorDetailRoot.setVisibility(View.VISIBLE);
        if (response != null) {
            visitorDetail = response;
            bindVisitorDetail(response);
        } else {
            showNetErrorView(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadDetail();
                }
            });
        }
    }

    /**
     * Adds one inflated item per group, each with the group name and a tag flow of its labels; an
     * empty list adds nothing.
     */
    private void addLabelGroups(ViewGroup rootView, List<Pair<String, List<String>>> labelGroups) {
        if (!CollectionUtils.isEmpty(labelGroups)) {
            for (int i = 0, count = labelGroups.size(); i < count; i++) {
                Pair<String, List<String>> groupData = labelGroups.get(i);
                // Inflating with a null parent means the item root's layout attributes are not
                // applied as layout params.
                View view = LayoutInflater.from(this).inflate(R.layout.item_visitor_labels, null);
                TextView groupName = view.findViewById(R.id.tv_item_label_name);
                TagFlowLayout tagFlowLayout = view.findViewById(R.id.tag_item_label_tag);

                groupName.setText(groupData.first);
                bindTagFlow(groupData.second, tagFlowLayout);
                rootView.addView(view);
            }
        }
    }

    private void bindTagFlow(List<String> groupDataList, TagFlowLayout tagFlowLayout) {
        final LayoutInflater inflater = LayoutInflater.from(this);
        tagFlowLayout.setAdapter(new TagAdapter<String>(groupDataList) {
            @Override
            public View getView(FlowLayout parent, int position, String labelName) {
                // Each label view is inflated against the flow layout for its layout params but
                // not attached; the TagAdapter returns it for the flow to place.
                View inflate = inflater.inflate(R.layout.item_follow_label, tagFlowLayout, false);
                ((TextView) inflate.findViewById(R.id.tv_gzname)).setText(labelName);
                return inflate;
            }
        });
        // The flow layout is set non-clickable once its adapter is in place.
        tagFlowLayout.setClickable(false);
    }

    /**
     * The broadcast goes out first, then the local flag flips. A collected visitor becomes
     * uncollected with the grey outline glyph, and the reverse gives the filled glyph in the
     * selected colour.
     */
    @Override
    public void onCollectionSuccess() {
        BroadcastHelper.getInstance().sendBroadcast(this, "com.collection.success");
        if (visitorDetail.isCollected()) {
            visitorDetail.setCollected(false);
            mIftvCollection.setText(getString(R.string.icon_mine_collection_normal));
            mIftvCollection.setTextColor(ContextCompat.getColor(BaseApp.getAppInstance(), R.color.color6E7580));
        } else {
            visitorDetail.setCollected(true);
            mIftvCollection.setText(getString(R.string.icon_mine_collection));
            mIftvCollection.setTextColor(ThemeUtils.getSelectedColor());
        }
    }
}
