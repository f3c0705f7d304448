/*
 * Serializable upload result pairing a success flag with a message string; they stay false and
 * null until set.
 */
package com.brivomex.imaster.exhibit.model;

import java.io.Serializable;

/**
 * 图片上传结果：message 为图片地址
 */
public class ImageUploadEntity implements Serializable {

    private boolean success;
    private String message;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
