/*
 * Plain EventBus payload made of a from code, a to code and an optional extra object, all fixed at
 * construction.
 */
package com.brivomex.imaster.exhibit.config.model;

/**
 * EventBus 消息：mFrom 为来源，mTo 为去向，mExtra 为附带数据
 */
public class MessageEvent {

    private int mFrom;
    private int mTo;
    private Object mExtra;

    /**
     * This one-argument form leaves mTo at 0 and mExtra null.
     */
    public MessageEvent(int from) {
        this.mFrom = from;
    }

    public MessageEvent(int from, int to, Object extra) {
        this.mFrom = from;
        this.mTo = to;
        this.mExtra = extra;
    }

    public int getmFrom() {
        return mFrom;
    }

    public int getmTo() {
        return mTo;
    }

    public Object getmExtra() {
        return mExtra;
    }
}
