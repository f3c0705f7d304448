/*
 * Wraps a single list of BigCoffeeInterviewData under the property bigGuyList; the getter returns
 * the stored reference, which is null until set.
 */
package com.brivomex.imaster.exhibit.model.response;

import java.util.List;

public class InterviewData {


    private List<BigCoffeeInterviewData> bigGuyList;

    public List<BigCoffeeInterviewData> getBigGuyList() {
        return bigGuyList;
    }

    public void setBigGuyList(List<BigCoffeeInterviewData> bigGuyList) {
        this.bigGuyList = bigGuyList;
    }
}
