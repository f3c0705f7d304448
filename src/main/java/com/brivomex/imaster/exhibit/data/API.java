/*
 * Collects the addresses the app uses, as public static final strings built by concatenation.
 * Server endpoints join BASE_API, the VERSION segment and a relative path. In-app web pages join
 * PAGE_WEB_HOST with a page file or a hash route. The image upload address and the statistics
 * address are built apart from these two roots.
 */
package com.brivomex.imaster.exhibit.data;

import android.text.TextUtils;

/**
 * Has no methods and no instance state. Fields built only from literals and other such fields are
 * compile-time constants, which Java copies into every class that reads them, so changing one
 * means recompiling those callers. The fields built on STATISTICS_PROTOCOL are different: they are
 * read at run time.
 */
public class API {

    /**
     * Root for every server endpoint, so each endpoint sits under the visitor/ segment. It ends in
     * a slash, and VERSION ends in one too, so paths are appended with no leading slash. For
     * example, BASE_API, then v2/, then appConfig/getAppConfig gives one clean address; a leading
     * slash on the path would produce a doubled slash.
     */
    public static final String BASE_API = "https://app.venuehub.example/visitor/";
    /**
     * Root for the in-app web pages, kept apart from BASE_API so that pages resolve from the host
     * root and not under visitor/. Its trailing slash lets page paths such as h5/... or
     * h5-contact/... be appended directly. Pages that end in a #/... route select a view inside a
     * single-page app rather than a separate file.
     */
    public static final String PAGE_WEB_HOST = "https://app.venuehub.example/";

    /**
     * Every BASE_API-based constant in this class inserts this segment between the root and its
     * path, so editing it moves every endpoint at once. It keeps its own trailing slash for the
     * join with the path that follows.
     */
    public static final String VERSION = "v2/";

    /*
    * 图片上传
    * */
    public static final String UPLOAD_IMAGE_FILE = "http://img.venueimages.example/serv/api/image/ImgUpload";

    public static final String VERSION3 = "v3/";
    public static final String STATISTICS_PROTOCOL = TextUtils.equals("online", "online") ? "https://" : "http://";
    /*获取App信息*/
    public static final String APP_CONFIG = BASE_API + VERSION + "appConfig/getAppConfig";
    /*获取Version信息*/
    public static final String APP_Version = BASE_API + VERSION + "versionInfo/getAppVersion";
    /**
     * 商户用户登录相关
     **/
    //  获取app启始页图片
    public static final String APP_LAUNCH_PICTURE = BASE_API + VERSION + "account/getLaunchPictureList";
    //图片验证码
    public static final String GRAPHIC_CODE = BASE_API + VERSION + "account/getGraphicCode";
    //手机验证码
    public static final String SMS_CODE = BASE_API + VERSION + "account/getSmsCode";
    //	手机号验证
    public static final String VALIDATE_MOBILE_CODE = BASE_API + VERSION + "account/getValidateMobileCode";
    //	用户登录
    public static final String LOGIN = BASE_API + VERSION + "account/mobileLogon";

    /**
     * 首页相关
     **/
    //优选展商
    public static final String ACTOR_SELECT = BASE_API + VERSION + "tagActor/getActorInfoList";
    //优选展商获取展商信息列表
    public static final String ACTOR_SELECT_V2 = BASE_API + VERSION + "tagActor/selectActorList";
    //  商圈列表
    public static final String EXHIBITOR_CIRCLE_LIST = BASE_API + VERSION + "commercialDistrict/commercialDistrictList";
    //  商圈点赞
    public static final String EXHIBITOR_CIRCLE_PRAISE = BASE_API + VERSION + "commercialDistrictLike/addCommercialDistrictLike";
    //商圈评论
    public static final String EXHIBITOR_CIRCLE_COMMENT = BASE_API + VERSION + "commercialDistrictComment/addCommercialDistrictComment";
    //	发布商圈
    public static final String EXHIBITOR_CIRCLE_PUBLISH = BASE_API + VERSION + "commercialDistrict/addCommercialDistrict";
    //	发布商圈
    public static final String EXHIBITOR_CIRCLE_PUBLISH_V2 = BASE_API + VERSION + "commercialDistrict/saveCommercialDistrict";

    /**
     * 用户信息相关
     **/
    //	修改用户信息
    public static final String USER_DATA_MOTIFY = BASE_API + VERSION + "personJoin/updatePersonJoin";

    //	展览列表
    public static final String EXHIBITION_LIST = BASE_API + VERSION + "exhibition/list";

    //  关注展商
    public static final String EXHIBITOR_COLLECTION = BASE_API + VERSION + "collection/addCollection";
    //   取消关注展商
    public static final String EXHIBITOR_CANCLE_COLLECTION = BASE_API + VERSION + "collection/update";

