/*
 * Holds one dialling-code entry: a prefix string plus English and Chinese names, reached only
 * through getters and setters.
 */
package com.brivomex.imaster.exhibit.model;

public class areaCodeData {


    /**
     * prefix : 186
     * en : Macao, China
     * cn : 中国          澳门
     */

    private String prefix;
    private String en;
    private String cn;

    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public String getEn() {
        return en;
    }

    public void setEn(String en) {
        this.en = en;
    }

    public String getCn() {
        return cn;
    }

    public void setCn(String cn) {
        this.cn = cn;
    }
}
