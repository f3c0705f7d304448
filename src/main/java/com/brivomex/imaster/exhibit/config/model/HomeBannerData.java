/*
 * Serializable wrapper holding the list of home-page banners in its home field, with a plain
 * getter and setter.
 */
package com.brivomex.imaster.exhibit.config.model;

import java.io.Serializable;
import java.util.List;

/**
 * banner 配置
 */
public class HomeBannerData implements Serializable {

    private List<HomeBannerModel> home;

    public List<HomeBannerModel> getHome() {
        return home;
    }

    public void setHome(List<HomeBannerModel> home) {
        this.home = home;
    }
}