    //展商觅联页，获取联系人列表
    public static final String VISITOR_LIST_V2 = BASE_API + VERSION + "visitor/exhibitor/getVisitorList";

    //展商搜索用户
    public static final String SEARCH_VISITOR_LIST = BASE_API + VERSION + "visitor/exhibitor/getVisitorSearchList";

    //	发起邀请、电子名片发送
    public static final String INVITE_START = BASE_API + VERSION + "inviteRecord/newAddInviteRecrd";

    //	获取客户标签列表配置信息
    public static final String LABEL_SELECT = BASE_API + VERSION + "customQuestions/getQusTgeList";
    //发起邀请时弹出的问卷
    public static final String LABEL_SELECT_V2 = BASE_API + VERSION + "customQuestions/questionSite";


    //	需求信息-用户请求列表数据
    public static final String DEMAND_MESSAGE_TYPE = BASE_API + VERSION + "messageType/getMessageTypes";

    //	首页文章列表
    public static final String HOME_PAGE_ARTICLE_LIST = BASE_API + VERSION + "article/getArticleList";
    //  首页列表
    public static final String HOME_PAGE = BASE_API + VERSION + "actor/homeList";
    /**
     * Home configuration endpoint under configurationItem/visitor. It shares the
     * configurationItem/visitor prefix with HOME_NOTICE and GET_APP_CONFIG but has a different
     * last segment.
     */
    public static final String HOME_CONFIG = BASE_API + VERSION + "configurationItem/visitor/jdHome";
    //查询觅联获取通知数量
    public static final String HOME_NOTICE = BASE_API + VERSION + "configurationItem/visitor/getUnreadNoticeNum";


    /**
     * 展商相关
     **/
    //  分类搜索获取展商信息列表
    public static final String EXHIBITOR_LIST_INCLUDE_FILTER = BASE_API + VERSION + "actor/getActorInfoList";
    //  分类搜索获取展商信息列表
    public static final String EXHIBITOR_LIST_INCLUDE_FILTER_V2 = BASE_API + VERSION + "exhibitor/visitor/getExhibitorList";

    /**
     * Resolves to getExhibitorListByNavigateFloorId under exhibitor/visitor, whatever the
     * constant's name suggests. The path is keyed by a navigate floor id.
     */
    public static final String EXHIBITOR_LIST_BY_NAME = BASE_API + VERSION + "exhibitor/visitor/getExhibitorListByNavigateFloorId";

    /**
     * Same exhibitor/visitor path as the previous constant, with JD appended to the final segment.
     * It is a separate endpoint, not a query variant.
     */
    public static final String EXHIBITOR_LIST_BY_NAVIGATE_FLOOR_ID_BY_NAME = BASE_API + VERSION + "exhibitor/visitor/getExhibitorListByNavigateFloorIdJD";


    //  提交搜索关键字
    public static final String SEARCH_KEYWORD = BASE_API + VERSION + "searchTrend/getSearchTrendInfo";
    //搜索展商列表
    public static final String SEARCH_EXHIBITOR_LIST = BASE_API + VERSION + "exhibitor/visitor/getExhibitorSearchList";
    /**
     * 展品相关
     **/
    //   分类搜索 展品列表
    public static final String EXHIBIT_LIST_INCLUDE_FILTER = BASE_API + VERSION + "product/productList";
    //   分类搜索 展品列表
    public static final String EXHIBIT_LIST_INCLUDE_FILTER_V2 = BASE_API + VERSION + "productRecommend/visitor/recommendProductList";
    //	通过展商id获取展品列表
    public static final String EXHIBIT_LIST_INCLUDE_EXHIBITOR_DETAIL = BASE_API + VERSION + "product/simpleProductList";

    /**
     * 消息通知
     **/
//  消息通知列表
    public static final String NOTIFY_LIST = BASE_API + VERSION + "notice/list";
    /**
     * Sibling of NOTIFY_LIST under notice/, ending in listType rather than list.
     */
    public static final String NOTIFY_LIST_TYPE = BASE_API + VERSION + "notice/listType";
    //    消息通知删除
    public static final String NOTIFY_DELETE = BASE_API + VERSION + "notice/deleteNotice";
    //    消息通知详情
    public static final String NOTIFY_DETAIL = BASE_API + VERSION + "notice/getNotice";

    /**
     * 我的
     **/

    //    收藏的展商
    public static final String MINE_COLLECTION_EXHIBITOR = BASE_API + VERSION + "collection/collectionActorList";

    //    收藏的展品
    public static final String MINE_COLLECTION_EXHIBITS = BASE_API + VERSION + "collection/collectionProductList";

