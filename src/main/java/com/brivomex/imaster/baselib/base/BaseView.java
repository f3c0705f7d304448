package com.brivomex.imaster.baselib.base;

/**
 * MVP基类 View 接口
 */
public interface BaseView<T>{
}
