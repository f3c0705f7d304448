/*
 * Shows one visitor's profile. onCreate reads the "actor_id" extra and asks the presenter for
 * details. onDetailLoaded then fills the header, label groups and detail rows, and caches the
 * response and the flags that gate the bottom actions. The click handlers share that cached state.
 * Collection, invite and call do nothing until a response is cached, while the circle and IM
 * handlers check only actorId and their flags. toggleCollection is the view callback that flips
 * the cached collected state, and onNetError offers a retry that reruns loadDetail.
 */
package com.brivomex.imaster.exhibit.exhibitor.view.activity;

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
import com.brivomex.imaster.baselib.utils.ClickUtils;
import com.brivomex.imaster.baselib.utils.CollectionUtils;
import com.brivomex.imaster.baselib.utils.ThemeUtils;
import com.brivomex.imaster.exhibit.base.App;
import com.brivomex.imaster.exhibit.base.EFBaseActivity;
import com.brivomex.imaster.exhibit.common.FeatureConfig;
import com.brivomex.imaster.exhibit.config.model.CollectEvent;
import com.brivomex.imaster.exhibit.data.EFDBHelper;
import com.brivomex.imaster.exhibit.entity.InviteBean;
import com.brivomex.imaster.exhibit.mvp.AudienceDetailPresenter;
import com.brivomex.imaster.exhibit.mvp.AudienceDetailView;
import com.brivomex.imaster.exhibit.mvp.audience.AudienceDetailPresenterImpl;
import com.brivomex.imaster.exhibit.mine.managebusinesscircle.view.BusinessCircleActivity;
import com.brivomex.imaster.exhibit.model.response.VisitorDetailBaseInfo;
import com.brivomex.imaster.exhibit.model.response.VisitorDetailInfo;
import com.brivomex.imaster.exhibit.model.response.VisitorDetailResponse;
import com.brivomex.imaster.exhibit.utils.GlideCircleTransform;
import com.brivomex.imaster.exhibit.utils.IntentUtils;
import com.brivomex.imaster.exhibit.utils.broadcast.BroadcastHelper;
import com.brivomex.imaster.exhibit.utils.statistics.StatisticsHelper;
import com.brivomex.imaster.exhibit.widget.ExhibitorDetailText;
import com.brivomex.imaster.exhibit.widget.IconFontTextView;
import com.brivomex.imaster.jingdong.R;
import com.brivomex.imaster.moblib.ui.ChatActivity;
import com.liu.languagelib.LanguageUtils;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * 观众详情
 */
public class AudienceDetailActivity extends EFBaseActivity implements AudienceDetailView {
    /**
     * Container for the whole profile; onDetailLoaded makes it visible whenever a result arrives,
     * whether or not the response is null.
     */
    @BindView(R.id.exhibitor_detail_root)
    AutoLinearLayout exhibitorDetailRoot;
    /**
     * Returned by ButterKnife.bind in onCreate and released in onDestroy, which clears the bound
     * view fields.
     */
    private Unbinder unbinder;

    @BindView(R.id.iv_visitor_logo)
    ImageView ivVisitorLogo;

    @BindView(R.id.tv_visitor_name)
    TextView tvVisitorName;

    @BindView(R.id.tv_visitor_job)
    TextView tvVisitorJob;

    @BindView(R.id.tv_visitor_company)
    TextView tvVisitorCompany;

    @BindView(R.id.tv_icon_circle)
    TextView tvIconCircle;

    @BindView(R.id.tv_circle)
    TextView tvCircle;

    @BindView(R.id.tv_icon_im)
    TextView tvIconIm;

    @BindView(R.id.tv_im)
    TextView tvIm;

    @BindView(R.id.tv_icon_invite)
    TextView tvIconInvite;

    @BindView(R.id.tv_invite)
    TextView tvInvite;

    @BindView(R.id.tv_bottom_call_phone)
    TextView tvCall;

    /**
     * Its glyph and color mirror detailResponse.isCollected(): bindDetail sets them on load and
     * toggleCollection flips them.
     */
    @BindView(R.id.tv_bottom_collection)
    IconFontTextView mIvCollection;

    /**
     * Receives one inflated row per label group from addLabels; every bindDetail call appends to
     * its existing children.
     */
    @BindView(R.id.tag_root_view)
    AutoLinearLayout tagRootView;

