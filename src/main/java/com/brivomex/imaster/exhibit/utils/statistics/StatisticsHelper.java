package com.brivomex.imaster.exhibit.utils.statistics;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.text.TextUtils;

import com.brivomex.imaster.baselib.cache.rom.SharedPrefsUtils;
import com.brivomex.imaster.exhibit.base.App;
import com.brivomex.imaster.exhibit.db.manager.GreenDaoManager;
import com.brivomex.imaster.exhibit.entity.UserInfoNew;
import com.brivomex.imaster.exhibit.main.view.MainActivity;
import com.brivomex.imaster.exhibit.point.Statistics;
import com.brivomex.imaster.exhibit.point.StatisticsAction;
import com.brivomex.imaster.exhibit.point.StatisticsTrace;
import com.brivomex.imaster.exhibit.utils.DateUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.lang.annotation.Annotation;
import java.util.HashMap;
import java.util.Map;

public class StatisticsHelper {
    public static final Class<? extends Activity>[] excludedActivities = new Class[]{
            MainActivity.class
    };

    /**
     * 进入VIP页
     *
     * @param context
     */
    public static void openVipPage(Context context) {
        Map stats = buildCommonParams(context);
        App.getAppComponent().onEvent(context, "openvippage", stats);
    }

    /**
     * 商铺电话点击
     *
     * @param context
     */

    public static void clickSearchCallPhone(Context context) {
        Map stats = buildCommonParams(context);
        App.getAppComponent().onEvent(context, "clicksearchcallphone", stats);
    }

    /**
     * 向商铺发起客户触点
     *
     * @param context
     */
    public static void clickSearchAddCustomer(Context context) {
        Map stats = buildCommonParams(context);
        App.getAppComponent().onEvent(context, "clicksearchaddcustomer", stats);
    }

    /**
     * 搜索页点击商铺
     *
     * @param context
     */

    public static void clickSearch(Context context) {
        Map stats = buildCommonParams(context);
        App.getAppComponent().onEvent(context, "clicksearch", stats);
    }

    /**
     * 搜索页点击商铺收藏
     *
     * @param context
     */

    public static void clickSearchCollect(Context context) {
        Map stats = buildCommonParams(context);
        App.getAppComponent().onEvent(context, "clicksearchcollect", stats);
    }

    /**
     * 搜索页点击商铺邀请
     *
     * @param context
     */
    public static void clickSearchInviteAlt(Context context) {
        Map stats = buildCommonParams(context);
        App.getAppComponent().onEvent(context, "clicksearchinvite", stats);
    }

    public static void clickSearchInvite(Context context) {
        Map stats = buildCommonParams(context);
        App.getAppComponent().onEvent(context, "clicksearchinvite", stats);
    }

    /**
     * 点击Bycard
     *
     * @param context
     */

    public static void byCardClick(Context context) {
        App.getAppComponent().onEvent(context, "bycard");
    }

    /**
     * 点击Bynocard
     *
     * @param context
     */

    public static void byNoCardClick(Context context) {
        App.getAppComponent().onEvent(context, "bynocard");
    }

    /**
     * 点击帖子分享click
     *
     * @param context
     */
    public static void postTradeCycleClick(Context context) {
        App.getAppComponent().onEvent(context, "postTradeCycle_click");
    }

    /**
     * 点击几先看页
     *
     * @param context
     */
    public static void newsClick(Context context) {
        App.getAppComponent().onEvent(context, "news_click");
    }

    /**
     * 购买页点击购买
     *
     * @param context
     */
    public static void clickPayOrder(Context context) {
        Map stats = buildCommonParams(context);
        App.getAppComponent().onEvent(context, "clickpayorder", stats);
    }

    /**
     * 进入购买页
     *
     * @param context
     */
    public static void openSearchBuy(Context context) {
        Map stats = buildCommonParams(context);
        App.getAppComponent().onEvent(context, "opensearchbuy", stats);
    }

    /**
     * 点击续费普宝
     *
     * @param context
     */

