/*
 * String constants for an exhibition id key and a dot-enabled flag key.
 */
package com.brivomex.imaster.exhibit.data;

public class Params {

    /** 展览会id*/
    public static final String EXH_ID = "exhibitionId";

    /**点是否启用*/
    public static final String DOT_ENABLE = "dotEnable";

}
