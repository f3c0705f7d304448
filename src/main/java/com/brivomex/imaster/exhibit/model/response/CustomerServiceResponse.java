/*
 * Describes one customer service contact: an id, a name, a head portrait reference, the exhibition
 * id it belongs to and an easemobAccount, all plain Strings that start null and pass through their
 * accessors unchanged.
 */
package com.brivomex.imaster.exhibit.model.response;

public class CustomerServiceResponse {

    /**
     * easemobAccount is kept as raw text; nothing here connects to or checks that account.
     */
    private String easemobAccount;
    private String id;
    private String exhibitionId;
    private String headPortrait;
    private String name;

    public String getEasemobAccount() {
        return easemobAccount;
    }

    public void setEasemobAccount(String easemobAccount) {
        this.easemobAccount = easemobAccount;
    }

    public String getExhibitionId() {
        return exhibitionId;
    }

    public void setExhibitionId(String exhibitionId) {
        this.exhibitionId = exhibitionId;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
