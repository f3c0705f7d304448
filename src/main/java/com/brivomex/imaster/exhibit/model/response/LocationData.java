/*
 * Serializable id and name pair, both strings with plain accessors and no validation; ids are kept
 * as text, not numbers.
 */
package com.brivomex.imaster.exhibit.model.response;

import java.io.Serializable;

/**
 * 国家/省/市 地区数据
 */
public class LocationData implements Serializable {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
