/*
 * Turns user actions into analytics events and sends them through the component returned by
 * App.getAppComponent(). Most methods send an event name either alone, through recordEvent, or
 * with a string map of properties, through trackEventWithParams. Many map-based events start from
 * buildCommonParams, which adds a mobile number and an action time, while others stamp their own
 * time with getCurrentTimeString. Three annotated methods instead hand a target user id to the
 * StatisticsTrace aspect as AspectJ join points, which the static initializer prepares once when
 * the class loads. onPageEnter and onPageExit mark page start and end by Activity class name,
 * skipping the classes listed in excludedActivities.
 */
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
    /**
     * getCurrentPageName returns an empty name for these classes, so onPageEnter and onPageExit
     * skip the page start and end calls for them. The match uses isInstance, so subclasses are
     * skipped too. The array is public and mutable, and a change takes effect on the next lookup.
     */
    public static final Class<? extends Activity>[] excludedActivities = new Class[]{
            MainActivity.class
    };

    /**
     * 进入VIP页
     *
     * @param context
     */
    public static void openVipPage(Context context) {
        // Each call builds a fresh map, so action_time reflects the moment this event fires and
        // nothing is shared between events.
        Map stats = buildCommonParams(context);
        App.getAppComponent().trackEventWithParams(context, "openvippage", stats);
    }

    /**
     * 商铺电话点击
     *
     * @param context
     */

    public static void clickSearchCallPhone(Context context) {
        Map stats = buildCommonParams(context);
        App.getAppComponent().trackEventWithParams(context, "clicksearchcallphone", stats);
    }

    /**
     * 向商铺发起客户触点
     *
     * @param context
     */
    public static void clickSearchAddCustomer(Context context) {
        Map stats = buildCommonParams(context);
        App.getAppComponent().trackEventWithParams(context, "clicksearchaddcustomer", stats);
    }

    /**
     * 搜索页点击商铺
     *
     * @param context
     */

    public static void clickSearch(Context context) {
        Map stats = buildCommonParams(context);
        App.getAppComponent().trackEventWithParams(context, "clicksearch", stats);
    }

    /**
     * 搜索页点击商铺收藏
     *
     * @param context
     */

    public static void clickSearchCollect(Context context) {
        Map stats = buildCommonParams(context);
        App.getAppComponent().trackEventWithParams(context, "clicksearchcollect", stats);
    }

    /**
     * 搜索页点击商铺邀请
     *
     * @param context
     */
    public static void clickSearchInviteAlt(Context context) {
        Map stats = buildCommonParams(context);
        App.getAppComponent().trackEventWithParams(context, "clicksearchinvite", stats);
    }

    /**
     * Sends the same event name and the same common properties as clickSearchInviteAlt, so the
     * receiving side cannot tell which of the two was called.
     */
    public static void clickSearchInvite(Context context) {
        Map stats = buildCommonParams(context);
        App.getAppComponent().trackEventWithParams(context, "clicksearchinvite", stats);
    }

    /**
     * 点击Bycard
     *
     * @param context
     */

    public static void byCardClick(Context context) {
        // recordEvent carries only the event name, so unlike the map-based events above, no mobile
        // or time is attached.
        App.getAppComponent().recordEvent(context, "bycard");
    }

    /**
     * 点击Bynocard
     *
     * @param context
     */

    public static void byNoCardClick(Context context) {
        App.getAppComponent().recordEvent(context, "bynocard");
    }

    /**
     * 点击帖子分享click
     *
     * @param context
     */
    public static void postTradeCycleClick(Context context) {
        App.getAppComponent().recordEvent(context, "postTradeCycle_click");
    }

    /**
     * 点击几先看页
     *
     * @param context
     */
    public static void newsClick(Context context) {
        App.getAppComponent().recordEvent(context, "news_click");
    }

    /**
     * 购买页点击购买
     *
     * @param context
     */
    public static void clickPayOrder(Context context) {
        Map stats = buildCommonParams(context);
        App.getAppComponent().trackEventWithParams(context, "clickpayorder", stats);
    }

    /**
     * 进入购买页
     *
     * @param context
     */
    public static void openSearchBuy(Context context) {
        Map stats = buildCommonParams(context);
        App.getAppComponent().trackEventWithParams(context, "opensearchbuy", stats);
    }

    /**
     * 点击续费普宝
     *
     * @param context
     */

    public static void clickCustomerBuy(Context context) {
        Map stats = buildCommonParams(context);
        App.getAppComponent().trackEventWithParams(context, "clickcustomerbuy", stats);
    }

    /**
     * 获客搜索框点击
     *
     * @param context
     */


    public static void clickSearchBox(Context context, String person_id, String searchboxsource_page) {
        //"clicksearchbox"
        Map<String, String> properties = new HashMap<>();
        // HashMap accepts null values, so a null person_id or page argument is stored and passed
        // on as a null property rather than dropped.
        properties.put("person_id", person_id);
        // The click time is the current epoch time in milliseconds as a decimal string, read when
        // this method runs rather than when the click itself happened.
        properties.put("clicksearchbox_time", getCurrentTimeString());
        properties.put("searchboxsource_page", searchboxsource_page);
        App.getAppComponent().trackEventWithParams(context, "clicksearchbox", properties);
    }

    public static void scanClick(Context context, String sourcepage) {
        Map<String, String> properties = new HashMap<>();
        // Only the source page is attached here; onScanClick sends the same scan_click event but
        // also adds person_id.
        properties.put("sourcepage", sourcepage);
        App.getAppComponent().trackEventWithParams(context, "scan_click", properties);
    }

    /**
     * 进入扩展权益表
     *
     * @param context
     */
    public static void clickUpdateEquity(Context context) {
        Map stats = buildCommonParams(context);
        App.getAppComponent().trackEventWithParams(context, "clickupdateequity", stats);
    }

    /**
     * 进入选择扩展权益页
     *
     * @param context
     */

    public static void clickSelectPackage(Context context) {
        Map stats = buildCommonParams(context);
        App.getAppComponent().trackEventWithParams(context, "clickselectpackage", stats);
    }

    /**
     * 进入提交订单页
     *
     * @param context
     */
    public static void clickSubmitOrder(Context context) {
        Map stats = buildCommonParams(context);
        App.getAppComponent().trackEventWithParams(context, "clicksubmitorder", stats);
    }

    /**
     * 进入注册表
     *
     * @param context
     */

    public static void openRegisterPage(Context context) {
        Map stats = buildCommonParams(context);
        App.getAppComponent().trackEventWithParams(context, "openregisterpage", stats);
    }

    /**
     * 进入选择普宝页
     *
     * @param context
     */
    public static void clickBuyPackage(Context context) {
        Map stats = buildCommonParams(context);
        App.getAppComponent().trackEventWithParams(context, "clickbuypackage", stats);
    }

    /**
     * 进入搜客页
     *
     * @param context
     */
    public static void clickBuyQuity(Context context) {
        Map stats = buildCommonParams(context);
        App.getAppComponent().trackEventWithParams(context, "clickbuyquity", stats);
    }

    /**
     * 进入点击额外获客
     *
     * @param context
     */
    public static void clickBuyExtraQuity(Context context) {
        Map stats = buildCommonParams(context);
        App.getAppComponent().trackEventWithParams(context, "clickbuyextraquity", stats);
    }

    public static String getAccountId() {
        // Reads the UserInfoNew row from the local greenDAO database on the calling thread.
        // unique() gives null when the table is empty, and the next line turns that into an empty
        // string.
        UserInfoNew userInfo = GreenDaoManager.getInstance().getSession().getUserInfoNewDao().queryBuilder().build().unique();
        if (userInfo == null) return "";
        return userInfo.getUserAccountId();
    }

    public static String getMobile() {
        // Runs the same single-row query as getAccountId. Nothing is cached, so every call goes
        // back to the database.
        UserInfoNew userInfo = GreenDaoManager.getInstance().getSession().getUserInfoNewDao().queryBuilder().build().unique();
        if (userInfo == null) return "";
        return userInfo.getMobile();
    }

    /**
     * Returns a new raw HashMap on every call with the keys mobile and action_time, so callers can
     * add their own keys without affecting other events.
     */
    public static Map buildCommonParams(Context context) {
        Map map = new HashMap();
        // The mobile is read from shared preferences under psnMobile and defaults to an empty
        // string when unset; it does not come from the database row that getMobile reads. If a
        // non-String value is stored under that key, the cast throws ClassCastException.
        map.put("mobile", (String) SharedPrefsUtils.getValue(context, "psnMobile", ""));
        // action_time takes whatever format DateUtils.getNowWithMillis produces, while the
        // per-event *_time properties elsewhere hold raw epoch milliseconds from
        // getCurrentTimeString.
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
        // The keyword is sent exactly as given, with no trimming and no check for empty or null
        // values.
        map.put("keyword", keyword);
        App.getAppComponent().trackEventWithParams(context,"search_used", map);
    }

    public static void clickNewsMore(Context context, String oppage_start, String person_id) {
        Map<String, String> properties = new HashMap<>();
        // The oppage_start argument is stored under the key onpagestart, the same key that the
        // other events taking this argument use.
        properties.put("onpagestart", oppage_start);
        properties.put("person_id", person_id);
        properties.put("clicknewsmore_time", getCurrentTimeString());
        App.getAppComponent().trackEventWithParams(context,"clicknewsmore", properties);
    }

    public static void scanQrCodeResult(Context context, String code) {
        Map<String, String> properties = new HashMap<>();
        // The scanned text goes under scanResult here but under scanresult in scanQrCodeWithType.
        // Map keys are case-sensitive, so the two scanQRcode variants arrive with different
        // property names.
        properties.put("scanResult", code);
        App.getAppComponent().trackEventWithParams(context,"scanQRcode", properties);
    }

    public static void scanQrCodeWithType(Context context, String person_id, String code, String codetype) {

        Map<String, String> properties = new HashMap<>();
        properties.put("person_id", person_id);
        // This variant also carries person_id and codetype alongside the scanned text.
        properties.put("scanresult", code);
        properties.put("codetype", codetype);
        App.getAppComponent().trackEventWithParams(context,"scanQRcode", properties);
    }

    public static void clickSlideshow(Context context, String oppage_start, String person_id, String clickslideshow_id, String clickslideshow_title, String mobile) {
        Map<String, String> properties = new HashMap<>();
        properties.put("onpagestart", oppage_start);
        properties.put("person_id", person_id);
        // The time is read from the clock here; onBannerClick sends the same clickslideshow event
        // with a time supplied by the caller and no mobile.
        properties.put("clickslideshow_time", getCurrentTimeString());
        properties.put("clickslideshow_id", clickslideshow_id);
        properties.put("clickslideshow_title", clickslideshow_title);
        properties.put("mobile", mobile);
        App.getAppComponent().trackEventWithParams(context,"clickslideshow", properties);
    }

    // Woven method: the invite statistics are handled by the StatisticsTrace around advice
    @Statistics(function = StatisticsAction.STATISTIC_INVITE)
    public static void statisticsInvite(String targetUserId) {
        try {
            // Combines the static part prepared in initJoinPoints with this call's argument. Both
            // this and target are null because the method is static.
            JoinPoint joinPoint = Factory.makeJP(inviteJoinPoint, null, null, targetUserId);
            StatisticsTrace statisticsTrace = StatisticsTrace.aspectOf();
            // The closure holds the argument and the join point in an array, so the advice can
            // continue the call with those same values.
            ProceedingJoinPoint linkClosureAndJoinPoint = new InviteStatisticsClosure(new Object[]{targetUserId, joinPoint}).linkClosureAndJoinPoint(65536);
            // The Statistics annotation is found by reflection only on the first call and then
            // kept in inviteAnnotation. The name and parameter types given to getDeclaredMethod
            // must match this method, or a NoSuchMethodException is thrown and passed to rethrow
            // below.
            Annotation annotation = inviteAnnotation;
            if (annotation == null) {
                annotation = StatisticsHelper.class.getDeclaredMethod("statisticsInvite", new Class[]{String.class}).getAnnotation(Statistics.class);
                inviteAnnotation = annotation;
            }
            // Hands the prepared join point and the annotation to the aspect's around advice.
            // Anything the advice throws is caught below.
            statisticsTrace.aroundJoinPoint(linkClosureAndJoinPoint, (Statistics) annotation);
        } catch (Throwable throwable) {
            // The catch takes every Throwable, including the checked exceptions from reflection,
            // and rethrow throws it again unchanged, so callers see the original type.
            throw rethrow(throwable);
        }
    }

    // Woven method: the collect statistics are handled by the StatisticsTrace around advice
    @Statistics(function = StatisticsAction.STATISTIC_COLLECT)
    public static void statisticsCollect(String targetUserId) {
        try {
            // Follows the same steps as statisticsInvite, but uses the collect static part and the
            // collectAnnotation cache.
            JoinPoint joinPoint = Factory.makeJP(collectJoinPoint, null, null, targetUserId);
            StatisticsTrace statisticsTrace = StatisticsTrace.aspectOf();
            ProceedingJoinPoint linkClosureAndJoinPoint = new CollectStatisticsClosure(new Object[]{targetUserId, joinPoint}).linkClosureAndJoinPoint(65536);
            Annotation annotation = collectAnnotation;
            if (annotation == null) {
                // The reflective lookup must name statisticsCollect with one String parameter to
                // find this method's annotation.
                annotation = StatisticsHelper.class.getDeclaredMethod("statisticsCollect", new Class[]{String.class}).getAnnotation(Statistics.class);
                collectAnnotation = annotation;
            }
            statisticsTrace.aroundJoinPoint(linkClosureAndJoinPoint, (Statistics) annotation);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Woven method: the IM statistics are handled by the StatisticsTrace around advice
    @Statistics(function = StatisticsAction.STATISTIC_IM)
    public static void statisticsIM(String targetUserId) {
        try {
            // Follows the same steps as statisticsInvite, but uses the IM static part and the
            // imAnnotation cache.
            JoinPoint joinPoint = Factory.makeJP(imJoinPoint, null, null, targetUserId);
            StatisticsTrace statisticsTrace = StatisticsTrace.aspectOf();
            ProceedingJoinPoint linkClosureAndJoinPoint = new ImStatisticsClosure(new Object[]{targetUserId, joinPoint}).linkClosureAndJoinPoint(65536);
            Annotation annotation = imAnnotation;
            if (annotation == null) {
                // The reflective lookup must name statisticsIM with one String parameter to find
                // this method's annotation.
                annotation = StatisticsHelper.class.getDeclaredMethod("statisticsIM", new Class[]{String.class}).getAnnotation(Statistics.class);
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
        // T is erased, so the cast is not checked at run time and the original throwable is thrown
        // as is. Declaring a RuntimeException return lets callers write throw rethrow(...), so the
        // compiler sees that path end.
        throw (T) thrown;
    }

    /**
     * These three fields start null, and each annotated method fills its own on the first call.
     */
    private static Annotation collectAnnotation;
    private static Annotation imAnnotation;
    private static Annotation inviteAnnotation;
    /**
     * Built once by initJoinPoints while the class initializes. Each annotated method pairs its
     * own static part with the arguments of each call in Factory.makeJP.
     */
    private static JoinPoint.StaticPart collectJoinPoint;
    private static JoinPoint.StaticPart imJoinPoint;
    private static JoinPoint.StaticPart inviteJoinPoint;

    static {
        // Static initializers run in textual order, and class initialization finishes before any
        // outside caller can reach a static method. The static parts are therefore set before the
        // annotated methods run, and INSTANCE, declared further down, is created after this block.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        // The file name and class given here are what these join points report as their source
        // location.
        Factory factory = new Factory("StatHelper.java", StatisticsHelper.class);
        // Each static part describes a method-execution join point: the method name, declaring
        // type, parameter type and name, exceptions and return type, given as strings for the
        // AspectJ Factory to parse.
        inviteJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("9", "statisticsInvite", "com.brivomex.imaster.exhibit.utils.stat.StatHelper", "java.lang.String", "targetUserId", "", "void"), 983);
        collectJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("9", "statisticsCollect", "com.brivomex.imaster.exhibit.utils.stat.StatHelper", "java.lang.String", "targetUserId", "", "void"), 987);
        imJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("9", "statisticsIM", "com.brivomex.imaster.exhibit.utils.stat.StatHelper", "java.lang.String", "targetUserId", "", "void"), 991);
        factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("9", "insertClientPool", "com.brivomex.imaster.exhibit.utils.stat.StatHelper", "java.lang.String:java.lang.String", "source:userId", "", "void"), 994);
    }

    /**
     * Despite its name, this passes the id to the component's pageStart; onPageEnter supplies the
     * Activity class name.
     */
    public static void setUserId(String id) {
        App.getAppComponent().pageStart(id);
    }

    /**
     * Passes the id to pageEnd, the counterpart of setUserId in onPageExit.
     */
    public static void setStatUser(String id) {
        App.getAppComponent().pageEnd(id);
    }

    /**
     * For an Activity that is not excluded, it starts the page under its class name. resume is
     * called in every case, even when the name is empty, so excluded screens and non-Activity
     * contexts still reach resume.
     */
    public static void onPageEnter(Context context) {
        String pageName = getCurrentPageName(context);
        if (!TextUtils.isEmpty(pageName)) setUserId(pageName);
        App.getAppComponent().resume(context);
    }

    /**
     * Both enter and exit take the name from the same getComponentName lookup, so one Activity
     * gets matching start and end names. pause is called in every case, as resume is on enter.
     */
    public static void onPageExit(Context context) {
        String pageName = getCurrentPageName(context);
        if (!TextUtils.isEmpty(pageName)) setStatUser(pageName);
        App.getAppComponent().pause(context);
    }

    /**
     * Gives the Activity's component class name. A null context, a context that is not an Activity
     * (such as the Application), or an instance of an excluded class such as MainActivity all give
     * an empty string.
     */
    private static String getCurrentPageName(Context context) {
        if (context == null) return "";
        if (!(context instanceof Activity)) return "";

        for (Class<? extends Activity> activity : excludedActivities) {
            if (activity.isInstance(context)) return "";
        }

        // The cast is safe to make here because the instanceof check above has returned early for
        // anything that is not an Activity.
        ComponentName componentName = ((Activity) context).getComponentName();
        return componentName.getClassName();
    }


    /**
     * Epoch milliseconds from the system clock as a decimal string; for example, 1500 ms after the
     * epoch gives "1500". The wall clock can be set back, so later values are not guaranteed to be
     * larger.
     */
    private static String getCurrentTimeString() {
        return String.valueOf(System.currentTimeMillis());
    }

    /**
     * The name strings from here on are sent exactly as written, so mixed casing such as
     * inviteManage_Click is part of the event name.
     */
    public static void exhibitsListEnter(Context context) {
        App.getAppComponent().recordEvent(context,"exhibitsList_enter");
    }

    public static void exhibitsDetailEnter(Context context) {
        App.getAppComponent().recordEvent(context,"exhibitsDetail_enter");
    }

    public static void exhibitsDetailTradeCycleClick(Context context) {
        App.getAppComponent().recordEvent(context,"exhibitsDetail_tradeCycleClick");
    }

    public static void exhibitsDetailShareClick(Context context) {
        App.getAppComponent().recordEvent(context,"exhibitsDetail_shareClick");
    }

    public static void exhibitorListEnter(Context context) {
        App.getAppComponent().recordEvent(context,"exhibitorList_enter");
    }

    public static void exhibitorDetailEnter(Context context) {
        App.getAppComponent().recordEvent(context,"exhibitorDetail_enter");
    }

    public static void exhibitorDetailConsultativeClick(Context context) {
        App.getAppComponent().recordEvent(context,"exhibitorDetailConsultative_click");
    }

    public static void exhibitorDetailTradeCycleClick(Context context) {
        App.getAppComponent().recordEvent(context,"exhibitorDetail_tradeCycleClick");
    }

    /**
     * Sends the same exhibitorDetail_enter name as exhibitorDetailEnter, so calls from both count
     * as the same event.
     */
    public static void exhibitorDetailEnterAgain(Context context) {
        App.getAppComponent().recordEvent(context,"exhibitorDetail_enter");
    }

    public static void guessYouLikeConsultingClick(Context context) {
        App.getAppComponent().recordEvent(context,"guessYouLike_consultingClick");
    }

    public static void guessYouLikeInviteClick(Context context) {
        App.getAppComponent().recordEvent(context,"guessYouLike_inviteClick");
    }

    public static void audienceListInviteClick(Context context) {
        App.getAppComponent().recordEvent(context,"audienceListInvite_click");
    }

    public static void checkAudienceClick(Context context) {
        App.getAppComponent().recordEvent(context,"checkAudience_click");
    }

    public static void shareProductClick(Context context) {
        App.getAppComponent().recordEvent(context,"share_product_click");
    }

    public static void employeeClick(Context context) {
        App.getAppComponent().recordEvent(context,"employee_click");
    }

    public static void indexEnter(Context context) {
        App.getAppComponent().recordEvent(context,"index_enter");
    }

    public static void consultingClick(Context context) {
        App.getAppComponent().recordEvent(context,"consulting_click");
    }

    public static void myHomeEnter(Context context) {
        App.getAppComponent().recordEvent(context,"myHome_enter");
    }

    public static void inviteClick(Context context) {
        App.getAppComponent().recordEvent(context,"invite_click");
    }

    public static void tradeCycleEnter(Context context) {
        App.getAppComponent().recordEvent(context,"tradeCycle_enter");
    }

    public static void exhibitorCollectClick(Context context) {
        App.getAppComponent().recordEvent(context,"exhibitorCollect_click");
    }

    public static void exhibitorConsultingClick(Context context) {
        App.getAppComponent().recordEvent(context,"exhibitorConsulting_click");
    }

    public static void exhibitorInviteClick(Context context) {
        App.getAppComponent().recordEvent(context,"exhibitorInvite_click");
    }

    public static void myHomeCollectClick(Context context) {
        App.getAppComponent().recordEvent(context,"myHomeCollect_click");
    }

    public static void audienceListEnter(Context context) {
        App.getAppComponent().recordEvent(context,"audienceList_enter");
    }

    public static void myHomeFooterClick(Context context) {
        App.getAppComponent().recordEvent(context,"myHomeFooter_click");
    }

    public static void myHomeFriendClick(Context context) {
        App.getAppComponent().recordEvent(context,"myHomeFriend_click");
    }

    public static void improveInfoClick(Context context) {
        App.getAppComponent().recordEvent(context,"improveInfo_click");
    }

    public static void inviteManageClick(Context context) {
        // The capital C in inviteManage_Click and tradeManage_Click makes them differ from the
        // lowercase _click names used elsewhere.
        App.getAppComponent().recordEvent(context,"inviteManage_Click");
    }

    public static void tradeManageClick(Context context) {
        App.getAppComponent().recordEvent(context,"tradeManage_Click");
    }

    public static void tradeManageSendClick(Context context) {
        App.getAppComponent().recordEvent(context,"tradeManageSend_click");
    }

    public static void confirmedClick(Context context) {
        App.getAppComponent().recordEvent(context,"confirmed_click");
    }

    public static void inviteManageReceivedConfirmClick(Context context) {
        App.getAppComponent().recordEvent(context,"inviteManageReceived_ConfirmClick");
    }

    public static void unconfirmedClick(Context context) {
        App.getAppComponent().recordEvent(context,"unconfirmed_click");
    }

    public static void tradeCycleReplyClick(Context context) {
        App.getAppComponent().recordEvent(context,"tradeCycleReply_click");
    }

    public static void talkMessageClick(Context context) {
        App.getAppComponent().recordEvent(context,"talkMessage_click");
    }

    public static void tradeCycleInviteClick(Context context) {
        App.getAppComponent().recordEvent(context,"tradeCycleInvite_click");
    }

    public static void tradeCycleLikeClick(Context context) {
        App.getAppComponent().recordEvent(context,"tradeCycleLike_click");
    }

    public static void notificationClick(Context context) {
        App.getAppComponent().recordEvent(context,"notification_click");
    }

    public static void clickIcon(Context context, String oppage_start, String person_id, String clickicon_id, String clickicon_title, String mobile) {
        //"clickicon"
        Map<String, String> properties = new HashMap<>();
        // As in clickSlideshow, the caller's page value is stored under onpagestart and the click
        // time is read from the clock here.
        properties.put("onpagestart", oppage_start);
        properties.put("person_id", person_id);
        properties.put("mobile", mobile);
        properties.put("clickicon_time", getCurrentTimeString());
        properties.put("clickicon_id", clickicon_id);
        properties.put("clickicon_title", clickicon_title);
        App.getAppComponent().trackEventWithParams(context,"clickicon", properties);
    }

    public static void clickNews(Context context, String oppage_start, String clicknews_id, String clicknews_title, String mobile) {
        //"clicknews"
        Map<String, String> properties = new HashMap<>();
        // Unlike clickIcon, this event has no person_id; onNewsClick sends the same clicknews
        // event with different id and title keys.
        properties.put("onpagestart", oppage_start);
        properties.put("clicknews_time", getCurrentTimeString());
        properties.put("clicknews_id", clicknews_id);
        properties.put("clicknews_title", clicknews_title);
        properties.put("mobile", mobile);
        App.getAppComponent().trackEventWithParams(context,"clicknews", properties);
    }

    public static void clickRichScan(Context context, String person_id, String richscan_page) {
        //"clickRichScan"
        Map<String, String> properties = new HashMap<>();
        properties.put("person_id", person_id);
        // Sent as clickrichscan in lowercase, although the comment above the map spells it with
        // capitals.
        properties.put("clickrichscan_time", getCurrentTimeString());
        properties.put("richscan_page", richscan_page);
        App.getAppComponent().trackEventWithParams(context,"clickrichscan", properties);
    }


    public static void clickActor(Context context, String person_id, String clickactor_id, String clickactor_title, String mobile) {
        Map<String, String> properties = new HashMap<>();
        properties.put("person_id", person_id);
        properties.put("mobile", mobile);
        // The id goes under actor_id, not clickactor_id as in clickCommendActor. sourcepage is
        // fixed to actorlist whatever screen calls this.
        properties.put("actor_id", clickactor_id);
        properties.put("clickactor_time", getCurrentTimeString());
        properties.put("clickactor_title", clickactor_title);
        properties.put("sourcepage", "actorlist");
        App.getAppComponent().trackEventWithParams(context,"clickactor", properties);
    }

    public static void clickInvitation(Context context, String person_id, String actor_id) {
        //clickinvitation
        Map<String, String> properties = new HashMap<>();
        properties.put("person_id", person_id);
        properties.put("actor_id", actor_id);
        properties.put("clickinvitation_time", getCurrentTimeString());
        // The source page is fixed to actorlist, the same value as in clickActor.
        properties.put("sourcepage", "actorlist");
        App.getAppComponent().trackEventWithParams(context,"clickinvitation", properties);
    }

    public static void clickActorDetailBack(Context context, String person_id) {
        //clickactordetailback
        Map<String, String> properties = new HashMap<>();
        properties.put("person_id", person_id);
        properties.put("clickactordetailback_time", getCurrentTimeString());
        App.getAppComponent().trackEventWithParams(context,"clickactordetailback", properties);
    }


    public static void clickCommendActor(Context context, String oppage_start, String person_id, String clickactor_id, String clickactor_name, String mobile) {
        //"clickcommendactor"
        Map<String, String> properties = new HashMap<>();
        properties.put("onpagestart", oppage_start);
        properties.put("person_id", person_id);
        properties.put("mobile", mobile);
        properties.put("clickactor_time", getCurrentTimeString());
        // This event uses clickactor_id and clickactor_name, while clickActor uses actor_id and
        // clickactor_title.
        properties.put("clickactor_id", clickactor_id);
        properties.put("clickactor_name", clickactor_name);
        App.getAppComponent().trackEventWithParams(context,"clickcommendactor", properties);
    }

    public static void clickProduct(Context context, String person_id, String product_id, String clickproduct_title, String mobile) {
        //"clickproduct"
        Map<String, String> properties = new HashMap<>();
        properties.put("person_id", person_id);
        properties.put("mobile", mobile);
        properties.put("product_id", product_id);
        properties.put("clickproduct_time", getCurrentTimeString());
        properties.put("clickproduct_title", clickproduct_title);
        // sourcepage is fixed to productlist no matter which screen calls this.
        properties.put("sourcepage", "productlist");
        App.getAppComponent().trackEventWithParams(context,"clickproduct", properties);
    }

    public static void clickProductBack(Context context, String person_id) {
        //clickproductback
        Map<String, String> properties = new HashMap<>();
        properties.put("person_id", person_id);
        properties.put("clickproductback_time", getCurrentTimeString());
        App.getAppComponent().trackEventWithParams(context,"clickproductback", properties);
    }


    public static void clickTab(Context context, String person_id, String tab_id, String tab_name, String mobile) {
        Map<String, String> properties = new HashMap<>();
        properties.put("person_id", person_id);
        properties.put("mobile", mobile);
        properties.put("tab_name", tab_name);
        properties.put("tab_id", tab_id);
        // The current time is stored under close_time; onTabClick sends the same clicktab event
        // with a time from the caller under clicktab_time and a tab_title key instead of tab_name.
        properties.put("close_time", getCurrentTimeString());
        App.getAppComponent().trackEventWithParams(context,"clicktab", properties);
    }

    /**
     * Created during class initialization after the join points have been set up. It is the
     * receiver for onEvent, the only instance method here.
     */
    private static final StatisticsHelper INSTANCE = new StatisticsHelper();

    public static StatisticsHelper getInstance() {
        return INSTANCE;
    }

    /**
     * 记录一次事件
     */
    public void onEvent(Context context, String eventId) {
        // Sends a name-only event for any id the caller passes, with no check on it.
        App.getAppComponent().recordEvent(context, eventId);
    }

    /**
     * Reads the clock afresh on every call, just like getCurrentTime below.
     */
    public static String currentTime() {
        return getCurrentTimeString();
    }

    public static String getCurrentTime() {
        return getCurrentTimeString();
    }

    /**
     * Unlike buildCommonParams, which reads shared preferences, this reads the mobile from the
     * database row through getMobile.
     */
    public static String getUserMobile() {
        return getMobile();
    }

    public static void onSearchClick(Context context, String person_id, String searchboxsource_page) {
        // Only forwards the call, so the event and its keys are exactly those of clickSearchBox.
        clickSearchBox(context, person_id, searchboxsource_page);
    }

    public static void onAllNewsClick(Context context, String oppage_start, String person_id) {
        // Only forwards the call, so the time is stamped inside clickNewsMore.
        clickNewsMore(context, oppage_start, person_id);
    }

    public static void onScanClick(Context context, String person_id, String sourcepage) {
        Map<String, String> properties = new HashMap<>();
        properties.put("person_id", person_id);
        properties.put("sourcepage", sourcepage);
        // Sends the same scan_click name as scanClick, with person_id added and no time.
        App.getAppComponent().trackEventWithParams(context, "scan_click", properties);
    }

    public static void trackFilterClick(Context context, String person_id, String sourcepage) {
        Map<String, String> properties = new HashMap<>();
        properties.put("person_id", person_id);
        properties.put("sourcepage", sourcepage);
        // The filter click time comes from the clock at the moment of this call.
        properties.put("clickfilter_time", getCurrentTimeString());
        App.getAppComponent().trackEventWithParams(context, "clickfilter", properties);
    }

    public static void onHomePageShow(Context context) {
        // Like the other common-parameter events, it gets a new map with mobile and action_time on
        // each call.
        Map stats = buildCommonParams(context);
        App.getAppComponent().trackEventWithParams(context, "homepage_show", stats);
    }

    public static void onBannerClick(Context context, String oppage_start, String person_id, String banner_id,
                                     String banner_title, String time) {
        Map<String, String> properties = new HashMap<>();
        properties.put("onpagestart", oppage_start);
        properties.put("person_id", person_id);
        properties.put("clickslideshow_id", banner_id);
        properties.put("clickslideshow_title", banner_title);
        // The time string comes from the caller instead of the clock, so it holds whatever moment
        // and format the caller captured. The keys match clickSlideshow, but no mobile is sent.
        properties.put("clickslideshow_time", time);
        App.getAppComponent().trackEventWithParams(context, "clickslideshow", properties);
    }

    public static void onNewsClick(Context context, String oppage_start, String news_id, String news_title,
                                   String time) {
        Map<String, String> properties = new HashMap<>();
        properties.put("onpagestart", oppage_start);
        // news_id and news_title differ from the clicknews_id and clicknews_title keys that
        // clickNews uses, although both send clicknews.
        properties.put("news_id", news_id);
        properties.put("news_title", news_title);
        properties.put("clicknews_time", time);
        App.getAppComponent().trackEventWithParams(context, "clicknews", properties);
    }

    public static void onFuncClick(Context context, String oppage_start, String person_id, String func_id,
                                   String func_title, String time) {
        Map<String, String> properties = new HashMap<>();
        properties.put("onpagestart", oppage_start);
        properties.put("person_id", person_id);
        properties.put("func_id", func_id);
        properties.put("func_title", func_title);
        // The caller's time string is sent under clickfunc_time with no reading of the clock here.
        properties.put("clickfunc_time", time);
        App.getAppComponent().trackEventWithParams(context, "clickfunc", properties);
    }

    public static void onTabClick(Context context, String person_id, String tab_id, String tab_title, String time) {
        Map<String, String> properties = new HashMap<>();
        properties.put("person_id", person_id);
        properties.put("tab_id", tab_id);
        properties.put("tab_title", tab_title);
        // The time comes from the caller, unlike clickTab, which reads the clock.
        properties.put("clicktab_time", time);
        App.getAppComponent().trackEventWithParams(context, "clicktab", properties);
    }

    /**
     * 收藏展商
     */
    public static void collectClick(String exhibitorId) {
        Map<String, String> properties = new HashMap<>();
        properties.put("exhibitor_id", exhibitorId);
        // The person id comes from a database lookup through getAccountId, which gives an empty
        // string when no user row exists.
        properties.put("person_id", getAccountId());
        // No Context parameter is taken, so the application instance from App.getInstance() is
        // passed in its place.
        App.getAppComponent().trackEventWithParams(App.getInstance(), "clickcollect", properties);
    }

    public static void exhibitorCircleClick(Context context) {
        // A name-only event, like exhibitorBusinessCircleClick below.
        App.getAppComponent().recordEvent(context, "exhibitorCircle_click");
    }

    public static void exhibitorBusinessCircleClick(Context context) {
        App.getAppComponent().recordEvent(context, "exhibitorBusinessCircle_click");
    }
}
