/*
 * Plain holder for a path and a routerId sent from a web page; both fields start null and are
 * filled through the setters or by a deserializer.
 */
package com.brivomex.imaster.exhibit.model;

/**
 * 网页通过 js 接口发给 app 的消息
 */
public class WebSendBean {

    /** 路由路径，如 payment_status */
    private String path;

    /** 路由参数 */
    private String routerId;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getRouterId() {
        return routerId;
    }

    public void setRouterId(String routerId) {
        this.routerId = routerId;
    }
}