    public static void clickCustomerBuy(Context context) {
        Map stats = buildCommonParams(context);
        App.getAppComponent().onEvent(context, "clickcustomerbuy", stats);
    }

    /**
     * 获客搜索框点击
     *
     * @param context
     */


    public static void clickSearchBox(Context context, String person_id, String searchboxsource_page) {
        //"clicksearchbox"
        Map<String, String> properties = new HashMap<>();
        properties.put("person_id", person_id);
        properties.put("clicksearchbox_time", getCurrentTimeString());
        properties.put("searchboxsource_page", searchboxsource_page);
        App.getAppComponent().onEvent(context, "clicksearchbox", properties);
    }

    public static void scanClick(Context context, String sourcepage) {
        Map<String, String> properties = new HashMap<>();
        properties.put("sourcepage", sourcepage);
        App.getAppComponent().onEvent(context, "scan_click", properties);
    }

    /**
     * 进入扩展权益表
     *
     * @param context
     */
    public static void clickUpdateEquity(Context context) {
        Map stats = buildCommonParams(context);
        App.getAppComponent().onEvent(context, "clickupdateequity", stats);
    }

    /**
     * 进入选择扩展权益页
     *
     * @param context
     */

    public static void clickSelectPackage(Context context) {
        Map stats = buildCommonParams(context);
        App.getAppComponent().onEvent(context, "clickselectpackage", stats);
    }

    /**
     * 进入提交订单页
     *
     * @param context
     */
    public static void clickSubmitOrder(Context context) {
        Map stats = buildCommonParams(context);
        App.getAppComponent().onEvent(context, "clicksubmitorder", stats);
    }

    /**
     * 进入注册表
     *
     * @param context
     */

    public static void openRegisterPage(Context context) {
        Map stats = buildCommonParams(context);
        App.getAppComponent().onEvent(context, "openregisterpage", stats);
    }

    /**
     * 进入选择普宝页
     *
     * @param context
     */
    public static void clickBuyPackage(Context context) {
        Map stats = buildCommonParams(context);
        App.getAppComponent().onEvent(context, "clickbuypackage", stats);
    }

    /**
     * 进入搜客页
     *
     * @param context
     */
    public static void clickBuyQuity(Context context) {
        Map stats = buildCommonParams(context);
        App.getAppComponent().onEvent(context, "clickbuyquity", stats);
    }

    /**
     * 进入点击额外获客
     *
     * @param context
     */
    public static void clickBuyExtraQuity(Context context) {
        Map stats = buildCommonParams(context);
        App.getAppComponent().onEvent(context, "clickbuyextraquity", stats);
    }

    public static String getAccountId() {
        UserInfoNew userInfo = GreenDaoManager.getInstance().getSession().getUserInfoNewDao().queryBuilder().build().unique();
        if (userInfo == null) return "";
        return userInfo.getUserAccountId();
    }

    public static String getMobile() {
        UserInfoNew userInfo = GreenDaoManager.getInstance().getSession().getUserInfoNewDao().queryBuilder().build().unique();
        if (userInfo == null) return "";
        return userInfo.getMobile();
    }

    public static Map buildCommonParams(Context context) {
        Map map = new HashMap();
        map.put("mobile", (String) SharedPrefsUtils.getValue(context, "psnMobile", ""));
        map.put("action_time", DateUtils.getNowWithMillis());
        return map;
    }

    /**
     * 搜索一次
     *
     * @param keyword
     */
    public static void searchUsed(Context context, String keyword) {
        Map<String, String> map = new HashMap<>();
        map.put("keyword", keyword);
        App.getAppComponent().onEvent(context,"search_used", map);
    }

    public static void clickNewsMore(Context context, String oppage_start, String person_id) {
        Map<String, String> properties = new HashMap<>();
        properties.put("onpagestart", oppage_start);
        properties.put("person_id", person_id);
        properties.put("clicknewsmore_time", getCurrentTimeString());
        App.getAppComponent().onEvent(context,"clicknewsmore", properties);
    }

