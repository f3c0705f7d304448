/*
 * Serializable pair of a code string and a name string, exposed through plain accessors with no
 * validation or defaults applied to either field.
 */
package com.brivomex.imaster.exhibit.model.response;

import java.io.Serializable;

/**
 * 支付方式
 */
public class PayMethodBean implements Serializable {

    private String code;
    private String name;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
