/*
 * Turns taps on home, mine-page and banner entries into navigation: app screens, the in-app web
 * view, external apps, the dialer or mail, or a background exhibition switch. The three adapters
 * copy their models into a FuncEntity and pass it to intentToParseFunc. That method tests the
 * entity's kind in a fixed order, then its urlType strings, and acts on the first match only. Many
 * branches first run UserCheckUtils registration checks or UserHelper role checks, and stop if
 * these say so. intentToVisitorDetail does not open its screen itself: it hands a join point and
 * an IntentUtilsClosure to StatisticsTrace, whose around advice reaches openAudienceDetail through
 * the closure.
 */
package com.brivomex.imaster.exhibit.utils;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.brivomex.imaster.baselib.utils.ClickUtils;
import com.brivomex.imaster.baselib.utils.LogUtils;
import com.brivomex.imaster.baselib.utils.JsonUtils;
import com.brivomex.imaster.baselib.utils.PermissionUtils;
import com.brivomex.imaster.baselib.utils.ToastUtils;
import com.brivomex.imaster.baselib.utils.async.AsyncDataManager;
import com.brivomex.imaster.exhibit.BooleanConstants;
import com.brivomex.imaster.exhibit.account.view.activity.SelectCharacterActivity;
import com.brivomex.imaster.exhibit.account.view.activity.SelectExhibitionActivity;
import com.brivomex.imaster.exhibit.base.App;
import com.brivomex.imaster.exhibit.common.EFWebViewActivity;
import com.brivomex.imaster.exhibit.common.contract.LoginHost;
import com.brivomex.imaster.exhibit.common.dialog.LoginDialog;
import com.brivomex.imaster.exhibit.config.model.HomeBannerModel;
import com.brivomex.imaster.exhibit.config.model.MessageEvent;
import com.brivomex.imaster.exhibit.config.model.MineFunctionModel;
import com.brivomex.imaster.exhibit.data.EFDBHelper;
import com.brivomex.imaster.exhibit.data.LocalHelper;
import com.brivomex.imaster.exhibit.data.UserHelper;
import com.brivomex.imaster.exhibit.data.UserTemHelper;
import com.brivomex.imaster.exhibit.data.callback.EFDataCallback;
import com.brivomex.imaster.exhibit.data.task.UserInfoTask;
import com.brivomex.imaster.exhibit.email.AppConfigManager;
import com.brivomex.imaster.exhibit.entity.InviteBean;
import com.brivomex.imaster.exhibit.entity.MainIndexFunc;
import com.brivomex.imaster.exhibit.exhibit.view.activity.ExhibitDetailActivity;
import com.brivomex.imaster.exhibit.exhibit.view.activity.RegistrationResultActivity;
import com.brivomex.imaster.exhibit.exhibitor.view.activity.AudienceDetailActivity;
import com.brivomex.imaster.exhibit.exhibitor.view.activity.ExhibitionInterActorActivity;
import com.brivomex.imaster.exhibit.exhibitor.view.activity.ExhibitorDetailActivity;
import com.brivomex.imaster.exhibit.filter.view.FilterV2Activity;
import com.brivomex.imaster.exhibit.index.view.FindActorActivity;
import com.brivomex.imaster.exhibit.main.view.MainActivity;
import com.brivomex.imaster.exhibit.meeting.view.MeetingDetailActivity;
import com.brivomex.imaster.exhibit.meeting.view.MeetingMineActivity;
import com.brivomex.imaster.exhibit.message.exhibitors.view.activity.ExhibitorsActivity;
import com.brivomex.imaster.exhibit.message.notification.view.activity.NotifyPageActivity;
import com.brivomex.imaster.exhibit.mine.collection.view.CollectionAudienceActivity;
import com.brivomex.imaster.exhibit.mine.collection.view.CollectionExhibitorActivity;
import com.brivomex.imaster.exhibit.mine.company.activity.ReceptionistListActivity;
import com.brivomex.imaster.exhibit.mine.invitationcard.InvitationCardActivity;
import com.brivomex.imaster.exhibit.mine.managebusinesscircle.view.BusinessCircleActivity;
import com.brivomex.imaster.exhibit.mine.manageexhibit.view.ManageExhibitActivity;
import com.brivomex.imaster.exhibit.mine.manageinvite.activity.InviteManageActivity;
import com.brivomex.imaster.exhibit.mine.manual.ManualActivity;
import com.brivomex.imaster.exhibit.mine.manual.ManualPresenterImpl;
import com.brivomex.imaster.exhibit.mine.manual.ManualView;
import com.brivomex.imaster.exhibit.mine.schedule.view.ScheduleActivity;
import com.brivomex.imaster.exhibit.mine.voucher.view.activity.VoucherListActivity;
import com.brivomex.imaster.exhibit.model.FuncEntity;
import com.brivomex.imaster.exhibit.model.request.BaseNewRequest;
import com.brivomex.imaster.exhibit.model.request.ExhIdRequest;
import com.brivomex.imaster.exhibit.model.request.ExhibitionLoginRequest;
import com.brivomex.imaster.exhibit.model.response.CustomerServiceResponse;
import com.brivomex.imaster.exhibit.model.response.ExhibitorListData;
import com.brivomex.imaster.exhibit.model.response.InviteListData;
import com.brivomex.imaster.exhibit.model.response.LoginResponse;
import com.brivomex.imaster.exhibit.model.response.SourceObtainManualResponse;
import com.brivomex.imaster.exhibit.news.view.ExhibitionNewsActivity;
import com.brivomex.imaster.exhibit.phone.TranslucentActivity;
import com.brivomex.imaster.exhibit.point.Statistics;
import com.brivomex.imaster.exhibit.point.StatisticsAction;
import com.brivomex.imaster.exhibit.point.StatisticsTrace;
import com.brivomex.imaster.exhibit.tlive.qcloud.xiaozhibo.main.videolist.view.TCMainActivity;
import com.brivomex.imaster.exhibit.utils.statistics.StatisticsHelper;
import com.brivomex.imaster.jingdong.R;
import com.brivomex.imaster.moblib.ChatClient;
import com.brivomex.imaster.moblib.ui.ChatActivity;

