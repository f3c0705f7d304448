/*
 * Serializable holder for a demand being drafted: its type, text, target exhibitors, chosen media
 * and tag filters. Fields are public and set directly by callers. reset puts every field back to
 * the value it starts with.
 */
package com.brivomex.imaster.exhibit.demand.model;

import com.brivomex.imaster.exhibit.model.response.FilterExhibitorData;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 发布需求填写中的内容：在发布页与选择展商页之间传递，也在页面重建时保存
 */
public class DemandModel implements Serializable {

    public String demandTypeId;
    public String demandTypeName;
    /** 接收需求的展商 */
    public List<String> exhibitorNames = new ArrayList<>();
    public List<String> exhibitorIds = new ArrayList<>();
    public String content;
    public StringBuilder imageUrlBuilder;
    public List<ImageItem> imageItems = new ArrayList<>();
    public List<String> imageUrls = new ArrayList<>();
    public List<File> imageFiles = new ArrayList<>();
    public String videoPath;
    /** 视频封面图片 Url */
    public String attachmentUrl;
    /** 选择展商时用的标签条件 */
    public List<FilterExhibitorData> filterExhibitors = new ArrayList<>();
    /** 0 图片、1 视频、-1 未选 */
    public int mediaType = -1;

    /**
     * Fresh lists are assigned rather than cleared, so lists already handed out keep their
     * contents.
     */
    public void reset() {
        demandTypeId = null;
        demandTypeName = null;
        exhibitorNames = new ArrayList<>();
        exhibitorIds = new ArrayList<>();
        content = null;
        imageUrlBuilder = null;
        imageItems = new ArrayList<>();
        imageUrls = new ArrayList<>();
        imageFiles = new ArrayList<>();
        videoPath = null;
        attachmentUrl = null;
        filterExhibitors = new ArrayList<>();
        mediaType = -1;
    }

    @Override
    public String toString() {
        // Leaves out names, picker items, files, attachmentUrl and filters, printing mainly ids,
        // content and media.
        return "DemandModel{type=" + demandTypeId + ", content=" + content + ", exhibitors=" + exhibitorIds
                + ", images=" + imageUrls + ", video=" + videoPath + ", mediaType=" + mediaType + '}';
    }
}
