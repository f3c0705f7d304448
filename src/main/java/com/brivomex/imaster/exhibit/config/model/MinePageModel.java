/*
 * Serializable description of a profile page: a title and a list of PsnInfo items.
 */
package com.brivomex.imaster.exhibit.config.model;

import java.io.Serializable;
import java.util.List;

/**
 * 我的资料页面：一组资料项
 */
public class MinePageModel implements Serializable {

    public String title;
    public List<PsnInfo> infor;

    /**
     * 一项个人资料的显示配置
     */
    public static class PsnInfo implements Serializable {
        /**
         * Each item names its field by keyWord and carries the required and canSelect flags plus a
         * height.
         */
        public String keyWord;
        public boolean required;
        public boolean canSelect;
        public int height;
    }
}
