package com.brivomex.imaster.exhibit.common.contract;

/**
 * 可以弹出登录框（LoginDialog）的页面
 */
public interface LoginHost {
}
