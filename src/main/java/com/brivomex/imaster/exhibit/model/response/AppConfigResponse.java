/*
 * Serializable app configuration holder grouping a ConfigData, a SwitchData and three lists of
 * VisitorInfoListData form fields. It only stores and returns references, so any section missing
 * from the source reads as null.
 */
package com.brivomex.imaster.exhibit.model.response;

import java.io.Serializable;
import java.util.List;

/**
 * app 配置
 */
public class AppConfigResponse implements Serializable {

    private ConfigData config;
    private SwitchData configSwitch;
    /**
     * The three form-field lists share one element type and differ only in the field that holds
     * them; the getters return the stored list itself.
     */
    private List<VisitorInfoListData> formFieldList;
    private List<VisitorInfoListData> formFieldProductList;
    private List<VisitorInfoListData> formFieldStepTwoList;

    public ConfigData getConfig() {
        return config;
    }

    public void setConfig(ConfigData config) {
        this.config = config;
    }

    public SwitchData getConfigSwitch() {
        return configSwitch;
    }

    public void setConfigSwitch(SwitchData configSwitch) {
        this.configSwitch = configSwitch;
    }

    public List<VisitorInfoListData> getFormFieldList() {
        return formFieldList;
    }

    public void setFormFieldList(List<VisitorInfoListData> formFieldList) {
        this.formFieldList = formFieldList;
    }

    public List<VisitorInfoListData> getFormFieldProductList() {
        return formFieldProductList;
    }

    public void setFormFieldProductList(List<VisitorInfoListData> formFieldProductList) {
        this.formFieldProductList = formFieldProductList;
    }

    public List<VisitorInfoListData> getFormFieldStepTwoList() {
        return formFieldStepTwoList;
    }

    public void setFormFieldStepTwoList(List<VisitorInfoListData> formFieldStepTwoList) {
        this.formFieldStepTwoList = formFieldStepTwoList;
    }
}
