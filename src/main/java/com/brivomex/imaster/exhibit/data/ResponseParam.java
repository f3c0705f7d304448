package com.brivomex.imaster.exhibit.data;

/**
 * 错误对应MSG
 *
 */
public class ResponseParam {

    /**
     * session过期重新登录
     */
    public final static String LOGIN_TIME_OUT = "1003";

    /**
     * 登录
     */
    public static class Login {
        /**
         * 参数错误
         */
        public final static String PARAM_ERROR = "1001";
        /**
         * 验证码错误
         */
        public final static String PARAM_CODE_ERROR = "2001";
        /**
         * 图形验证码错误
         */
        public final static String GRAPHIC_CODE_ERROR = "1006";
    }
    /**
     * 参展商社交圈评论
     */
    public static class ExhibitorCircleComment {
        /**
         * 参数错误
         */
        public final static String PARAM_ERROR = "1001";

        /**
         * 系统错误提交失败
         */
        public final static String SYSTEM_ERROR = "1002";

        /**
         * 数据为空
         */
        public final static String DATA_EMPTY = "1004";
    }

}