    //    我的商圈列表
    public static final String MINE_BUSINESS_CIRCLE = BASE_API + VERSION + "commercialDistrict/getMyCommercialDistrictList";
    /**
     * Under the same commercialDistrict/ prefix as MINE_BUSINESS_CIRCLE, ending in
     * actorTagCommercialDistrictList.
     */
    public static final String MINE_BUSINESS_CIRCLE_ACTOR = BASE_API + VERSION + "commercialDistrict/actorTagCommercialDistrictList";

    //    我的商圈详情
    public static final String MINE_BUSINESS_CIRCLE_DETAIL = BASE_API + VERSION + "commercialDistrict/selectMyCommercialDistrictDetails";
    //    觅邀好友（展商）
    public static final String FRIEND_ACTOR_LIST = BASE_API + VERSION + "friendActor/getFriendActorList";
    //    觅邀好友（观众）
    public static final String FRIEND_AUDIENCE_LIST = BASE_API + VERSION + "friendPersonPerson/getFriendPersonList";
    //    云足迹
    public static final String FOOT_PRINT_EXHIBITOR = BASE_API + VERSION + "actorTrail/actorTrailList";
    //    兜客数据统计
    public static final String MINE_INVITE_MANAGE_COUNT = BASE_API + VERSION + "invite/countInvite";
    //    兜客数据列表
    public static final String MINE_INVITE_MANAGE_LIST = BASE_API + VERSION + "invite/inviteList";
    //    更改邀请数据状态
    public static final String MINE_INVITE_MANAGE_UPDATE_STATE = BASE_API + VERSION + "invite/updateInvite";

    //    观众参展计划
    public static final String MINE_SCHEDULE = BASE_API + VERSION + "invite/schedule";
    //    添加好友
    public static final String ADD_FRIEND_WITH_VISITOR = BASE_API + VERSION + "friendPersonPerson/addFriendPerson";
    //    添加好友
    public static final String ADD_FRIEND_WITH_ACTOR = BASE_API + VERSION + "friendActor/addFriendActor";
    //    新添加好友
    public static final String ADD_FRIEND_V2 = BASE_API + VERSION + "contactPerson/newAddContactPerson";
    //    邀请处理
    public static final String NOTICE_INVITE_HANDLE = BASE_API + VERSION + "invite/updateInvite";
    //    导出展商数据
    public static final String EXPORT_DATA_EXHIBITOR = BASE_API + VERSION + "actor/exportActorExcel";
    //    导出展品数据
    public static final String EXPORT_DATA_EXHIBIT = BASE_API + VERSION + "product/exportProductExcel";
    //    兜客接待人列表（观众）
    public static final String MIne_INVITE_MANAGE_RECEPTIONIST = BASE_API + VERSION + "invite/getReceptionist";
    //    建议列表
    public static final String FEED_BACK_LIST = BASE_API + VERSION + "suggest/getSuggestlist";
    //    建议提交
    public static final String MINE_SETTING_FEED_BACK = BASE_API + VERSION + "suggest/addSuggest";
    //    收藏统计
    public static final String MINE_COUNT = BASE_API + VERSION + "collection/count";
    //    名片解析
    public static final String CARD_ANALYZE = BASE_API + VERSION + "account/getCard";

    //    删除商圈
    public static final String EXHIBITOR_CIRCLE_DELETE = BASE_API + VERSION + "commercialDistrict/deleteCommercialDistrict";
    //    数字名片 添加联系人记录查询
    public static final String ADD_FRIENDS_RECORD = BASE_API + VERSION + "contactPerson/contactPersonList";
    //    取消邀请
    public static final String CANCEL_INVITE = BASE_API + VERSION + "invite/delInvite";

    //    城市列表
    public static final String CITY_LIST = BASE_API + VERSION + "area/getCityList";
    //    省份列表
    public static final String PROVINCE_LIST = BASE_API + VERSION + "area/getProvinceList";
    //    国家列表
    public static final String COUNTRY_LIST = BASE_API + VERSION + "area/getCountryList";
    //    产品分类列表
    public static final String PRODUCT_FILTER = BASE_API + VERSION + "product/getProductTagList";
    //    身份认证
    public static final String FACE_VERIFY = BASE_API + VERSION + "userInfo/getFaceIdentify";
    //    身份认证成功后更新用户信息
    public static final String UPDATE_USER_INFO = BASE_API + VERSION + "personJoin/refreshUserInfo";


    /**
     * Static questionnaire page under h5/. Its English counterpart differs only by the En suffix
     * before .html.
     */
    public static final String PAGE_TAG_AUD_QUESTION = PAGE_WEB_HOST + "h5/AudQuestion.html";

    /**
     * English form of the page above; same h5/ folder, with En added before the extension.
     */
    public static final String PAGE_TAG_AUD_QUESTION_EN = PAGE_WEB_HOST + "h5/AudQuestionEn.html";

