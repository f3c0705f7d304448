/*
 * Event callbacks for the member page items. Every method has an empty default body, so an
 * implementer overrides only the events it handles.
 */
package com.brivomex.imaster.exhibit.member.vip.listener;

/**
 * 会员页各条目的事件回调
 */
public interface VipActionListener {

    default void onReload() {
    }

    default void onOpenPackageDetail() {
    }

    default void onAction(String action) {
    }

    default void onVerifyClick() {
    }

    default void onCodeChanged(String code) {
    }

    default void onCancelClick() {
    }
}
