/*
 * Plain holder for lists of area names, exhibitions and industries, with getters and setters. It
 * has no @Expose fields and no command, and it extends nothing, so it is not a request on its own.
 */
package com.brivomex.imaster.exhibit.model.request;

import java.util.List;

public class SelectExhibitionData {
    private List<String> areaList;
    private List<ExhibitionVO> exhibitionVO;
    private List<String> industryLit;

    public List<String> getAreaList() {
        return areaList;
    }

    public List<ExhibitionVO> getExhibitionVO() {
        return exhibitionVO;
    }

    public List<String> getIndustryLit() {
        return industryLit;
    }

    public void setAreaList(List<String> areaList) {
        this.areaList = areaList;
    }

    public void setExhibitionVO(List<ExhibitionVO> exhibitionVO) {
        this.exhibitionVO = exhibitionVO;
    }

    public void setIndustryLit(List<String> industryLit) {
        this.industryLit = industryLit;
    }
}