    /**
     * Questionnaire page built on the same pattern as the AudQuestion pair, with ExhQuestion as
     * the file name.
     */
    public static final String PAGE_TAG_EX_QUESTION = PAGE_WEB_HOST + "h5/ExhQuestion.html";

    /**
     * English form of ExhQuestion, using the same En suffix convention.
     */
    public static final String PAGE_TAG_EX_QUESTION_EN = PAGE_WEB_HOST + "h5/ExhQuestionEn.html";

    //    会员权益介绍页
    public static final String PAGE_VIP_PRIVILEGE = PAGE_WEB_HOST + "h5-contact/index.html#/privilege";

    //    隐私协议
    public static final String PAGE_VIP_PRIVACY = PAGE_WEB_HOST + "h5-contact/privacyAgreement.html";

    /**
     * English form of PAGE_VIP_PRIVACY, in the same h5-contact/ folder, with En before .html.
     */
    public static final String PAGE_VIP_PRIVACY_EN = PAGE_WEB_HOST + "h5-contact/privacyAgreementEn.html";

    //    登录注册页面跳转至用户协议
    public static final String PAGE_LOGIN_USER_PRIVACY = PAGE_WEB_HOST + "h5-contact/userAgreement.html";

    /**
     * English form of PAGE_LOGIN_USER_PRIVACY, following the same En suffix rule.
     */
    public static final String PAGE_LOGIN_USER_PRIVACY_EN = PAGE_WEB_HOST + "h5-contact/userAgreementEn.html";

    //    展品页面跳转去购票页面
    public static final String PAGE_TAG_BUY_TICKET = PAGE_WEB_HOST + "h5-contact/#/payment";

    //    跳转至展品详情页
    public static final String PAGE_EXHIBIT_DETAIL = PAGE_WEB_HOST + "h5/AudExhibits.html";

    /**
     * Static detail page under h5/, next to PAGE_EXHIBIT_DETAIL. The constant carries no query
     * string, so any identifier has to be appended by whoever opens it.
     */
    public static final String PAGE_EXHIBITOR_DETAIL = PAGE_WEB_HOST + "h5/AudExhibition.html";

    /**
     * Detail page under h5/ named AudDetails.html; the constant carries no query string.
     */
    public static final String PAGE_VISITOR_DETAIL = PAGE_WEB_HOST + "h5/AudDetails.html";

    /**
     * Article page under h5/. Its share counterpart on the next line uses an h5-web hash route
     * instead of a static file.
     */
    public static final String PAGE_NEWS_DETAIL = PAGE_WEB_HOST + "h5/AudArticle.html";

    /**
     * Hash route inside the h5-web single-page app, so the view is chosen after the #. Anything
     * appended goes after the route rather than before it.
     */
    public static final String PAGE_NEWS_DETAIL_SHARE = PAGE_WEB_HOST + "h5-web/#/newsDetails";

    //    获取弹窗数据接口
    public static final String GET_SHOW_POP_STATE = BASE_API + VERSION + "personJoin/getPopupsCode";

    //    我的代办
    public static final String NOTICE_TODO_LIST = BASE_API + VERSION + "notice/toDoList";

    //    待办消息详情
    public static final String NOTICE_TODO_DETAIL = BASE_API + VERSION + "notice/toDoInfo";

    //    修改邀请状态
    public static final String UPDATE_INVITE_STATE = BASE_API + VERSION + "invite/updateInviteState";

    //    查询登录用户状态
    public static final String USER_STATUS_QUERY = BASE_API + VERSION + "personJoin/getLoginStatus";

    /**
     * Uses the personJoin/ path updateFaceIdentify, which is distinct from FACE_VERIFY's
     * userInfo/getFaceIdentify despite the similar name.
     */
    public static final String FACE_VERIFY_CARD = BASE_API + VERSION + "personJoin/updateFaceIdentify";

    /**
     * Another personJoin/ endpoint, checkVerifyFace, next to the face identify update above.
     */
    public static final String CHECK_VERIFY_FACE = BASE_API + VERSION + "personJoin/checkVerifyFace";

    /**
     * Product detail endpoint under productRecommend/visitor. It shares that prefix with
     * EXHIBIT_LIST_INCLUDE_FILTER_V2.
     */
    public static final String GET_PRODUCT_DETAIL = BASE_API + VERSION + "productRecommend/visitor/recommendProductDetails";

    //    展商详情
    public static final String GET_ACTOR_DETAIL = BASE_API + VERSION + "exhibitor/visitor/exhibitorDetails";

    //    收藏/取消收藏
    public static final String ADD_COLLECTION_EXHIBIT = BASE_API + VERSION + "collection/changeCollectionState";

    //    找回密码
    public static final String RETRIEVE_PASSWORD = BASE_API + VERSION + "account/forgotPassword";

    //   视频上传token
    public static final String VIDEO_UPLOAD_TOKEN = BASE_API + VERSION + "appConfig/getAliyunSecurityToken";

