/*
 * Holds an image URL, a video URL and a preview image URL together with an isVideo flag. The flag
 * is set on its own through setVideo and is not derived from which URLs are present, so callers
 * must keep the flag and the URLs consistent themselves.
 */
package com.brivomex.imaster.exhibit.model.response;

public class ImageOrVideoModel {
    private String atrImageUrl;
    private String atrVideoUrl;
    private String previewImageUrl;
    private boolean isVideo;

    public String getAtrImageUrl() {
        return atrImageUrl;
    }

    public String getAtrVideoUrl() {
        return atrVideoUrl;
    }

    public String getPreviewImageUrl() {
        return previewImageUrl;
    }

    public boolean isVideo() {
        return isVideo;
    }

    public void setAtrImageUrl(String atrImageUrl) {
        this.atrImageUrl = atrImageUrl;
    }

    public void setAtrVideoUrl(String atrVideoUrl) {
        this.atrVideoUrl = atrVideoUrl;
    }

    public void setPreviewImageUrl(String previewImageUrl) {
        this.previewImageUrl = previewImageUrl;
    }

    public void setVideo(boolean video) {
        isVideo = video;
    }
}
