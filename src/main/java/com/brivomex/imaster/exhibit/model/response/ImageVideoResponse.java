/*
 * Describes one media entry for a multi-type list adapter through the adapter library's
 * MultiItemEntity interface. getItemType derives the type from videoUrl on each call rather than
 * storing it, so changing videoUrl changes the reported type.
 */
package com.brivomex.imaster.exhibit.model.response;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class ImageVideoResponse implements MultiItemEntity, Serializable {

    /**
     * Values returned by getItemType; an adapter that registers layouts by type must use these
     * same numbers.
     */
    public static final int TYPE_IMAGE = 0;
    public static final int TYPE_VIDEO = 1;


    private String thumbnailUrl;
    private String imageUrl;
    private String videoUrl;

    public String getImageUrl() {
        return imageUrl;
    }

    @Override
    public int getItemType() {
        // An entry with both imageUrl and videoUrl counts as a video; thumbnailUrl and imageUrl
        // play no part in the choice.
        if (!TextUtils.isEmpty(videoUrl)) {
            return TYPE_VIDEO;
        } else {
            return TYPE_IMAGE;
        }
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