    /**
     * Employee list under exhibitorEmployee/visitor. EMPLOYEE_LIST instead uses the
     * exhibitorEmployee/manager/list path.
     */
    public static final String EXHIBITOR_RECEPTIONIST = BASE_API + VERSION + "exhibitorEmployee/visitor/getExhibitorEmployeeList";

    /**
     * Under the account/ prefix with the allocationCustomerService path.
     */
    public static final String CUSTOMER_SERVICE = BASE_API + VERSION + "account/allocationCustomerService";

    /**
     * Share page served from the sharepage/ folder under PAGE_WEB_HOST as a static index.html.
     */
    public static final String HTML_SHARE_URL = PAGE_WEB_HOST + "sharepage/index.html";

    /**
     * Hash route in the h5-web app; it shares the app with PAGE_NEWS_DETAIL_SHARE and differs only
     * in the route name.
     */
    public static final String HTML_OPENING_MESSAGE_URL = PAGE_WEB_HOST + "h5-web/#/openingRemarks";
    /**
     * Same h5-web app as the line above, with the interview route.
     */
    public static final String HTML_INTERVIEW_URL = PAGE_WEB_HOST + "h5-web/#/interview";

    /**
     * Login endpoint under account/, named subjectLogon. It sits beside LOGIN's mobileLogon and
     * EXHIBITION_LOGIN's exhibitionLogon.
     */
    public static final String SUBJECT_LOGIN = BASE_API + VERSION + "account/subjectLogon";

    /**
     * Under the account/ prefix with the bindExhibitor path.
     */
    public static final String BIND_EXHIBITOR = BASE_API + VERSION + "account/bindExhibitor";

    /**
     * Product insert endpoint under product/, the same prefix used by the product list endpoints.
     */
    public static final String ADD_PRODUCT = BASE_API + VERSION + "product/insertProduct";

    /**
     * Product delete endpoint under the same product/ prefix as ADD_PRODUCT.
     */
    public static final String DELETE_PRODUCT = BASE_API + VERSION + "product/deleteProduct";

    //    展商收藏的观众列表
    public static final String COLLECTION_AUDIENCE_LIST = BASE_API + VERSION + "collection/collectionPersonList";
    //    获取数字名片数据
    public static final String VISITOR_DETAIL = BASE_API + VERSION + "personJoin/getPersonJoinDetails";

    /**
     * Uses visitor/exhibitor/getVisitorDetails, which is not the personJoin/ path of
     * VISITOR_DETAIL. It shares its prefix with VISITOR_LIST_V2 and SEARCH_VISITOR_LIST.
     */
    public static final String VISITOR_DETAIL_V2 = BASE_API + VERSION + "visitor/exhibitor/getVisitorDetails";

    //    员工管理，获取接待人列表
    public static final String EMPLOYEE_LIST = BASE_API + VERSION + "exhibitorEmployee/manager/list";

    /**
     * Adds under exhibitorEmployee/ directly. The edit and unbind endpoints nearby go through
     * exhibitorEmployee/manager/ instead.
     */
    public static final String RECEPTIONIST_ADD = BASE_API + VERSION + "exhibitorEmployee/addExhibitorEmployee";

    /**
     * Edit endpoint under exhibitorEmployee/manager/, alongside the manager list and resigned
     * paths.
     */
    public static final String RECEPTIONEST_EDIT = BASE_API + VERSION + "exhibitorEmployee/manager/update";
    //    删除接待人
    public static final String RECEPTIONIST_DELETE = BASE_API + VERSION + "invite/delReciver";
    //    解绑员工
    public static final String EMPLOYEE_UNBIND = BASE_API + VERSION + "exhibitorEmployee/manager/resigned";

    //    展会登录
    public static final String EXHIBITION_LOGIN = BASE_API + VERSION + "account/exhibitionLogon";

    //    观众完善信息
    public static final String COMPLETE_USER_INFO = BASE_API + VERSION + "account/completeUserInfo";
    //    现场完善信息
    public static final String COMPLETE_VISITOR_INFO = BASE_API + VERSION + "account/completeVisitor";
    //    跳转列表
    public static final String PAGE_EXHIBIT_RECOMMENDED = PAGE_WEB_HOST + "h5-contact/index.html#/";
    //    跳转列表
    public static final String PAGE_EXHIBIT_RECOMMENDED_EN = PAGE_WEB_HOST + "h5-contact/index.html#/";
    //    跳转列表
    public static final String PAGE_EXHIBIT_CONTACTS = PAGE_WEB_HOST + "h5-contact/index.html";

    /**
     * Combines the contacts page file and its #/contacts route into one address.
     * PAGE_EXHIBIT_CONTACTS stops at index.html.
     */
    public static final String PAGE_EXHIBIT_CONTACTS_EN = PAGE_WEB_HOST + "h5-contact/index.html#/contacts";

