/*
 * Wraps a list of pavilion entries of its own nested type. The nested type stores width as text
 * and reads it as the int before the first slash. Unlike the top-level pavilion class, width
 * starts with a default, so reads work before any setter call.
 */
package com.brivomex.imaster.exhibit.model.response;

import java.util.List;

public class PavilionMap {

    /**
     * Inside PavilionMap the simple name PavilionBean resolves to the nested class below, not to
     * the top-level PavilionBean in the same package.
     */
    private List<PavilionBean> list;

    /**
     * Returns the stored list itself, or null if setList was never called.
     */
    public List<PavilionBean> getDataList() {
        return list;
    }

    public void setList(List<PavilionBean> list) {
        this.list = list;
    }


    /**
     * Static nested class, so it needs no PavilionMap instance; it adds pavilionFloor and has no
     * creation, update or status fields.
     */
    public static class PavilionBean {
        /**
         * "id": "1", "name": "国际馆（1-4层）",
         */
        private String id;
        private String name;
        private String color;
        private String pavilionFloor;
        private String sequence;
        private String enName;
        private String subEnName;
        private String subName;
        private String icon;
        private String exhibitionId;
        /**
         * Default "2/6", so getWidth returns 2 when no width was set.
         */
        private String width = "2/6";
        private int height;

        public String getColor() {
            return color;
        }

        public String getEnName() {
            return enName;
        }

        public String getExhibitionId() {
            return exhibitionId;
        }

        public int getHeight() {
            return height;
        }

        public String getIcon() {
            return icon;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPavilionFloor() {
            return pavilionFloor;
        }

        public String getSequence() {
            return sequence;
        }

        public String getSubEnName() {
            return subEnName;
        }

        public String getSubName() {
            return subName;
        }

        /**
         * Takes the digits before the first slash: "3/6" gives 3; setWidth(null) or non-numeric
         * text makes this throw.
         */
        public int getWidth() {
            return Integer.parseInt(width.split("/")[0]);
        }

        public void setColor(String color) {
            this.color = color;
        }

        public void setEnName(String enName) {
            this.enName = enName;
        }

        public void setExhibitionId(String exhibitionId) {
            this.exhibitionId = exhibitionId;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPavilionFloor(String pavilionFloor) {
            this.pavilionFloor = pavilionFloor;
        }

        public void setSequence(String sequence) {
            this.sequence = sequence;
        }

        public void setSubEnName(String subEnName) {
            this.subEnName = subEnName;
        }

        public void setSubName(String subName) {
            this.subName = subName;
        }

        public void setWidth(String width) {
            this.width = width;
        }
    }


}