    /**
     * Receives one ExhibitorDetailText per detail entry; rows are appended on each bindDetail
     * call.
     */
    @BindView(R.id.info_root_view)
    AutoLinearLayout infoRootView;

    @BindString(R.string.web_visitor_profile_title)
    String mTitleName;

    @BindString(R.string.work_invite_unable)
    String mTipInviteUnable;

    @BindString(R.string.dialog_btnok)
    String mDialogConfirm;

    @BindString(R.string.toast_collection_add_success)
    String mCollectionSuccess;

    @BindString(R.string.toast_collection_remove_success)
    String mRemoveSuccess;

    /**
     * Used as a format string in onIM, with visitorName and companyName as its arguments, to build
     * the chat title.
     */
    @BindString(R.string.title_im)
    String spliceImTitle;

    private AudienceDetailPresenter presenter;
    /**
     * These three flags are copied from the response in bindDetail and stay false until a detail
     * has loaded; a true value greys the matching button and makes its handler return early.
     */
    private boolean disableCircle;
    private boolean disableIm;
    private boolean invite;

    /**
     * Starts as the intent extra and is overwritten in bindDetail by personRes.getId(), so
     * handlers after loading use the id from the response.
     */
    private String actorId;
    private VisitorDetailResponse detailResponse;
    /**
     * These four fields are cached from personRes in bindDetail and stay null before that; onIM
     * and onInvite pass them on.
     */
    private String imUserName;
    private String visitorName;
    private String companyName;
    private String headPortrait;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audience_detail);
        unbinder = ButterKnife.bind(this);
        initPresenter();
        obtainIntent();
        initViews();
        loadDetail();
        tvCall.setBackground(ThemeUtils.getThemeDrawable(App.getInstance()));

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Views are unbound before the presenter is destroyed.
        unbinder.unbind();
        presenter.destroy();
    }

    private void initPresenter() {
        presenter = new AudienceDetailPresenterImpl(this);
    }
    private void obtainIntent() {
        actorId = getIntent().getStringExtra("actor_id");
    }

    private void initViews() {
        FeatureConfig.isImEnabled();
        StatisticsHelper.exhibitorDetailEnterAgain(this);
        presenter = new AudienceDetailPresenterImpl(this);
        initToolbar(com.hyphenate.easeui.R.drawable.back, mTitleName, true)
                .setNavigationOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        initSubTitleName(mTitleName);
    }

    /**
     * Shows the loading view and then requests the detail for the current actorId; onNetError's
     * retry calls this again.
     */
    private void loadDetail() {
        showLoadingView();
        presenter.fetchDetail(actorId);
    }

    @Override
    public void onDetailLoaded(VisitorDetailResponse response) {
        exhibitorDetailRoot.setVisibility(View.VISIBLE);
        // A null response shows the no-data view and leaves any earlier detailResponse in place.
        if (response != null) {
            hiddenEmptyView();
            this.detailResponse = response;
            bindDetail(response);
        } else {
            showNoneDataView();
        }
    }

    @Override
    public void showMessage(String s) {
        showToast(s);
    }

    @Override
    public void onNetError(String s) {
        hiddenEmptyView();
        // Tapping the error view retries the whole load.
        showNetErrorView(v -> {
            loadDetail();
        });
    }

    @Override
    public void toggleCollection() {
        BroadcastHelper.getInstance().sendBroadcast(this, "com.collection.success");
        if (detailResponse.isCollected()) {
            detailResponse.setCollected(false);
            mIvCollection.setText(R.string.icon_mine_collection_normal);
            mIvCollection.setTextColor(ContextCompat.getColor(App.getInstance(), R.color.color0F1826));
            // The false flag reports a removal; the branch below posts true for an addition.
            EventBus.getDefault().post(new CollectEvent("TYPE_VISTOR", false, ""));
        } else {
            detailResponse.setCollected(true);
            mIvCollection.setText(R.string.icon_mine_collection);
            mIvCollection.setTextColor(ThemeUtils.getThemeColor());
            EventBus.getDefault().post(new CollectEvent("TYPE_VISTOR", true, ""));
        }

    }

    @OnClick(R.id.tv_bottom_im)
    public void onIM(View view) {
        // Taps judged too fast are dropped before any statistic is recorded.
        if(ClickUtils.isFastClick()) {
            return;
        }
        // The statistic is recorded even when IM is disabled, because the disable check comes
        // after it.
        StatisticsHelper.statisticsIM(actorId);
        if (disableIm) {
            return;
        }
        String format = String.format(spliceImTitle, visitorName, companyName);
        // Stores or updates the local conversation entry with avatar, title and IM user name
        // before opening the chat with the same name and title.
        EFDBHelper.updateOrInsertIMConversation(headPortrait, format, imUserName);
        ChatActivity.start(this, imUserName, format);
    }

    @OnClick(R.id.tv_bottom_invite)
    public void onInvite(View view) {
        if(ClickUtils.isFastClick()) {
            return;
        }
        StatisticsHelper.statisticsInvite(actorId);
        // A missing actorId shows a toast, and this check runs before the invite flag is looked
        // at.
        if (TextUtils.isEmpty(actorId)) {
            showToast(mTipInviteUnable);
            return;
        }
        // When the response's invite flag is set the tap does nothing; bindDetail greys the button
        // in that case.
        if (invite) {
            return;
        }
        if (detailResponse == null || detailResponse.getPersonRes() == null) {
            return;
        }
        InviteBean inviteBean = new InviteBean(actorId, companyName, visitorName, imUserName, headPortrait);
        // The user account id is passed alongside the bean rather than inside it.
        IntentUtils.showInviteTip(this, detailResponse.getPersonRes().getUserAccountId(), inviteBean);
    }

    @OnClick(R.id.tv_bottom_call_phone)
    public void onCallPhoen(View view) {
        if(ClickUtils.isFastClick()) {
            return;
        }
        // Calling requires loaded person info, because the account id comes from it.
        if (detailResponse == null || detailResponse.getPersonRes() == null) {
            return;
        }
        IntentUtils.showTranslucentNotice(this,detailResponse.getPersonRes().getUserAccountId());
    }

    @OnClick(R.id.tv_bottom_visitor_circle)
    public void onBusinessCircle(View view) {
        if(ClickUtils.isFastClick()) {
            return;
        }
        if (TextUtils.isEmpty(actorId)) {
            return;
        }
        if (disableCircle) {
            return;
        }
        //观众圈,统计
        StatisticsHelper.exhibitorCircleClick(this);

        // The circle screen receives the actor id under "actorId" and "page_tag" set to "detail".
        Intent circleIntent = new Intent(this, BusinessCircleActivity.class);
        circleIntent.putExtra("actorId", actorId);
        circleIntent.putExtra("page_tag", "detail");
        startActivity(circleIntent);
    }

    @OnClick(R.id.layout_bottom_collection)
    public void onViewClicked() {
        // The cached response is still null before loading finishes, so taps then do nothing.
        VisitorDetailResponse detailResponse = this.detailResponse;
        if (detailResponse == null) {
            return;
        }
        String collectionId = detailResponse.getCollectionId();
        StatisticsHelper.statisticsCollect(actorId);
        // Passes the current collected flag along with the ids; toggleCollection later flips the
        // cached value.
        presenter.collect(collectionId, actorId, this.detailResponse.isCollected());
    }

    private void bindDetail(VisitorDetailResponse response) {
        if (response.isCollected()) {
            mIvCollection.setText(R.string.icon_mine_collection);
            mIvCollection.setTextColor(ThemeUtils.getThemeColor());
        } else {
            mIvCollection.setText(R.string.icon_mine_collection_normal);
            mIvCollection.setTextColor(ContextCompat.getColor(App.getInstance(), R.color.color0F1826));
        }

        // Each flag picks colorInvaild for both the icon and the label when set, and the normal
        // icon and label colors otherwise.
        disableCircle = response.isDisableCircle();
        invite = response.isInvite();
        disableIm = response.isDisableIm();
        if (disableCircle) {
            tvIconCircle.setTextColor(ContextCompat.getColor(App.getInstance(), R.color.colorInvaild));
            tvCircle.setTextColor(ContextCompat.getColor(App.getInstance(), R.color.colorInvaild));
        } else {
            tvIconCircle.setTextColor(ContextCompat.getColor(App.getInstance(), R.color.color0F1826));
            tvCircle.setTextColor(ContextCompat.getColor(App.getInstance(), R.color.color6E7580));
        }
        if (invite) {
            tvIconInvite.setTextColor(ContextCompat.getColor(App.getInstance(), R.color.colorInvaild));
            tvInvite.setTextColor(ContextCompat.getColor(App.getInstance(), R.color.colorInvaild));
        } else {
            tvIconInvite.setTextColor(ContextCompat.getColor(App.getInstance(), R.color.color0F1826));
            tvInvite.setTextColor(ContextCompat.getColor(App.getInstance(), R.color.color6E7580));
        }
        if (disableIm) {
            tvIconIm.setTextColor(ContextCompat.getColor(App.getInstance(), R.color.colorInvaild));
            tvIm.setTextColor(ContextCompat.getColor(App.getInstance(), R.color.colorInvaild));
        } else {
            tvIconIm.setTextColor(ContextCompat.getColor(App.getInstance(), R.color.color0F1826));
            tvIm.setTextColor(ContextCompat.getColor(App.getInstance(), R.color.color6E7580));
        }

        VisitorDetailBaseInfo personRes = response.getPersonRes();
        if (personRes != null) {
            imUserName = personRes.getImUserName();
            visitorName = personRes.getPsjName();
            // In a Chinese locale the Chinese company name is used; otherwise the English name is
            // used, falling back to the Chinese one when empty. For example, an English name of ""
            // with a Chinese name "X" gives "X".
            if(LanguageUtils.isChineseLanguage(this)){
                companyName = personRes.getPsjComName();
            }else{
                companyName = personRes.getPsjComEName();
                if(TextUtils.isEmpty(companyName)){
                    companyName = personRes.getPsjComName();
                }
            }
            headPortrait = personRes.getHeadPortrait();
            // Replaces the intent's actorId with the id from the response.
            actorId = personRes.getId();
            tvVisitorName.setText(visitorName);
            tvVisitorCompany.setText(companyName);

            tvVisitorJob.setText(personRes.getPsjRank());
            // The avatar loads with the same placeholder while loading and on error, is
            // center-cropped, then made circular by GlideCircleTransform.
            com.bumptech.glide.DrawableRequestBuilder builder = Glide.with(this).load(personRes.getHeadPortrait());
            builder.placeholder(R.drawable.icon_user_circle_placeholder);
            builder.error(R.drawable.icon_user_circle_placeholder);
            builder.centerCrop();
            builder.bitmapTransform(new com.bumptech.glide.load.Transformation[]{new GlideCircleTransform(App.getInstance().getApplicationContext())});
            builder.into(ivVisitorLogo);

            // In each pair, first is the group title and second is that group's tag texts.
            List<Pair<String, List<String>>> pairs = personRes.getAllLabels();
            addLabels(tagRootView, pairs);
        }

        List<VisitorDetailInfo> details = response.getDetails();
        // A null or empty detail list adds no rows.
        if (details != null && details.size() > 0) {
            for (VisitorDetailInfo info : details) {
                ExhibitorDetailText detailText = new ExhibitorDetailText(this);
                detailText.setVisitorData(info);
                infoRootView.addView(detailText);
            }
        }
    }


    /**
     * Inflates one label row per pair, sets its title, fills its TagFlowLayout through bindTags,
     * and appends it to parent; an empty list adds nothing.
     */
    private void addLabels(ViewGroup parent, List<Pair<String, List<String>>> data) {
        if (CollectionUtils.isEmpty(data)) {
            return;
        }
        int size = data.size();
        int i = 0;
        for (; i < size; i++) {
            Pair<String, List<String>> pair = data.get(i);
            View root = LayoutInflater.from(this).inflate(R.layout.item_visitor_labels, null);
            TextView name = (TextView) root.findViewById(R.id.tv_item_label_name);
            TagFlowLayout flowLayout = (TagFlowLayout) root.findViewById(R.id.tag_item_label_tag);
            name.setText(pair.first);
            bindTags(pair.second, flowLayout);
            parent.addView(root);
        }
    }


    /**
     * Installs an adapter that inflates one item_follow_label view per tag string, and turns off
     * clicks on the flow layout.
     */
    private void bindTags(List<String> tags, TagFlowLayout parent) {
        LayoutInflater inflater = LayoutInflater.from(this);
        parent.setAdapter(new TagAdapter<String>(tags) {
            @Override
            public View getView(FlowLayout flowLayout, int position, String o) {
                // The view is not attached here, because the adapter returns it for the flow
                // layout to add.
                View root = inflater.inflate(R.layout.item_follow_label, parent, false);
                TextView textView = (TextView) root.findViewById(R.id.tv_gzname);
                textView.setText(o);
                return root;
            }
        });
        parent.setClickable(false);
    }
}
