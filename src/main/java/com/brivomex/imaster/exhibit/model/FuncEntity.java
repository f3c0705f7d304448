/*
 * Describes one configurable entry, such as a bottom tab or a grid cell, by id, title, jump type,
 * url and target class, alongside the string codes those fields are matched against. The type
 * field decides how the entry opens: isInnerUrl, isInnerClass, isOuterUrl, isExhibitorDetailClass
 * and isExhibitDetailClass each compare it with one distinct code, so at most one of them is true
 * for any value. For the INTERNAL case, checkInnerClass then decides whether inClass is one of the
 * seven class codes it accepts. Every comparison uses TextUtils.equals, so matching is exact and
 * case-sensitive, and null never matches.
 */
package com.brivomex.imaster.exhibit.model;

import android.text.TextUtils;

/**
 * 功能实体类
 * 包含Tab、九宫格
 */

public class FuncEntity {
    /**
     * 首页底部Tab：首页
     */
    public static final String CLASS_HOME_PAGE = "HomePage";
    /**
     * 首页底部Tab：去展看看
     */
    public static final String CLASS_SCAN = "ScanScan";

    /**
     * 首页底部Tab：消息
     */
    public static final String CLASS_MESSAGE_PAGE = "Message";
    /**
     * 首页底部Tab：观展助手
     */
    public static final String CLASS_COLLECTION = "Collection";

    /**
     * 首页底部Tab：我的
     */
    public static final String CLASS_MINE_PAGE = "Mine";


    /**
     * 引导页面
     */
    public static final String CHANGE_EXHIBITION = "CHANGE_EXHIBITION";


    /**
     * 切换展会页面
     */
    public static final String CLASS_SELECT_EXHIBITION = "SelectExhibition";


    /**
     * 选择登录身份页面
     */
    public static final String CLASS_ROLE_SELECT = "SelectRole";


    /**
     * 诚邀函
     */
    public static final String CLASS_INVITATION_CARD = "invitationCard";

    /**
     * 票务购买
     */
    public static final String CLASS_TICKET_BUY = "ticketBuy";

    /**
     * 商圈管理
     */
    public static final String CLASS_BUSINESS_CIRCLE_MANAGE = "CommercialManage";

    /**
     * 员工管理
     */
    public static final String CLASS_EMPLOYEE_MANAGE = "EmployeeManage";

    /**
     * 展馆地图
     */
    public static final String CLASS_EXHIBITION_HAL_MAP = "ExhibitionHallMap";

    /**
     * 点击落地页独立链接
     */
    public static final String TYPE_URL_OUT = "EXTERNAL";
    /**
     * 内嵌h5
     */
    public static final String TYPE_URL_INNER = "INTERH5";
    /**
     * 直接点击进入app内部。
     */
    public static final String TYPE_CLASS = "INTERNAL";

    /**
     * 推荐
     */
    public static final String CLASS_RECOMMENDATION = "Recommendation";

    /**
     * 点击直接进入，不传递id。
     * 本地跳转公告列表页面
     * 说明：跳转本地用户才能访问的公告页面
     */
    public static final String CLASS_NOTICE = "Notice";

    /**
     * 商脉圈－商脉圈列表：发帖发动态入口跳转类型
     */
    public static final String CLASS_POST_MOVEMENT = "PublishCommercial";

    /**
     * 商脉权
     */
    public static final String CLASS_SHANGMAIQUAM = "CLASS_SHANGMAIQUAN";
    /**
     * 参观者
     */
    public static final String CLASS_VISTOR = "FindVistor";
    /**
     * 制卡
     */
    public static final String CLASS_CARD_WRITE = "cardCoupon";
    /**
     * 邀请码
     */
    public static final String CLASS_INVITE_MANAGE = "invitatManage";
    /**
     * 我的日程
     */
    public static final String CLASS_SCHEDULE = "mySchedule";
    /**
     * 找展商、找展品
     */
    public static final String CLASS_EXHIBITOR = "FindExhibitor";
    public static final String CLASS_PRODUCT = "FindProduct";


    /**
     * 在线客服
     */
    public static final String CLASS_SERVICE_ONLINE = "CustomerServiceOnline";

    /**
     * 客服热线
     */
    public static final String CLASS_SERVICE_PHONE = "CustmerServiceHotline";

    /**
     * 商品管理
     */
    public static final String CLASS_PRODUCT_MANAGE = "ProductManage";

