/*
 * Gives empty bodies for six EMMessageListener callbacks, so a subclass overrides only the ones it
 * handles and the others do nothing. Being abstract, the class is used only through such
 * subclasses.
 */
package com.brivomex.imaster.moblib.listener;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMMessage;

import java.util.List;

/**
 * EMMessageListener 的空实现，只覆写需要的回调
 */
public abstract class SimpleMessageListener implements EMMessageListener {

    @Override
    public void onMessageReceived(List<EMMessage> messages) {
    }

    @Override
    public void onCmdMessageReceived(List<EMMessage> messages) {
    }

    @Override
    public void onMessageRead(List<EMMessage> messages) {
    }

    @Override
    public void onMessageDelivered(List<EMMessage> messages) {
    }

    @Override
    public void onMessageRecalled(List<EMMessage> messages) {
    }

    @Override
    public void onMessageChanged(EMMessage message, Object change) {
    }
}