    /**
     * Holds only a route fragment, with no host. It begins with a slash, so it fits an address
     * that does not already end in one, for example a page folder giving folder/#/contacts.
     */
    public static final String PAGE_EXHIBIT_CONTACTS_SUFFIX= "/#/contacts";

    //    号码保护页面
    public static final String PHONE_PRIVACY = PAGE_WEB_HOST + "h5-contact/index.html#/privacy";

    //   获取公司信息
    public static final String COMPANY_INFO = BASE_API + VERSION + "exhibitor/getExhibitorBaseInfo";

    //   修改公司信息
    public static final String UPDATE_COMPANY_INFO = BASE_API + VERSION + "exhibitor/updateExhibitorBaseInfo";

    /**
     * Under the account/ prefix with the cleanToken path.
     */
    public static final String ACCOUNT_CLEAN_TOKEN = BASE_API + VERSION + "account/cleanToken";

    //    观众增值产品包列表
    public static final String INCREMENT_FUNCTIONPACKAGE_LIST = BASE_API + VERSION + "functionPackage/getIncrementFunctionPackageList";
    //    创建虚拟号码
    public static final String CREATE_VIRTUAL_PHONE = BASE_API + VERSION + "virtualPhone/createVirtualPhone";

    /**
     * Counterpart of CREATE_VIRTUAL_PHONE under the same virtualPhone/ prefix.
     */
    public static final String UNBIND_VIRTUAL_PHONE = BASE_API + VERSION + "virtualPhone/unbind";

    /**
     * Endpoint membershipIntentionAdd under the membershipIntention/ prefix.
     */
    public static final String VIP_INVIDED = BASE_API + VERSION + "membershipIntention/membershipIntentionAdd";

    /**
     * Under membershipPrivileges/, sharing the prefix with INVITE on the next constant.
     */
    public static final String PHONE_CALL = BASE_API + VERSION + "membershipPrivileges/virtualPhoneNumber";

    /**
     * Second membershipPrivileges/ endpoint, named inviteNumber. It is unrelated to the invite/
     * prefix used by the invitation endpoints.
     */
    public static final String INVITE = BASE_API + VERSION + "membershipPrivileges/inviteNumber";

    /**
     * Member package list under functionPackage/, beside INCREMENT_FUNCTIONPACKAGE_LIST on the
     * same prefix.
     */
    public static final String MEMBER_FUNCTION_PACKAGE_LIST = BASE_API + VERSION + "functionPackage/getMemberFunctionPackageList";

    /**
     * Uses the userFunctionPackage/ prefix, which is separate from the functionPackage/ lists
     * above.
     */
    public static final String USER_FUNCTION_PACKAGE = BASE_API + VERSION + "userFunctionPackage/getUserFunctionPackage";

    /**
     * Joins the scheme from STATISTICS_PROTOCOL, a host with no trailing slash, and the /burying
     * path, so the slash belongs to the path piece. It has to stay declared below
     * STATISTICS_PROTOCOL, because a simple-name forward reference inside a static initializer
     * does not compile.
     */
    public static final String STATISTICS_URL = STATISTICS_PROTOCOL
            + "logserver.venuehub.example"
            + "/burying";

    /**
     * Endpoint addCustomerPool under the contactPerson/ prefix, beside ADD_FRIEND_V2 and
     * ADD_FRIENDS_RECORD.
     */
    public static final String CLIENT_POOL =  BASE_API + VERSION + "contactPerson/addCustomerPool";

    /**
     * Endpoint getVisitor under the visitor/ prefix.
     */
    public static final String AUDIENCE_INFO =  BASE_API + VERSION + "visitor/getVisitor";

    // 首页配置接口
    public static final String GET_APP_CONFIG =  BASE_API + VERSION + "configurationItem/visitor/getConfigurationInformation";

    // 首页配置接口
    public static final String CONFIG =  BASE_API + VERSION + "configurationItem/visitor/getConfigurationInformation";

    //获取会员权益产品
    public static final String PAY_GET_MEMBER_LIST = BASE_API + VERSION + "pay/getMemberList";

    //获取增值服务产品
    public static final String PAY_GET_INCREMENT_LIST = BASE_API + VERSION + "pay/getIncrementList";

    //获取支付方式
    public static final String PAY_GET_PAY_METHOD = BASE_API + VERSION + "pay/getPayMethod";

    //订单列表
    public static final String PAY_GET_ORDER_LIST = BASE_API + VERSION + "pay/getOrderList";

    //保存订单
    public static final String PAY_ADD_ORDER = BASE_API + VERSION + "pay/addOrder";

    //取消订单
    public static final String PAY_ORDER_CANCEL = BASE_API + VERSION + "pay/cancel";