    /**
     * 点击进入app内层页面
     */
    public static final String TYPE_CLASS_EXHIBIT_DETAIL = "PRODUCT_DETAILS";
    /**
     * Matched against the type field, not inClass, by isExhibitorDetailClass; the same string is
     * the default showType in ActorDetailRequest.
     */
    public static final String TYPE_CLASS_EXHIBITOR_DETAIL = "ACTOR_DETAILS";
    /**
     * One of the seven inClass codes that checkInnerClass accepts, as are CLASS_EXHIBIT_PAGE and
     * CLASS_LINKMAN below.
     */
    public static final String CLASS_EXHIBITOR_PAGE = "Exhibitor";
    public static final String CLASS_CHEST_CARD = "ChestCard";
    public static final String CLASS_EXHIBIT_PAGE = "Exhibits";
    public static final String CLASS_EXHIBITOR_MANUAL = "ExhibitorManual";

    public static final String CLASS_MEETING_SCHEDULE = "MeetingSchedule";

    public static final String CLAS_EXHIBITOR_BRAND = "TAG_EXHIBITOR";

    public static final String CLASS_PRE_REGISTER = "preRegister";
    /**
     * 参展商注册
     */
    public static final String CLASS_EXHIBITORS_REGISTRATION = "ExhibitorsRegistration";
    public static final String CLASS_LINKMAN = "Linkman";

    /**
     * 头条新闻
     */
    public static final String CLASS_NEWS_LIST = "HeadLine";

    /**
     * 直播列表
     */
    public static final String CLASS_LIVELIST = "LiveList";

    /**
     * 回放列表
     */
    public static final String CLASS_PLAYBACKLIST = "PlaybackList";


    /**
     * 直播间
     */
    public static final String CLASS_LIVE_ROOM = "liveRoom";

    /**
     * 活动详情
     */
    public static final String CLASS_ACTIVITY_DETAILS = "ACTIVITY_DETAILS";

    private String id;
    /**
     * 标题
     */
    private String title;
    /**
     * 跳转的类型：内链(INTERNAL) 落地页（EXTERNAL）内嵌（INTERH5）
     */
    private String type;
    /**
     * 链接地址
     */
    private String url;
    /**
     * 跳转的class:无（INTERNAL）
     */
    private String inClass;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * The accessor pair is named UrlType but reads and writes the type field that the is... checks
     * compare; toString labels it urlType as well.
     */
    public String getUrlType() {
        return type;
    }

    public void setUrlType(String type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getInClass() {
        return inClass;
    }

    public void setInClass(String inClass) {
        this.inClass = inClass;
    }

    /**
     * True only when type is exactly INTERH5; a null type gives false because TextUtils.equals
     * treats null as unequal to any non-null string.
     */
    public boolean isInnerUrl() {
        return TextUtils.equals(TYPE_URL_INNER, type);
    }

    /**
     * Checks only type, so a true result does not mean inClass holds an accepted code;
     * checkInnerClass answers that.
     */
    public boolean isInnerClass() {
        return TextUtils.equals(TYPE_CLASS, type);
    }

    /**
     * Walks a fixed list of seven codes: HomePage, Message, Exhibits, Exhibitor, Mine, Linkman and
     * Recommendation. For example inClass "Mine" gives true, "ScanScan" and "Collection" give
     * false although they are tab codes too, and "mine" gives false because the match is
     * case-sensitive.
     */
    public boolean checkInnerClass() {
        //只接受后端定义的class。
        if (TextUtils.isEmpty(inClass)) {
            // Null and empty strings stop here; no listed code is empty, so the chain below would
            // reject them as well.
            return false;
        }
        return TextUtils.equals(CLASS_HOME_PAGE, inClass)
               || TextUtils.equals(CLASS_MESSAGE_PAGE, inClass)
               || TextUtils.equals(CLASS_EXHIBIT_PAGE, inClass)
               || TextUtils.equals(CLASS_EXHIBITOR_PAGE, inClass)
               || TextUtils.equals(CLASS_MINE_PAGE, inClass)
               || TextUtils.equals(CLASS_LINKMAN, inClass)
               || TextUtils.equals(CLASS_RECOMMENDATION, inClass);
    }

    /**
     * True only when type is exactly EXTERNAL.
     */
    public boolean isOuterUrl() {
        return TextUtils.equals(TYPE_URL_OUT, type);
    }

    /**
     * Compares type with ACTOR_DETAILS, so the detail codes share one field with INTERNAL and the
     * URL codes.
     */
    public boolean isExhibitorDetailClass() {
        return TextUtils.equals(TYPE_CLASS_EXHIBITOR_DETAIL, type);
    }

    public boolean isExhibitDetailClass() {
        return TextUtils.equals(TYPE_CLASS_EXHIBIT_DETAIL, type);
    }

    @Override
    public String toString() {
        // Null fields print as the text null inside quotes, for example title='null'.
        return "FuncEntity{"
               + "title='"
               + title
               + '\''
               + ", urlType='"
               + type
               + '\''
               + ", url='"
               + url
               + '\''
               + ", inClass='"
               + inClass
               + '\''
               + ", id='"
               + id
               + '\''
               + '}';
    }
}
