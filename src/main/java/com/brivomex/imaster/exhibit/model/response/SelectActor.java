/*
 * Serializable entry with public fields; isChecked starts false and is set directly.
 */
package com.brivomex.imaster.exhibit.model.response;

import java.io.Serializable;

/**
 * 可选择的展商
 */
public class SelectActor implements Serializable {

    public String id;
    public String atrName;
    public boolean isChecked;
}