import org.aspectj.runtime.reflect.Factory;

import java.lang.annotation.Annotation;

import okhttp3.Headers;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.greenrobot.eventbus.EventBus;

public class IntentUtils {
    /**
     * Describes the execution of intentToVisitorDetail; the static block sets it before any call
     * can build a join point from it.
     */
    private static JoinPoint.StaticPart visitorDetailStaticPart = null;
    private static Annotation visitorDetailAnnotation;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory;
        // Records the name, declaring class, parameter types and names, and void return of
        // intentToVisitorDetail, so these strings must stay in step with that method's real
        // signature.
        visitorDetailStaticPart = (factory = new Factory("IntentUtils.java", IntentUtils.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("9", "intentToVisitorDetail", "com.brivomex.imaster.exhibit.utils.IntentUtils",
                "android.content.Context:java.lang.String", "context:visitorId", "", "void"), 120);
    }

    /**
     * Returns silently on a null context; otherwise starts TranslucentActivity with mode 4 and the
     * given text.
     */
    public static void showTranslucentNotice(Context context, String content) {
        if (context == null) {
            return;
        }
        TranslucentActivity.Companion.start(context, 4, content);
    }

    // The method name must match the reflective annotation lookup below.
    @Statistics(function = StatisticsAction.STATISTIC_DETAIL_VISOTR)
    public static void intentToVisitorDetail(Context context, String visitorId) {
        // State order matters: context, visitorId and the join point go at indices 0, 1 and 2
        // because IntentUtilsClosure.run reads them back by those positions. The audience screen
        // opens only if StatisticsTrace's around advice proceeds through the closure.
        try {
            JoinPoint joinPoint = Factory.makeJP(visitorDetailStaticPart, null, null, context, visitorId);
            StatisticsTrace trace = StatisticsTrace.aspectOf();
            Object[] state = {context, visitorId, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new IntentUtilsClosure(state).linkClosureAndJoinPoint(65536);
            Annotation annotation = visitorDetailAnnotation;
            // getDeclaredMethod throws NoSuchMethodException if the method's name or parameter
            // types change, and that exception then reaches the caller through rethrow.
            if (annotation == null) {
                annotation = IntentUtils.class.getDeclaredMethod("intentToVisitorDetail", Context.class, String.class).getAnnotation(Statistics.class);
                visitorDetailAnnotation = annotation;
            }
            trace.aroundJoinPoint(proceedingJoinPoint, (Statistics) annotation);
        } catch (Throwable thrown) {
            // rethrow never returns; the throw only satisfies Java's flow rules, so any Throwable,
            // checked or not, reaches the caller unchanged.
            throw rethrow(thrown);
        }
    }

    /**
     * Starts mode 5 only when both context and bean are non-null; content itself may be null.
     */
    public static void showInviteTip(Context context, String content, InviteBean bean) {
        if (context != null && bean != null) {
            TranslucentActivity.Companion.start(context, 5, content, bean);
        }
    }

    /**
     * Reached from IntentUtilsClosure.run. The exhibitor registration check runs before the null
     * checks, and a true result leaves the screen unopened.
     */
    static final void openAudienceDetail(Context context, String visitorId, JoinPoint joinPoint) {
        if (UserCheckUtils.ensureExhibitorRegistered(context)) {
            return;
        }
        if (context == null || visitorId == null) {
            return;
        }
        Intent intent = new Intent(context, AudienceDetailActivity.class);
        // The visitor id travels under the "actor_id" key.
        intent.putExtra("actor_id", visitorId);
        context.startActivity(intent);
    }

    public static void intentToExhibitorDetailById(Context context, String actorId) {
        if (context == null || actorId == null) {
            return;
        }
        ExhibitorDetailActivity.start(context, actorId);
    }

    public static void intentToExhibitorDetail(Context context, ExhibitorListData data) {
        if (context == null || data == null) {
            return;
        }
        // The launch uses getId(), and a null id is a silent no-op.
        String actorId = data.getId();
        if (actorId == null) {
            return;
        }
        ExhibitorDetailActivity.start(context, actorId);
    }

    /**
     * Copies the logo, IM name, name and actor id into a new ExhibitorListData, then reuses
     * intentToExhibitorDetail, which launches with that object's getId().
     */
    public static void intentToInviteDetail(Context context, InviteListData inviteListData) {
        if (context == null || inviteListData == null) {
            return;
        }
        ExhibitorListData data = new ExhibitorListData();
        data.setAtrLogo(inviteListData.getLogo());
        data.setImUserName(inviteListData.getImUserName());
        data.setAtrName(inviteListData.getActor());
        data.setActorId(inviteListData.getActorId());

        intentToExhibitorDetail(context, data);
    }

    public static void intentToMainFunc(Context context, MainIndexFunc mainIndexFunc) {
        // A null context is not checked here; intentToParseFunc rejects it later.
        if (mainIndexFunc == null) {
            return;
        }
        FuncEntity entity = new FuncEntity();
        entity.setInClass(mainIndexFunc.getInClass());
        entity.setTitle(mainIndexFunc.getTitle());
        entity.setUrl(mainIndexFunc.getUrl());
        entity.setUrlType(mainIndexFunc.getUrlType());

        intentToParseFunc(context, entity);
    }

    public static void intentToMineFunc(Context context, MineFunctionModel model) {
        if (model == null) {
            return;
        }
        FuncEntity entity = new FuncEntity();
        entity.setInClass(model.getInClass());
        entity.setTitle(model.getTitle());
        entity.setUrl(model.getUrl());
        entity.setUrlType(model.getUrlType());

        intentToParseFunc(context, entity);
    }

    /**
     * The banner url goes into both url and inClass, so banners of the inner- or outer-URL kind
     * open that link: inClass is what those branches read. The banner id is carried too.
     */
    public static void intentToBannerFunc(Context context, HomeBannerModel model) {
        if (model == null) {
            return;
        }
        FuncEntity entity = new FuncEntity();
        entity.setTitle(model.getTitle());
        entity.setUrl(model.getUrl());
        entity.setInClass(model.getUrl());
        entity.setUrlType(model.getUrlType());

        entity.setId(model.getId());

        intentToParseFunc(context, entity);
    }

    public static void intentToParseFunc(Context context, FuncEntity entity) {
        // Logs before the null checks, so a null entity is logged as well.
        LogUtils.debug("intentToParseFunc " + JsonUtils.toJson(entity));
        if (entity == null || context == null) {
            return;
        }

        // Inner URLs open inClass, not url, in EFWebViewActivity under the entity's title; an
        // empty inClass does nothing.
        if (entity.isInnerUrl()) {
            if (TextUtils.isEmpty(entity.getInClass())) {
                return;
            }
            EFWebViewActivity.startWebView(context, entity.getInClass(), entity.getTitle());
            return;
        }


        if (entity.isOuterUrl()) {
            if (TextUtils.isEmpty(entity.getInClass())) {
                return;
            }
            // If the ACTION_VIEW start throws, for example ActivityNotFoundException when no app
            // handles the URI, the same string opens in the in-app web view instead.
            try {
                Uri content_url = Uri.parse(entity.getInClass());
                Intent intent = new Intent(Intent.ACTION_VIEW, content_url);
                context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
                EFWebViewActivity.startWebView(context, entity.getInClass(), entity.getTitle());
            }
            return;
        }

        // Keyword routing: inClass is compared with exact, case-sensitive strings. A keyword
        // matching none of them falls through to the final return and opens nothing, and the kinds
        // tested later are not tried.
        if (entity.isInnerClass()) {
            if (TextUtils.isEmpty(entity.getInClass())) {
                return;
            }
            // Tab tags switch tabs in place when already inside MainActivity; otherwise
            // MainActivity starts with the tag under "tagName".
            if (entity.checkInnerClass()) {
                if (context instanceof MainActivity) {
                    ((MainActivity) context).selectTabByTag(entity.getInClass());
                } else {
                    Intent intent = new Intent(context, MainActivity.class);
                    intent.putExtra("tagName", entity.getInClass());
                    context.startActivity(intent);
                }
                return;
            }
            // The audience registration check runs first, then the exhibitor one; either returning
            // true stops. Mode 7 gets empty text.
            if (TextUtils.equals(entity.getInClass(), "ChestCard")) {
                StatisticsHelper.myHomeCollectClick(context);

                if (UserCheckUtils.handleAudienceRegistration(context)) {
                    return;
                }

                if (UserCheckUtils.ensureExhibitorRegistered(context)) {
                    return;
                }

                TranslucentActivity.Companion.start(context, 7, (CharSequence) "");
                return;
            }

            if (TextUtils.equals(entity.getInClass(), "HeadLine")) {
                StatisticsHelper.newsClick(context);
                context.startActivity(new Intent(context, ExhibitionNewsActivity.class));
                return;
            }
            if (TextUtils.equals(entity.getInClass(), "mySchedule")) {
                context.startActivity(new Intent(context, ScheduleActivity.class));
                return;
            }
            if (TextUtils.equals(entity.getInClass(), "invitatManage")) {
                StatisticsHelper.inviteManageClick(context);
                context.startActivity(new Intent(context, InviteManageActivity.class));
                return;
            }
            if (TextUtils.equals(entity.getInClass(), "CommercialManage")) {

                // Only non-audience users go through the exhibitor registration check; audience
                // users go straight on.
                if (!UserHelper.getInstance().isAudience()) {
                    if (UserCheckUtils.ensureExhibitorRegistered(context)) {
                        return;
                    }
                }

                StatisticsHelper.tradeManageClick(context);

                Intent intent = new Intent(context, BusinessCircleActivity.class);
                intent.putExtra("page_tag", "mine");

                context.startActivity(intent);
                return;
            }

            if (TextUtils.equals(entity.getInClass(), "PublishCommercial")) {
                // The fast-click guard comes before the checks, so a rapid second tap is dropped
                // without prompting.
                if (ClickUtils.isFastClick()) {
                    return;
                }

                if (UserCheckUtils.handleAudienceRegistration(context)) {
                    return;
                }

                if (!UserHelper.getInstance().isAudience()) {
                    if (UserCheckUtils.ensureExhibitorRegistered(context)) {
                        return;
                    }
                }

                StatisticsHelper.postTradeCycleClick(context);

                // When DISABLED is set, the mode 8 notice with the limit message replaces the
                // filter page. Otherwise pageId is 12 for audience users and 13 for everyone else.
                if (BooleanConstants.DISABLED) {
                    TranslucentActivity.Companion.start(context, 8, (CharSequence) context.getString(R.string.shangmaiquan_limit_msg));
                } else {
                    Intent tradeIntent = new Intent(context, FilterV2Activity.class);
                    tradeIntent.putExtra("pageId", UserHelper.getInstance().isAudience() ? 12 : 13);
                    context.startActivity(tradeIntent);
                }
                return;
            }
            if (TextUtils.equals(entity.getInClass(), "CustomerServiceOnline")) {
                if (UserCheckUtils.handleAudienceRegistration(context)) {
                    return;
                }

                if (!UserHelper.getInstance().isAudience()) {
                    if (UserCheckUtils.ensureExhibitorRegistered(context)) {
                        return;
                    }
                }

                CustomerServiceResponse data = LocalHelper.getCustomerServiceData();
                // Without cached customer service data, or with an empty account, a LoginDialog is
                // shown only when the context implements LoginHost; other contexts get nothing.
                if (data == null) {
                    if (context instanceof LoginHost) {
                        new LoginDialog((LoginHost) context).show();
                    }
                    return;
                }
                String account = data.getEasemobAccount();
                String displayName = data.getName();
                String avatar = data.getHeadPortrait();

                if (TextUtils.isEmpty(account)) {
                    if (context instanceof LoginHost) {
                        new LoginDialog((LoginHost) context).show();
                    }
                    return;
                }


                // The conversation is stored and the IM user info requested, under the lower-cased
                // account, before the chat opens.
                EFDBHelper.updateOrInsertIMConversation(avatar, displayName, account);
                ChatClient.getInstance().loadUserInfo(new String[]{account.toLowerCase()});
                ChatActivity.start(context, account, displayName);
                return;
            }
            if (TextUtils.equals(entity.getInClass(), "CustmerServiceHotline")) {

                // The permission request below needs an Activity, so other contexts return without
                // action.
                if (!(context instanceof Activity)) {
                    return;
                }

                // Kept in a final one-element array so the permission callback can read it.
                final String[] hotline = {AppConfigManager.getConfigData().getCustomServiceTelephone()};
                // A value containing '@' is treated as an email address and opened with
                // ACTION_SENDTO; a failure is only logged.
                if (!TextUtils.isEmpty(hotline[0]) && hotline[0].contains("@")) {
                    try {
                        Uri content_url = Uri.parse("mailto: " + hotline[0]);
                        Intent intent = new Intent(Intent.ACTION_SENDTO, content_url);
                        context.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return;
                }
                // Otherwise asks for CALL_PHONE with request code 100. On grant the dialer opens
                // with a tel: URI holding the number; an empty number or a denial does nothing.
                PermissionUtils.requestPermissions((Activity) context, 100, new String[]{Manifest.permission.CALL_PHONE}, new PermissionUtils.PermissionCallback() {
                    @Override
                    public void onPermissionGranted() {
                        if (TextUtils.isEmpty(hotline[0])) {
                            return;
                        }
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_DIAL);
                        Uri data = Uri.parse("tel:" + hotline[0]);
                        intent.setData(data);
                        try {
                            context.startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onPermissionDenied() {

                    }
                });
                return;
            }


            if (TextUtils.equals(entity.getInClass(), "CLASS_SHANGMAIQUAN")) {

                // Here the exhibitor check for non-audience users runs before the audience
                // registration check.
                if (!UserHelper.getInstance().isAudience()) {
                    if (UserCheckUtils.ensureExhibitorRegistered(context)) {
                        return;
                    }
                }

                if (UserCheckUtils.handleAudienceRegistration(context)) {
                    return;
                }

                StatisticsHelper.tradeManageClick(context);
                context.startActivity(new Intent(context, ExhibitorsActivity.class));
                return;
            }

            if (TextUtils.equals(entity.getInClass(), "ProductManage")) {
                // Audience users are ignored. Others reload user info with UserInfoTask, and the
                // screen opens in onDone whatever data came back, using the captured context.
                if (UserHelper.getInstance().isAudience()) {
                    return;
                }
                AsyncDataManager.getInstance().loadAsync(new UserInfoTask(), new AsyncDataManager.OnDataLoadDoneListener() {
                    @Override
                    public void onDone(final Object data) {
                        StatisticsHelper.employeeClick(context);
                        context.startActivity(new Intent(context, ManageExhibitActivity.class));
                    }
                });
                return;
            }

            if (TextUtils.equals(entity.getInClass(), "ExhibitorsRegistration")) {
                context.startActivity(new Intent(context, ExhibitionInterActorActivity.class));
                return;
            }


            if (TextUtils.equals(entity.getInClass(), "Notice")) {
                StatisticsHelper.myHomeCollectClick(context);
                context.startActivity(new Intent(context, NotifyPageActivity.class));
                return;
            }
            if (TextUtils.equals(entity.getInClass(), "EmployeeManage")) {
                // Same gate and async user-info reload as ProductManage, ending in the
                // receptionist list.
                if (UserHelper.getInstance().isAudience()) {
                    return;
                }
                AsyncDataManager.getInstance().loadAsync(new UserInfoTask(), new AsyncDataManager.OnDataLoadDoneListener() {
                    @Override
                    public void onDone(final Object data) {
                        StatisticsHelper.employeeClick(context);
                        context.startActivity(new Intent(context, ReceptionistListActivity.class));
                    }
                });

                return;
            }

            if (TextUtils.equals(entity.getInClass(), "preRegister")) {
                if (!UserHelper.getInstance().isAudience()) {
                    return;
                }
                // Only audience users reach this. When isPreRegistrationLater is true and the
                // current user has not fully paid, the temporary questionnaire flag and face photo
                // are reset before routing to visitor registration with "limitIdle". Otherwise
                // RegistrationResultActivity shows.
                if (ExhibitUserInfoUtils.isPreRegistrationLater()) {
                    if (!ExhibitUserInfoUtils.getCurrentUserInfo().getCompletePaid()) {
                        UserTemHelper.getInstance().getTemUserInfo().setCompleteQuestionnaire(false);
                        UserTemHelper.getInstance().getTemUserInfo().setFacePhotoUrl("");
                    }
                    LoginNavigator.routeVisitorRegistration(context, "limitIdle");
                } else {
                    Intent intent = new Intent(context, RegistrationResultActivity.class);
                    intent.putExtra("pageId", "limitIdle");
                    context.startActivity(intent);
                }
                return;
            }
            if (TextUtils.equals(entity.getInClass(), "ScanScan")) {

                if (ClickUtils.isFastClick()) {
                    return;
                }

                if (UserCheckUtils.handleAudienceRegistration(context)) {
                    return;
                }

                if (UserCheckUtils.ensureExhibitorRegistered(context)) {
                    return;
                }

                // After passing the checks, scanning starts only from MainActivity; other contexts
                // do nothing.
                if (context instanceof MainActivity) {
                    ((MainActivity) context).openScan();
                }
                return;
            }

            if (TextUtils.equals(entity.getInClass(), "SelectExhibition")) {
                Intent intent = new Intent(context, SelectExhibitionActivity.class);
                intent.putExtra("pageId", "IndexFragment");
                context.startActivity(intent);
                return;
            }

            if (TextUtils.equals(entity.getInClass(), "FindExhibitor")) {
                // The three Find keywords map to FindActorActivity modes 0, 1 and 2; TAG_EXHIBITOR
                // below uses mode 3 with the url.
                FindActorActivity.start(context, 0);
                return;
            }
            if (TextUtils.equals(entity.getInClass(), "FindProduct")) {
                FindActorActivity.start(context, 1);
                return;
            }
            if (TextUtils.equals(entity.getInClass(), "FindVistor")) {
                FindActorActivity.start(context, 2);
                return;
            }

            if (TextUtils.equals(entity.getInClass(), "MeetingSchedule")) {
                MeetingMineActivity.start(context);
                return;
            }

            if (TextUtils.equals(entity.getInClass(), "Collection")) {
                // Audience users see collected exhibitors; others see collected audience.
                context.startActivity(new Intent(context, UserHelper.getInstance().isAudience() ? CollectionExhibitorActivity.class : CollectionAudienceActivity.class));
                return;
            }
            if (TextUtils.equals(entity.getInClass(), "cardCoupon")) {
                context.startActivity(new Intent(context, VoucherListActivity.class));
                return;
            }
            if (TextUtils.equals(entity.getInClass(), "LiveList")) {
                context.startActivity(new Intent(context, TCMainActivity.class));
                return;
            }
            if (TextUtils.equals(entity.getInClass(), "PlaybackList")) {
                // Same list activity as LiveList, with the "selectLiveTag" extra set to
                // "valueLive".
                Intent intent = new Intent(context, TCMainActivity.class);
                intent.putExtra("selectLiveTag", "valueLive");
                context.startActivity(intent);
                return;
            }

            if (TextUtils.equals(entity.getInClass(), "ExhibitorManual")) {
                SourceObtainManualResponse sourceObtainManualResponse = LocalHelper.getManualAppendUrlData();
                // With no cached manual data, this call only asks ManualPresenterImpl to fetch it,
                // and only when the context implements ManualView; nothing opens.
                if (sourceObtainManualResponse == null) {
                    if (context instanceof ManualView) {
                        new ManualPresenterImpl((ManualView) context).requestManual();
                    }
                    return;
                }
                if (UserCheckUtils.ensureExhibitorRegistered(context)) {
                    return;
                }
                String source = sourceObtainManualResponse.getDataSouer();
                // Only the sources "dsb", "sm" and "hydf" open the manual; any other value, null
                // included, shows a toast.
                if (TextUtils.equals("dsb", source) ||
                        TextUtils.equals("sm", source) ||
                        TextUtils.equals("hydf", source)) {
                    context.startActivity(new Intent(context, ManualActivity.class));
                } else {
                    ToastUtils.show(context, App.getInstance().getString(R.string.manual_can_not_view));
                }
                return;
            }

            if (TextUtils.equals(entity.getInClass(), "invitationCard")) {
                if (UserCheckUtils.ensureExhibitorRegistered(context)) {
                    return;
                }
                context.startActivity(new Intent(context, InvitationCardActivity.class));
                return;
            }

            if (TextUtils.equals(entity.getInClass(), "SelectRole")) {
                // The cached app config is cleared and flagged for reload before the role selector
                // opens.
                AppConfigManager.clearAppConfigResponse();
                AppConfig.needReload = true;
                Intent intent = new Intent(context, SelectCharacterActivity.class);
                intent.putExtra("pageId", "SettingActivity");
                context.startActivity(intent);
                return;
            }

            return;
        }


        if (entity.isExhibitDetailClass()) {
            // Detail kinds treat url as the target id and pass the ClickUtils.isAllowed gate
            // first; an empty url does nothing.
            if (!ClickUtils.isAllowed(context)) {
                return;
            }
            if (TextUtils.isEmpty(entity.getUrl())) {
                return;
            }
            ExhibitDetailActivity.start(context, "", entity.getUrl());
            return;
        }

        if (entity.isExhibitorDetailClass()) {
            if (!ClickUtils.isAllowed(context)) {
                return;
            }
            if (TextUtils.isEmpty(entity.getUrl())) {
                return;
            }
            ExhibitorDetailActivity.start(context, entity.getUrl());
            return;
        }

        if (TextUtils.equals(entity.getUrlType(), "TAG_EXHIBITOR")) {
            FindActorActivity.start(context, 3, entity.getUrl());
            return;
        }

        if (TextUtils.equals(entity.getUrlType(), "ACTIVITY_DETAILS")) {
            // Opens the meeting detail with null and 0, ignoring the entity's url.
            MeetingDetailActivity.start(context, null, 0);
            return;
        }

        if (TextUtils.equals(entity.getUrlType(), "liveRoom")) {
            try {
                // inClass must parse as an integer room id. A NumberFormatException (for example
                // "abc") or any error from openLiveRoom is swallowed.
                AppConfigManager.openLiveRoom(context, Integer.valueOf(entity.getInClass()), false);
            } catch (Exception e) {

            }
            return;
        }


        if (TextUtils.equals(entity.getUrlType(), "CHANGE_EXHIBITION")) {
            // Event 10 is posted and the config cleared on the calling thread; the exhibition id
            // and login request then run on a new thread.
            EventBus.getDefault().post(new MessageEvent(10));

            AppConfigManager.clearAppConfigResponse();
            AppConfig.needReload = true;

            new Thread() {
                @Override
                public void run() {
                    final String exhibitionId = entity.getInClass();
                    ExhibitUserInfoUtils.setExhibitionId(exhibitionId);
                    ExhIdRequest req = new ExhibitionLoginRequest();
                    req.exhibitionId = exhibitionId;
                    // Every outcome posts event 11: "ok" on success, before the login response is
                    // applied and routing runs, otherwise the failure message.
                    new BaseNewRequest<>(req).post(new EFDataCallback<LoginResponse>(LoginResponse.class) {
                        @Override
                        public void onDevFailed(String msg) {
                            EventBus.getDefault().post(new MessageEvent(11, 0, msg));
                        }

                        @Override
                        public void onDataSuccess(LoginResponse loginResponse) {
                            EventBus.getDefault().post(new MessageEvent(11, 0, "ok"));

                            ExhibitUserInfoUtils.applyLoginResponse(loginResponse);

                            LoginNavigator.routeAfterLogin(loginResponse, context, "SettingActivity");
                        }

                        @Override
                        public void onFailed(String msg) {
                            EventBus.getDefault().post(new MessageEvent(11, 0, msg));
                        }

                        @Override
                        public void onSuccessHeader(Headers headers) {
                            // A non-null Authorization header replaces AppConfig.token; a missing
                            // header keeps the old token.
                            if (headers != null && headers.size() > 0) {
                                String token = headers.get("Authorization");
                                LogUtils.debug("selectExhibitionLogin token received");
                                if (token != null) {
                                    AppConfig.token = token;
                                }
                            }
                        }
                    });
                }
            }.start();
        }
    }

    // Rethrows any throwable unchanged, without wrapping checked exceptions.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so checked exceptions need no
        // declaration; the erased cast has no runtime effect.
        throw (T) thrown;
    }
}
