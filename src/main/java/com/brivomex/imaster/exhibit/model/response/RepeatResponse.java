/*
 * Serializable pair of independent booleans, repeat and sendState, both false when unset, so an
 * absent value cannot be told apart from an explicit false.
 */
package com.brivomex.imaster.exhibit.model.response;

import java.io.Serializable;

/**
 * 是否重复 / 是否发送成功
 */
public class RepeatResponse implements Serializable {

    private boolean repeat;
    private boolean sendState;

    public boolean isRepeat() {
        return repeat;
    }

    public void setRepeat(boolean repeat) {
        this.repeat = repeat;
    }

    public boolean isSendState() {
        return sendState;
    }

    public void setSendState(boolean sendState) {
        this.sendState = sendState;
    }
}