    //支付订单
    public static final String PAY_ORDER_PAY = BASE_API + VERSION + "pay/pay";

    //订单信息详情
    public static final String PAY_GET_ORDER_INFO = BASE_API + VERSION + "pay/getOrderInfo";

    //购票/会员权益购买协议
    public static final String PAGE_VIP_BUY_AGREEMENT = PAGE_WEB_HOST + "h5-contact/#/buyAgreement";
    //购票/会员权益购买页面
    public static final String PAGE_VIP_BUY_AROUSE_PAY_MENT = PAGE_WEB_HOST + "h5-contact/#/arousePayMent?platform=android&data=";
    //查询购票状态
    public static final String CHECK_PAYMENT_STATE = BASE_API + VERSION + "visitor/getVisitorTicketPaymentStatus";

    //  展会馆内互动页面
    public static final String EXHIBITION_INTER_ACTOR = PAGE_WEB_HOST + "h5-web/#/interActor";

    //  预注册APP启动页图片
    public static final String PRE_REGISTRATION_LAUNCH_PICTURE = BASE_API + VERSION + "launchPicture/getLaunchPictureYdjList";
    //  预注册获取预注册状态
    public static final String PRE_REGISTRATION_VISITOR_AUDIT_STATE = BASE_API + VERSION + "visitor/getVisitorAuditState";
    //    获取展商操作手册信息
    public static final String EXHIBITOR_SOURCE_OBTAIN_MANUAL = BASE_API + VERSION + "exhibitorRegistration/getSourceObtainManual";

    /*    活动列表*/
    public static final String ACTIVE_QUERY_LIST = BASE_API + VERSION + "activity/queryList";
    /*    按类型获取活动列表*/
    public static final String ACTIVE_DATA_BY_TYPE = BASE_API + VERSION + "activity/queryListByType";
    // 加入参展计划
    public static final String ACTIVE_ADD = BASE_API + VERSION + "schedule/add";
    //   检查是否未实名认证
    public static final String CHECKED_ID_CARD = BASE_API + VERSION + "visitor/judgeReplenishIdCard";
    //修改系统未能识别的用户信息
    public static final String UPDATE_ID_CARD = BASE_API + VERSION + "visitor/updateIdCard";
    //收藏活动
    public static final String ACTIVE_COLLECT = BASE_API + VERSION + "activity/collection";

    /**
     * Reads schedule/queryUser. It shares the schedule/ prefix with ACTIVE_ADD.
     */
    public static final String ACTIVE_MINE = BASE_API + VERSION + "schedule/queryUser";

    /**
     * Collection list under activity/, paired with ACTIVE_COLLECT on the same prefix.
     */
    public static final String ACTIVE_COLLECTION_LIST = BASE_API + VERSION + "activity/queryUserCollection";

    //    读取首页通知
    public static final String INDEX_NOTICE = BASE_API + VERSION + "notice/listByJd";

    /**
     * Single-activity lookup under activity/, beside queryList and queryListByType.
     */
    public static final String ACTIVE_BY_ID = BASE_API + VERSION + "activity/queryActivityById";

//    获取展馆地图
    public static final String PAVILION_MAP_V2 = BASE_API + VERSION + "navigatePlan/getList";

    /**
     * Card query for the visitor side under card/. The next constant is the exhibitor-side query.
     */
    public static final String VISITOR_CARD_LIST = BASE_API + VERSION + "card/userQuery";

    /**
     * Exhibitor-side counterpart of VISITOR_CARD_LIST, using exhibitorQuery.
     */
    public static final String ACTOR_CARD_LIST = BASE_API + VERSION + "card/exhibitorQuery";

    /**
     * Card receive endpoint under card/, named receiveApp. The next constant uses
     * receiveShareCode.
     */
    public static final String GET_VOUCHER = BASE_API + VERSION + "card/receiveApp";

    /**
     * Receive path via share code under card/. It differs from RECEIVE_CARDCODE, which uses the
     * cardTicket/ prefix.
     */
    public static final String GET_VOUCHER_APP_OUTSIDE = BASE_API + VERSION + "card/receiveShareCode";

    //    扫码领取卡券
    public static final String RECEIVE_CARDCODE =  BASE_API + VERSION + "cardTicket/receiveCardId";

    //    卡券分享地址
    public static final String SHARE_VOUVHER_URL = PAGE_WEB_HOST + "h5-contact/mlh5/index.html";

    /**
     * Under card/, named share. It is distinct from SHARE_VOUVHER_URL, which is a web page
     * address.
     */
    public static final String SHARE_VOUCHER =  BASE_API + VERSION + "card/share";

    /**
     * Under the card/ prefix with the queryExhibitorShare path.
     */
    public static final String TRANSFER_RECORD =  BASE_API + VERSION + "card/queryExhibitorShare";

