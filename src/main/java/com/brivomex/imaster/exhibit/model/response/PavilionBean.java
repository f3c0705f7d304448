/*
 * Holds one pavilion record: ids, local and English names and subtitles, sequence, color, icon,
 * width and height, tag count, and creation, update and status fields. Accessors return stored
 * values as they are, except getWidth. getWidth parses the number before the first slash of the
 * width text, so width is written as a String but read as an int.
 */
package com.brivomex.imaster.exhibit.model.response;

public class PavilionBean {
    /**
     * id : 1171573432583327744
     * name : 中国馆
     * subName : 汽车行业
     * sequence : 001
     * enName : China Pavilion
     * subEnName : Automotive Industry
     * languageType : 1
     * exhibitionId : 1159143677654749184
     * color : #7AD96A
     * width : 2
     * height : 1
     * tagCount : 0
     * createUser : 1161703749364432899
     * createTime : 1566441280
     * updateUser : null
     * updateTime : 1566441280
     * deleted : false
     * enabled : true
     */

    private String id;
    private String name;
    private String subName;
    private String icon;
    private String sequence;
    private String enName;
    private String subEnName;
    private String languageType;
    private String exhibitionId;
    private String color;
    /**
     * Kept as text of the form "N" or "N/M" and read only through getWidth, which parses it;
     * height, by contrast, is a plain int.
     */
    private String width;
    private int height;
    private int tagCount;
    private String createUser;
    private long createTime;
    /**
     * Typed as Object, so it holds whatever value is set, including null as in the sample above.
     */
    private Object updateUser;
    private long updateTime;
    private boolean deleted;
    private boolean enabled;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSubName() {
        return subName;
    }

    public String getIcon() {
        return icon;
    }

    public String getSequence() {
        return sequence;
    }

    public String getEnName() {
        return enName;
    }

    public String getSubEnName() {
        return subEnName;
    }

    public Object getLanguageType() {
        return languageType;
    }

    public String getExhibitionId() {
        return exhibitionId;
    }

    public String getColor() {
        return color;
    }

    /**
     * Returns the integer before the first slash, so "2/6" gives 2 and "2" gives 2. width must be
     * set to such text first: a null width throws NullPointerException, and a first part that is
     * not an integer throws NumberFormatException.
     */
    public int getWidth() {
        return Integer.parseInt(width.split("/")[0]);
    }

    public int getHeight() {
        return height;
    }

    public int getTagCount() {
        return tagCount;
    }

    public String getCreateUser() {
        return createUser;
    }

    public long getCreateTime() {
        return createTime;
    }

    public Object getUpdateUser() {
        return updateUser;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSubName(String subName) {
        this.subName = subName;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setSequence(String sequence) {
        this.sequence = sequence;
    }

    public void setEnName(String enName) {
        this.enName = enName;
    }

    public void setSubEnName(String subEnName) {
        this.subEnName = subEnName;
    }

    public void setLanguageType(String languageType) {
        this.languageType = languageType;
    }

    public void setExhibitionId(String exhibitionId) {
        this.exhibitionId = exhibitionId;
    }

    public void setColor(String color) {
        this.color = color;
    }

    /**
     * Stores the raw text without parsing it, so a malformed value fails later in getWidth, not
     * here.
     */
    public void setWidth(String width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setTagCount(int tagCount) {
        this.tagCount = tagCount;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setUpdateUser(Object updateUser) {
        this.updateUser = updateUser;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
