/*
 * Holds the selected labels for one request type in four public maps, which are read and written
 * directly. The constructor creates each map empty, so callers can add entries at once, while
 * requestType starts as null.
 */
package com.brivomex.imaster.exhibit.filter.entity;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class SelectLabelBean {
    public String requestType;

    public HashMap<Integer, Integer> mFirstLVSelectLabels ;//第一级标签
    public Map<Integer, Map<Integer, Set<Integer>>> mSecondLVSelectLabels ;//第二级标签

    public Map<Integer, Integer> mOnlyOneSelectLabels ;//只有 1级标签
    public Map<Integer, Set<String>> mOnlyTwoSelectLabels ;//只有2 级标签

    public SelectLabelBean() {
        mFirstLVSelectLabels = new HashMap<>();
        mSecondLVSelectLabels = new HashMap<>();
        mOnlyOneSelectLabels = new HashMap<>();
        mOnlyTwoSelectLabels = new HashMap<>();

    }

    @Override
    public String toString() {
        // Prints requestType and all four maps using each map's own toString.
        return "SelectLabelBean{" +
                "requestType='" + requestType + '\'' +
                ", mFirstLVSelectLabels=" + mFirstLVSelectLabels +
                ", mSecondLVSelectLabels=" + mSecondLVSelectLabels +
                ", mOnlyOneSelectLabels=" + mOnlyOneSelectLabels +
                ", mOnlyTwoSelectLabels=" + mOnlyTwoSelectLabels +
                '}';
    }
}
