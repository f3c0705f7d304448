/*
 * Serializable record of three strings and one boolean with plain accessors; field names are used
 * as they stand, including dataSouer and its getter getDataSouer.
 */
package com.brivomex.imaster.exhibit.model.response;

import java.io.Serializable;

/**
 * 展商手册
 */
public class SourceObtainManualResponse implements Serializable {

    private String ambergExhId;
    private String boothArea;
    private String dataSouer;
    /**
     * Primitive boolean, so a missing value reads false, and its getter takes the isWhereEnter
     * form.
     */
    private boolean whereEnter;

    public String getAmbergExhId() {
        return ambergExhId;
    }

    public void setAmbergExhId(String ambergExhId) {
        this.ambergExhId = ambergExhId;
    }

    public String getBoothArea() {
        return boothArea;
    }

    public void setBoothArea(String boothArea) {
        this.boothArea = boothArea;
    }

    public String getDataSouer() {
        return dataSouer;
    }

    public void setDataSouer(String dataSouer) {
        this.dataSouer = dataSouer;
    }

    public boolean isWhereEnter() {
        return whereEnter;
    }

    public void setWhereEnter(boolean whereEnter) {
        this.whereEnter = whereEnter;
    }
}
