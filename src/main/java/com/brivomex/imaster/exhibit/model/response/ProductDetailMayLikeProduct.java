/*
 * Holds one product for a recommendation list: product id, key, name, intro and brand; the atr id,
 * name and logo; icon, video and preview URLs. All accessors pass values through unchanged except
 * getFormatUrl, which picks the first image from a comma-joined icon value.
 */
package com.brivomex.imaster.exhibit.model.response;

import android.text.TextUtils;

public class ProductDetailMayLikeProduct {

    /**
     * pdtId : 1175095974681538560
     * pdtKey : 3102099274856960
     * pdtName : saf
     * pdtIntro : saf
     * pdtBrand : saf
     * atrName : 测试无marker
     * icon : EF1D5BCD2E7E643EE95F5C2BB281E53C.png
     * atrId : 1174098831981617152
     * atrLogo : 221D9A26E71936EBB21FCE6F58BB6ADE.png
     * videoUrl :
     * previewImageUrl :
     */

    private String pdtId;
    private String pdtKey;
    private String pdtName;
    private String pdtIntro;
    private String pdtBrand;
    private String atrName;
    /**
     * May hold several image names joined by commas; getFormatUrl returns the first of them.
     */
    private String icon;
    private String atrId;
    private String atrLogo;
    private String videoUrl;
    private String previewImageUrl;

    public String getAtrId() {
        return atrId;
    }

    public String getAtrLogo() {
        return atrLogo;
    }

    public String getAtrName() {
        return atrName;
    }

    /**
     * 适配预览图片
     */
    public String getFormatUrl() {
        // Returns icon unchanged when it is null, empty or has no comma; otherwise returns the
        // text before the first comma, so "a.png,b.png" gives "a.png". TextUtils.isEmpty treats
        // both null and "" as empty, which keeps contains from being called on null.
        String url = icon;
        if (!TextUtils.isEmpty(url) && url.contains(",")) {
            url = url.split(",")[0];
        }
        return url;
    }

    public String getIcon() {
        return icon;
    }

    public String getPdtBrand() {
        return pdtBrand;
    }

    public String getPdtId() {
        return pdtId;
    }

    public String getPdtIntro() {
        return pdtIntro;
    }

    public String getPdtKey() {
        return pdtKey;
    }

    public String getPdtName() {
        return pdtName;
    }

    public String getPreviewImageUrl() {
        return previewImageUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setAtrId(String atrId) {
        this.atrId = atrId;
    }

    public void setAtrLogo(String atrLogo) {
        this.atrLogo = atrLogo;
    }

    public void setAtrName(String atrName) {
        this.atrName = atrName;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setPdtBrand(String pdtBrand) {
        this.pdtBrand = pdtBrand;
    }

    public void setPdtId(String pdtId) {
        this.pdtId = pdtId;
    }

    public void setPdtIntro(String pdtIntro) {
        this.pdtIntro = pdtIntro;
    }

    public void setPdtKey(String pdtKey) {
        this.pdtKey = pdtKey;
    }

    public void setPdtName(String pdtName) {
        this.pdtName = pdtName;
    }

    public void setPreviewImageUrl(String previewImageUrl) {
        this.previewImageUrl = previewImageUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
