package com.brivomex.imaster.exhibit.data.listener;

import com.brivomex.imaster.exhibit.entity.UserInfoNew;

/**
 * 提供给Fragment访问UserInfo
 */
public interface OnFragmentUserInfoListener {
    /**
     * 获取UserInfo
     */
    UserInfoNew getUserInfo();
}
