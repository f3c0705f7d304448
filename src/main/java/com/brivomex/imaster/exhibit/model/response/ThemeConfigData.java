/*
 * Holds three theme sections, button, header and navigation, each as its own nested bean with the
 * same six string properties: a start and an end color, a keyword, a name and two picture values.
 * The outer object only stores and returns references to the section beans, and every section and
 * every string stays null until its setter is called, so readers must check each level before use.
 * No method here validates, combines or derives any value.
 */
package com.brivomex.imaster.exhibit.model.response;

public class ThemeConfigData {

    /**
     * Each section field holds whatever bean was last set, and its getter returns that same
     * instance, so changes made through it are seen by every holder of this object.
     */
    private ButtonBean button;
    private HeaderBean header;
    private NavigationBean navigation;

    public ButtonBean getButton() {
        return button;
    }

    public HeaderBean getHeader() {
        return header;
    }

    public NavigationBean getNavigation() {
        return navigation;
    }

    public void setButton(ButtonBean button) {
        this.button = button;
    }

    public void setHeader(HeaderBean header) {
        this.header = header;
    }

    public void setNavigation(NavigationBean navigation) {
        this.navigation = navigation;
    }

    /**
     * ButtonBean, HeaderBean and NavigationBean declare identical fields and accessors yet are
     * separate types, so one cannot be passed where another is expected; a property added to one
     * section has to be added to the other two by hand to keep them alike.
     */
    public static class ButtonBean {
        /**
         * colorStart and colorEnd are independent plain strings; nothing here checks their format
         * or that both are present.
         */
        private String colorEnd;
        private String colorStart;
        private String keyword;
        private String name;
        /**
         * pictureDefault and pictureIphoneX are two separate picture strings; neither falls back
         * to the other when unset.
         */
        private String pictureDefault;
        private String pictureIphoneX;

        public String getColorEnd() {
            return colorEnd;
        }

        public String getColorStart() {
            return colorStart;
        }

        public String getKeyword() {
            return keyword;
        }

        public String getName() {
            return name;
        }

        public String getPictureDefault() {
            return pictureDefault;
        }

        public String getPictureIphoneX() {
            return pictureIphoneX;
        }

        public void setColorEnd(String colorEnd) {
            this.colorEnd = colorEnd;
        }

        public void setColorStart(String colorStart) {
            this.colorStart = colorStart;
        }

        public void setKeyword(String keyword) {
            this.keyword = keyword;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPictureDefault(String pictureDefault) {
            this.pictureDefault = pictureDefault;
        }

        public void setPictureIphoneX(String pictureIphoneX) {
            this.pictureIphoneX = pictureIphoneX;
        }
    }

    /**
     * Same shape as ButtonBean, kept as its own type for the header section.
     */
    public static class HeaderBean {
        private String colorEnd;
        private String colorStart;
        private String keyword;
        private String name;
        private String pictureDefault;
        private String pictureIphoneX;

        public String getColorEnd() {
            return colorEnd;
        }

        public String getColorStart() {
            return colorStart;
        }

        public String getKeyword() {
            return keyword;
        }

        public String getName() {
            return name;
        }

        public String getPictureDefault() {
            return pictureDefault;
        }

        public String getPictureIphoneX() {
            return pictureIphoneX;
        }

        public void setColorEnd(String colorEnd) {
            this.colorEnd = colorEnd;
        }

        public void setColorStart(String colorStart) {
            this.colorStart = colorStart;
        }

        public void setKeyword(String keyword) {
            this.keyword = keyword;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPictureDefault(String pictureDefault) {
            this.pictureDefault = pictureDefault;
        }

        public void setPictureIphoneX(String pictureIphoneX) {
            this.pictureIphoneX = pictureIphoneX;
        }
    }

    /**
     * Same shape as ButtonBean and HeaderBean, kept as its own type for the navigation section.
     */
    public static class NavigationBean {
        private String colorEnd;
        private String colorStart;
        private String keyword;
        private String name;
        private String pictureDefault;
        private String pictureIphoneX;

        public String getColorEnd() {
            return colorEnd;
        }

        public String getColorStart() {
            return colorStart;
        }

        public String getKeyword() {
            return keyword;
        }

        public String getName() {
            return name;
        }

        public String getPictureDefault() {
            return pictureDefault;
        }

        public String getPictureIphoneX() {
            return pictureIphoneX;
        }

        public void setColorEnd(String colorEnd) {
            this.colorEnd = colorEnd;
        }

        public void setColorStart(String colorStart) {
            this.colorStart = colorStart;
        }

        public void setKeyword(String keyword) {
            this.keyword = keyword;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPictureDefault(String pictureDefault) {
            this.pictureDefault = pictureDefault;
        }

        public void setPictureIphoneX(String pictureIphoneX) {
            this.pictureIphoneX = pictureIphoneX;
        }
    }
}