    //    获取全部卡券
    public static final String GET_ALL_VOUCHER = BASE_API + VERSION + "card/notReceive";

//    电子邀请函分享地址
    public static final String INVITATION_CARD_URL = PAGE_WEB_HOST + "h5-contact/mlyqh/index.html";

//    获取默认展会信息
    public static final String GETEXHIBITION =  BASE_API + VERSION +"exhibition/getExhibition";

    //    展会手册地址
    public static final String EXHIBITIONMANUAL =  PAGE_WEB_HOST + "handbook/index.html#/";

    /*直播相关*/
    public static final String GET_LIVE_QUERY_LIST = BASE_API + VERSION + "live/queryList";
    /**
     * Uses the activityType/ prefix, although it sits among the live/ endpoints.
     */
    public static final String ACTIVITY_TYPE_QUERY_LIST = BASE_API + VERSION + "activityType/queryList";
    /**
     * Under the live/ prefix, named thumbUp.
     */
    public static final String ACTIVITY_THUMBUP = BASE_API + VERSION + "live/thumbUp";
    /**
     * Under the live/ prefix, named wantLive.
     */
    public static final String ACTIVITY_WANT_LIVE = BASE_API + VERSION + "live/wantLive";
    /**
     * Under the live/ prefix, named homePageLive.
     */
    public static final String HOME_LIVE_STATE = BASE_API + VERSION + "live/homePageLive";
    /**
     * Under the live/ prefix, named queryDetail; it pairs with GET_LIVE_QUERY_LIST.
     */
    public static final String GET_LIVE_DETAIL = BASE_API + VERSION + "live/queryDetail";
    /**
     * Uses the themeColor/ prefix despite being placed among the live endpoints.
     */
    public static final String THEME_CONFIG = BASE_API + VERSION + "themeColor/getThemeColor";
    /**
     * Under the live/ prefix, named getUserSig.
     */
    public static final String ACTIVITY_GET_USER_SIG = BASE_API + VERSION + "live/getUserSig";
    /**
     * Under the live/ prefix, named watchLog.
     */
    public static final String HOME_LIVE_WATCHLOG = BASE_API + VERSION + "live/watchLog";
    /**
     * Under the live/ prefix, named getLiveState. It is a separate endpoint from HOME_LIVE_STATE.
     */
    public static final String HOME_GET_LIVE_STATE = BASE_API + VERSION + "live/getLiveState";
    /*直播视角分享h5*/
    public static final String PAGE_LIVE_RUL = PAGE_WEB_HOST + "h5-web/#/liveShare";

    /**
     * Under the inviteRecord/ prefix, beside INVITE_START's newAddInviteRecrd.
     */
    public static final String ADDVISITINGCARD = BASE_API + VERSION + "inviteRecord/addVisitingCard";

    /**
     * Under the account/ prefix, with the emailLogonByCode path.
     */
    public static final String VERIFY_EMAIL_CODE = BASE_API + VERSION + "account/emailLogonByCode";

    /**
     * Under the account/ prefix, with the getEmailCodeByRegister path.
     */
    public static final String GETEMAILCODEBYREGISTER = BASE_API + VERSION + "account/getEmailCodeByRegister";

    /**
     * Under the account/ prefix, with the editEmailPassword path. It is distinct from
     * RETRIEVE_PASSWORD's forgotPassword.
     */
    public static final String MODIFY_PWD = BASE_API + VERSION + "account/editEmailPassword";

    /**
     * Under commercialDistrict/, named judgeSend. It sits beside the publish endpoints on the same
     * prefix.
     */
    public static final String COMMERCIAL_DISTRICT_LIMT = BASE_API + VERSION + "commercialDistrict/judgeSend";

    /**
     * Under live/, with JD prefixed to the list path. It is separate from GET_LIVE_QUERY_LIST.
     */
    public static final String GET_JD_QUERY_LIST = BASE_API + VERSION + "live/jdQueryList";

    /**
     * Under exhibitor/visitor, keyed by navigate floor id, named getVrByNavigateFloorId. The next
     * constant adds All to the name.
     */
    public static final String GET_BUSINESS_HALL_TOP = BASE_API + VERSION + "exhibitor/visitor/getVrByNavigateFloorId";

    /**
     * Same prefix and key as the line above, with the getVrAllByNavigateFloorId path.
     */
    public static final String GET_BUSINESS_HALL_ALL = BASE_API + VERSION + "exhibitor/visitor/getVrAllByNavigateFloorId";


    //直播商品列表
    public static final String GET_JD_LIVE_PRODUCT_LIST = BASE_API + VERSION + "liveProduct/getProductList";
    //翻译（返回 {"from","to","trans_result":[{"src","dst"}]}）
    public static final String TRANSLATE = BASE_API + VERSION + "translate/getTranslate";

}
