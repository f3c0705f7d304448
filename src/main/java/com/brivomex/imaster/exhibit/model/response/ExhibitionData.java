/*
 * Serializable id and name pair with plain accessors; both fields are strings and may be null when
 * never set.
 */
package com.brivomex.imaster.exhibit.model.response;

import java.io.Serializable;

/**
 * 展会信息
 */
public class ExhibitionData implements Serializable {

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
