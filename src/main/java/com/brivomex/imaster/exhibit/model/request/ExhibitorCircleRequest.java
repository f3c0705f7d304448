/*
 * Pages through the exhibitor-circle list. It can be built empty and paged with setDataNumber, or
 * built with both pageNum and pageRows; pageRows stays 0 when the empty constructor is used and it
 * is not assigned.
 */
package com.brivomex.imaster.exhibit.model.request;

import com.brivomex.imaster.exhibit.data.API;
import com.google.gson.annotations.Expose;

/**
 * 参展商圈-列表
 */
public class ExhibitorCircleRequest extends ExhIdRequest {


    /**
     * 当前页
     */
    @Expose
    public int pageNum;
    /**
     * 每页显示的条数
     */
    @Expose
    public int pageRows;


    public ExhibitorCircleRequest() {
    }


    @Override
    public String getCmd() {
        return API.EXHIBITOR_CIRCLE_LIST;
    }

    /**
     * 设置分页显示的页面数
     * @param pageNum
     */
    public void setDataNumber(int pageNum) {
        // Changes only pageNum, and pageRows keeps its current value.
        this.pageNum = pageNum;
    }


    @Override
    public String toString() {
        // Shows only exhibitionId and pageNum, so pageRows and the other common fields do not
        // appear.
        return "ExhibitorCircleRequest{" +
                "exhibitionId='" + exhibitionId + '\'' +
                ", pageNum=" + pageNum +
                '}';
    }

    /**
     * Sets both paging values in one step, after super() has filled the common fields.
     */
    public ExhibitorCircleRequest(int pageNum, int pageRows) {
        this.pageNum = pageNum;
        this.pageRows = pageRows;
    }
}
