package com.brivomex.imaster.exhibit.point;

/**
 * 埋点事件
 */
public class StatisticsAction {

    /** 邀约 */
    public static final int STATISTIC_INVITE = 1;
    /** 查看展商详情 */
    public static final int STATISTIC_DETAIL_EXHIBITOR = 2;
    /** 查看观众详情 */
    public static final int STATISTIC_DETAIL_VISOTR = 3;
    /** 在线咨询 */
    public static final int STATISTIC_IM = 4;
    /** 收藏 */
    public static final int STATISTIC_COLLECT = 5;
}
