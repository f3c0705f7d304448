/*
 * Holds the five strings that describe one main-page tab button: exhID, className, tabBarName,
 * tabImageName and tabImagePressName. An instance is filled either by the five-argument
 * constructor or by the no-argument constructor followed by setters. Each field has one plain
 * getter and setter with no checks.
 */
package com.brivomex.imaster.exhibit.entity;

/**
 * 主页面tab按钮实体
 */
public class MainTabBar {
    private String exhID;
    private String className;
    private String tabBarName;
    private String tabImageName;
    private String tabImagePressName;

    /**
     * Arguments are taken in field declaration order. All five are String, so swapping two of them
     * still compiles and only shows up as wrong values at run time.
     */
    public MainTabBar(String exhID, String className, String tabBarName, String tabImageName, String tabImagePressName) {
        this.exhID = exhID;
        this.className = className;
        this.tabBarName = tabBarName;
        this.tabImageName = tabImageName;
        this.tabImagePressName = tabImagePressName;
    }

    public String getClassName() {
        return className;
    }

    public String getExhID() {
        return exhID;
    }

    public String getTabBarName() {
        return tabBarName;
    }

    public String getTabImageName() {
        return tabImageName;
    }

    public String getTabImagePressName() {
        return tabImagePressName;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setExhID(String exhID) {
        this.exhID = exhID;
    }

    public void setTabBarName(String tabBarName) {
        this.tabBarName = tabBarName;
    }

    public void setTabImageName(String tabImageName) {
        this.tabImageName = tabImageName;
    }

    public void setTabImagePressName(String tabImagePressName) {
        this.tabImagePressName = tabImagePressName;
    }

    public MainTabBar() {
    }
}