    public static void scanQrCodeResult(Context context, String code) {
        Map<String, String> properties = new HashMap<>();
        properties.put("scanResult", code);
        App.getAppComponent().onEvent(context,"scanQRcode", properties);
    }

    public static void scanQrCodeWithType(Context context, String person_id, String code, String codetype) {

        Map<String, String> properties = new HashMap<>();
        properties.put("person_id", person_id);
        properties.put("scanresult", code);
        properties.put("codetype", codetype);
        App.getAppComponent().onEvent(context,"scanQRcode", properties);
    }

    public static void clickSlideshow(Context context, String oppage_start, String person_id, String clickslideshow_id, String clickslideshow_title, String mobile) {
        Map<String, String> properties = new HashMap<>();
        properties.put("onpagestart", oppage_start);
        properties.put("person_id", person_id);
        properties.put("clickslideshow_time", getCurrentTimeString());
        properties.put("clickslideshow_id", clickslideshow_id);
        properties.put("clickslideshow_title", clickslideshow_title);
        properties.put("mobile", mobile);
        App.getAppComponent().onEvent(context,"clickslideshow", properties);
    }

    // Woven method: the invite statistics are handled by the StatisticsTrace around advice
    @Statistics(function = StatisticsAction.STATISTIC_INVITE)
    public static void e(String targetUserId) {
        try {
            JoinPoint joinPoint = Factory.makeJP(inviteJoinPoint, null, null, targetUserId);
            StatisticsTrace statisticsTrace = StatisticsTrace.aspectOf();
            ProceedingJoinPoint linkClosureAndJoinPoint = new InviteStatisticsClosure(new Object[]{targetUserId, joinPoint}).linkClosureAndJoinPoint(65536);
            Annotation annotation = inviteAnnotation;
            if (annotation == null) {
                annotation = StatisticsHelper.class.getDeclaredMethod("e", new Class[]{String.class}).getAnnotation(Statistics.class);
                inviteAnnotation = annotation;
            }
            statisticsTrace.aroundJoinPoint(linkClosureAndJoinPoint, (Statistics) annotation);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Woven method: the collect statistics are handled by the StatisticsTrace around advice
    @Statistics(function = StatisticsAction.STATISTIC_COLLECT)
    public static void c(String targetUserId) {
        try {
            JoinPoint joinPoint = Factory.makeJP(collectJoinPoint, null, null, targetUserId);
            StatisticsTrace statisticsTrace = StatisticsTrace.aspectOf();
            ProceedingJoinPoint linkClosureAndJoinPoint = new CollectStatisticsClosure(new Object[]{targetUserId, joinPoint}).linkClosureAndJoinPoint(65536);
            Annotation annotation = collectAnnotation;
            if (annotation == null) {
                annotation = StatisticsHelper.class.getDeclaredMethod("c", new Class[]{String.class}).getAnnotation(Statistics.class);
                collectAnnotation = annotation;
            }
            statisticsTrace.aroundJoinPoint(linkClosureAndJoinPoint, (Statistics) annotation);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Woven method: the IM statistics are handled by the StatisticsTrace around advice
    @Statistics(function = StatisticsAction.STATISTIC_IM)
    public static void d(String targetUserId) {
        try {
            JoinPoint joinPoint = Factory.makeJP(imJoinPoint, null, null, targetUserId);
            StatisticsTrace statisticsTrace = StatisticsTrace.aspectOf();
            ProceedingJoinPoint linkClosureAndJoinPoint = new ImStatisticsClosure(new Object[]{targetUserId, joinPoint}).linkClosureAndJoinPoint(65536);
            Annotation annotation = imAnnotation;
            if (annotation == null) {
                annotation = StatisticsHelper.class.getDeclaredMethod("d", new Class[]{String.class}).getAnnotation(Statistics.class);
                imAnnotation = annotation;
            }
            statisticsTrace.aroundJoinPoint(linkClosureAndJoinPoint, (Statistics) annotation);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Original (empty) method bodies, run by the closures when the advice proceeds
    static final void onStatisticsInviteHook(String str, JoinPoint joinPoint) {
    }

    static final void onStatisticsCollectHook(String str, JoinPoint joinPoint) {
    }

    static final void onStatisticsIMHook(String str, JoinPoint joinPoint) {
    }

    // Rethrows a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static Annotation collectAnnotation;
    private static Annotation imAnnotation;
    private static Annotation inviteAnnotation;
    private static JoinPoint.StaticPart collectJoinPoint;
    private static JoinPoint.StaticPart imJoinPoint;
    private static JoinPoint.StaticPart inviteJoinPoint;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("StatHelper.java", StatisticsHelper.class);
        inviteJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("9", "statisticsInvite", "com.brivomex.imaster.exhibit.utils.stat.StatHelper", "java.lang.String", "targetUserId", "", "void"), 983);
        collectJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("9", "statisticsCollect", "com.brivomex.imaster.exhibit.utils.stat.StatHelper", "java.lang.String", "targetUserId", "", "void"), 987);
        imJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("9", "statisticsIM", "com.brivomex.imaster.exhibit.utils.stat.StatHelper", "java.lang.String", "targetUserId", "", "void"), 991);
        factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("9", "insertClientPool", "com.brivomex.imaster.exhibit.utils.stat.StatHelper", "java.lang.String:java.lang.String", "source:userId", "", "void"), 994);
    }

    public static void setUserId(String id) {
        App.getAppComponent().onPageStart(id);
    }

    public static void setStatUser(String id) {
        App.getAppComponent().onPageEnd(id);
    }

    public static void onPageEnter(Context context) {
        String pageName = getCurrentPageName(context);
        if (!TextUtils.isEmpty(pageName)) setUserId(pageName);
        App.getAppComponent().onResume(context);
    }

    public static void onPageExit(Context context) {
        String pageName = getCurrentPageName(context);
        if (!TextUtils.isEmpty(pageName)) setStatUser(pageName);
        App.getAppComponent().onPause(context);
    }

    private static String getCurrentPageName(Context context) {
        if (context == null) return "";
        if (!(context instanceof Activity)) return "";

        for (Class<? extends Activity> activity : excludedActivities) {
            if (activity.isInstance(context)) return "";
        }

        ComponentName componentName = ((Activity) context).getComponentName();
        return componentName.getClassName();
    }


    private static String getCurrentTimeString() {
        return String.valueOf(System.currentTimeMillis());
    }

    public static void exhibitsListEnter(Context context) {
        App.getAppComponent().onEvent(context,"exhibitsList_enter");
    }

    public static void exhibitsDetailEnter(Context context) {
        App.getAppComponent().onEvent(context,"exhibitsDetail_enter");
    }

    public static void exhibitsDetailTradeCycleClick(Context context) {
        App.getAppComponent().onEvent(context,"exhibitsDetail_tradeCycleClick");
    }

    public static void exhibitsDetailShareClick(Context context) {
        App.getAppComponent().onEvent(context,"exhibitsDetail_shareClick");
    }

    public static void exhibitorListEnter(Context context) {
        App.getAppComponent().onEvent(context,"exhibitorList_enter");
    }

    public static void exhibitorDetailEnter(Context context) {
        App.getAppComponent().onEvent(context,"exhibitorDetail_enter");
    }

    public static void exhibitorDetailConsultativeClick(Context context) {
        App.getAppComponent().onEvent(context,"exhibitorDetailConsultative_click");
    }

    public static void exhibitorDetailTradeCycleClick(Context context) {
        App.getAppComponent().onEvent(context,"exhibitorDetail_tradeCycleClick");
    }

    public static void exhibitorDetailEnterAgain(Context context) {
        App.getAppComponent().onEvent(context,"exhibitorDetail_enter");
    }

    public static void guessYouLikeConsultingClick(Context context) {
        App.getAppComponent().onEvent(context,"guessYouLike_consultingClick");
    }

    public static void guessYouLikeInviteClick(Context context) {
        App.getAppComponent().onEvent(context,"guessYouLike_inviteClick");
    }

    public static void audienceListInviteClick(Context context) {
        App.getAppComponent().onEvent(context,"audienceListInvite_click");
    }

    public static void checkAudienceClick(Context context) {
        App.getAppComponent().onEvent(context,"checkAudience_click");
    }

    public static void shareProductClick(Context context) {
        App.getAppComponent().onEvent(context,"share_product_click");
    }

    public static void employeeClick(Context context) {
        App.getAppComponent().onEvent(context,"employee_click");
    }

    public static void indexEnter(Context context) {
        App.getAppComponent().onEvent(context,"index_enter");
    }

    public static void consultingClick(Context context) {
        App.getAppComponent().onEvent(context,"consulting_click");
    }

    public static void myHomeEnter(Context context) {
        App.getAppComponent().onEvent(context,"myHome_enter");
    }

    public static void inviteClick(Context context) {
        App.getAppComponent().onEvent(context,"invite_click");
    }

    public static void tradeCycleEnter(Context context) {
        App.getAppComponent().onEvent(context,"tradeCycle_enter");
    }

    public static void exhibitorCollectClick(Context context) {
        App.getAppComponent().onEvent(context,"exhibitorCollect_click");
    }

    public static void exhibitorConsultingClick(Context context) {
        App.getAppComponent().onEvent(context,"exhibitorConsulting_click");
    }

    public static void exhibitorInviteClick(Context context) {
        App.getAppComponent().onEvent(context,"exhibitorInvite_click");
    }

    public static void myHomeCollectClick(Context context) {
        App.getAppComponent().onEvent(context,"myHomeCollect_click");
    }

    public static void audienceListEnter(Context context) {
        App.getAppComponent().onEvent(context,"audienceList_enter");
    }

    public static void myHomeFooterClick(Context context) {
        App.getAppComponent().onEvent(context,"myHomeFooter_click");
    }

    public static void myHomeFriendClick(Context context) {
        App.getAppComponent().onEvent(context,"myHomeFriend_click");
    }

    public static void improveInfoClick(Context context) {
        App.getAppComponent().onEvent(context,"improveInfo_click");
    }

    public static void inviteManageClick(Context context) {
        App.getAppComponent().onEvent(context,"inviteManage_Click");
    }

    public static void tradeManageClick(Context context) {
        App.getAppComponent().onEvent(context,"tradeManage_Click");
    }

    public static void tradeManageSendClick(Context context) {
        App.getAppComponent().onEvent(context,"tradeManageSend_click");
    }

    public static void confirmedClick(Context context) {
        App.getAppComponent().onEvent(context,"confirmed_click");
    }

    public static void inviteManageReceivedConfirmClick(Context context) {
        App.getAppComponent().onEvent(context,"inviteManageReceived_ConfirmClick");
    }

    public static void unconfirmedClick(Context context) {
        App.getAppComponent().onEvent(context,"unconfirmed_click");
    }

    public static void tradeCycleReplyClick(Context context) {
        App.getAppComponent().onEvent(context,"tradeCycleReply_click");
    }

    public static void talkMessageClick(Context context) {
        App.getAppComponent().onEvent(context,"talkMessage_click");
    }

    public static void tradeCycleInviteClick(Context context) {
        App.getAppComponent().onEvent(context,"tradeCycleInvite_click");
    }

    public static void tradeCycleLikeClick(Context context) {
        App.getAppComponent().onEvent(context,"tradeCycleLike_click");
    }

    public static void notificationClick(Context context) {
        App.getAppComponent().onEvent(context,"notification_click");
    }

    public static void clickIcon(Context context, String oppage_start, String person_id, String clickicon_id, String clickicon_title, String mobile) {
        //"clickicon"
        Map<String, String> properties = new HashMap<>();
        properties.put("onpagestart", oppage_start);
        properties.put("person_id", person_id);
        properties.put("mobile", mobile);
        properties.put("clickicon_time", getCurrentTimeString());
        properties.put("clickicon_id", clickicon_id);
        properties.put("clickicon_title", clickicon_title);
        App.getAppComponent().onEvent(context,"clickicon", properties);
    }

    public static void clickNews(Context context, String oppage_start, String clicknews_id, String clicknews_title, String mobile) {
        //"clicknews"
        Map<String, String> properties = new HashMap<>();
        properties.put("onpagestart", oppage_start);
        properties.put("clicknews_time", getCurrentTimeString());
        properties.put("clicknews_id", clicknews_id);
        properties.put("clicknews_title", clicknews_title);
        properties.put("mobile", mobile);
        App.getAppComponent().onEvent(context,"clicknews", properties);
    }

    public static void clickRichScan(Context context, String person_id, String richscan_page) {
        //"clickRichScan"
        Map<String, String> properties = new HashMap<>();
        properties.put("person_id", person_id);
        properties.put("clickrichscan_time", getCurrentTimeString());
        properties.put("richscan_page", richscan_page);
        App.getAppComponent().onEvent(context,"clickrichscan", properties);
    }


    public static void clickActor(Context context, String person_id, String clickactor_id, String clickactor_title, String mobile) {
        Map<String, String> properties = new HashMap<>();
        properties.put("person_id", person_id);
        properties.put("mobile", mobile);
        properties.put("actor_id", clickactor_id);
        properties.put("clickactor_time", getCurrentTimeString());
        properties.put("clickactor_title", clickactor_title);
        properties.put("sourcepage", "actorlist");
        App.getAppComponent().onEvent(context,"clickactor", properties);
    }

    public static void clickInvitation(Context context, String person_id, String actor_id) {
        //clickinvitation
        Map<String, String> properties = new HashMap<>();
        properties.put("person_id", person_id);
        properties.put("actor_id", actor_id);
        properties.put("clickinvitation_time", getCurrentTimeString());
        properties.put("sourcepage", "actorlist");
        App.getAppComponent().onEvent(context,"clickinvitation", properties);
    }

    public static void clickActorDetailBack(Context context, String person_id) {
        //clickactordetailback
        Map<String, String> properties = new HashMap<>();
        properties.put("person_id", person_id);
        properties.put("clickactordetailback_time", getCurrentTimeString());
        App.getAppComponent().onEvent(context,"clickactordetailback", properties);
    }


    public static void clickCommendActor(Context context, String oppage_start, String person_id, String clickactor_id, String clickactor_name, String mobile) {
        //"clickcommendactor"
        Map<String, String> properties = new HashMap<>();
        properties.put("onpagestart", oppage_start);
        properties.put("person_id", person_id);
        properties.put("mobile", mobile);
        properties.put("clickactor_time", getCurrentTimeString());
        properties.put("clickactor_id", clickactor_id);
        properties.put("clickactor_name", clickactor_name);
        App.getAppComponent().onEvent(context,"clickcommendactor", properties);
    }

    public static void clickProduct(Context context, String person_id, String product_id, String clickproduct_title, String mobile) {
        //"clickproduct"
        Map<String, String> properties = new HashMap<>();
        properties.put("person_id", person_id);
        properties.put("mobile", mobile);
        properties.put("product_id", product_id);
        properties.put("clickproduct_time", getCurrentTimeString());
        properties.put("clickproduct_title", clickproduct_title);
        properties.put("sourcepage", "productlist");
        App.getAppComponent().onEvent(context,"clickproduct", properties);
    }

    public static void clickProductBack(Context context, String person_id) {
        //clickproductback
        Map<String, String> properties = new HashMap<>();
        properties.put("person_id", person_id);
        properties.put("clickproductback_time", getCurrentTimeString());
        App.getAppComponent().onEvent(context,"clickproductback", properties);
    }


    public static void clickTab(Context context, String person_id, String tab_id, String tab_name, String mobile) {
        Map<String, String> properties = new HashMap<>();
        properties.put("person_id", person_id);
        properties.put("mobile", mobile);
        properties.put("tab_name", tab_name);
        properties.put("tab_id", tab_id);
        properties.put("close_time", getCurrentTimeString());
        App.getAppComponent().onEvent(context,"clicktab", properties);
    }

}
