/*
 * A serializable holder for one card entry, made of String and int fields with a plain getter and
 * setter for each. Nothing is computed: each getter returns its field unchanged and each setter
 * overwrites it with no check, so null, empty or negative values pass straight through. A fresh
 * instance has every String field null and every int field 0. Its only link to the rest of the
 * document is CardListResponse, which carries a list of these entries.
 */
package com.brivomex.imaster.exhibit.model.response;

import java.io.Serializable;

public class CardListData implements Serializable {
    private String id;
    private String shareDate;
    /**
     * receive is an int, so an unset value reads 0 and cannot be told apart from an explicit 0.
     */
    private int receive;
    private String receiverPhone;
    private String sourceUser;
    /**
     * Date and time values here (shareDate, cardEffectiveDate, useTime) are kept as raw Strings;
     * no parsing or format check happens, so callers must parse them themselves.
     */
    private String cardEffectiveDate;
    private String exhibitionId;
    private String exhibitorId;
    private String useTime;
    private String phone;
    private String email;
    private String name;
    private String tag;
    /**
     * itemtype, cardNum, cardState and giveSource are ints with the same 0 default; their codes
     * are not interpreted anywhere in this class.
     */
    private int itemtype;
    private String sponsorName;
    /**
     * The QR code address is stored as text only; nothing here loads or validates it.
     */
    private String qrCodeUrl;
    private int cardNum;
    private String sponsorId;
    private int cardState;
    private String userAccountId;
    private int giveSource;

    public String getId() {
        return id;
    }

    public String getShareDate() {
        return shareDate;
    }

    /**
     * Returns the stored int as is, for example 0 when setReceive was never called.
     */
    public int getReceive() {
        return receive;
    }

    public String getReceiverPhone() {
        return receiverPhone;
    }

    public String getSourceUser() {
        return sourceUser;
    }

    public String getCardEffectiveDate() {
        return cardEffectiveDate;
    }

    public String getExhibitionId() {
        return exhibitionId;
    }

    public String getExhibitorId() {
        return exhibitorId;
    }

    public String getUseTime() {
        return useTime;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }

    public String getName() {
        return name;
    }

    public String getTag() {
        return tag;
    }

    public int getItemtype() {
        return itemtype;
    }

    public String getSponsorName() {
        return sponsorName;
    }

    public String getQrCodeUrl() {
        return qrCodeUrl;
    }

    public int getCardNum() {
        return cardNum;
    }

    public String getSponsorId() {
        return sponsorId;
    }

    public int getCardState() {
        return cardState;
    }

    public String getUserAccountId() {
        return userAccountId;
    }

    public int getGiveSource() {
        return giveSource;
    }

    /**
     * Keeps the reference given, including null; there is no trimming or uniqueness check.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setShareDate(String shareDate) {
        this.shareDate = shareDate;
    }

    public void setReceive(int receive) {
        this.receive = receive;
    }

    public void setReceiverPhone(String receiverPhone) {
        this.receiverPhone = receiverPhone;
    }

    public void setSourceUser(String sourceUser) {
        this.sourceUser = sourceUser;
    }

    public void setCardEffectiveDate(String cardEffectiveDate) {
        this.cardEffectiveDate = cardEffectiveDate;
    }

    public void setExhibitionId(String exhibitionId) {
        this.exhibitionId = exhibitionId;
    }

    public void setExhibitorId(String exhibitorId) {
        this.exhibitorId = exhibitorId;
    }

    public void setUseTime(String useTime) {
        this.useTime = useTime;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setItemtype(int itemtype) {
        this.itemtype = itemtype;
    }

    public void setSponsorName(String sponsorName) {
        this.sponsorName = sponsorName;
    }

    public void setQrCodeUrl(String qrCodeUrl) {
        this.qrCodeUrl = qrCodeUrl;
    }

    public void setCardNum(int cardNum) {
        this.cardNum = cardNum;
    }

    public void setSponsorId(String sponsorId) {
        this.sponsorId = sponsorId;
    }

    public void setCardState(int cardState) {
        this.cardState = cardState;
    }

    public void setUserAccountId(String userAccountId) {
        this.userAccountId = userAccountId;
    }

    public void setGiveSource(int giveSource) {
        this.giveSource = giveSource;
    }
}
