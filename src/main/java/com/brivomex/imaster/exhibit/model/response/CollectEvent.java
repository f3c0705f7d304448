/*
 * Carries one favourites change as a collect id plus a flag; the constructor takes the flag first,
 * then the id, and both stay changeable through setters.
 */
package com.brivomex.imaster.exhibit.model.response;

public class CollectEvent {
    private String mCollectId;
    private boolean mAdd; // true 加入收藏夹   false 从收藏夹删除

    public CollectEvent(boolean isAdd, String collectId) {
        mAdd = isAdd;
        mCollectId = collectId;
    }

    public String getCollectId() {
        return mCollectId;
    }

    public boolean isAdd() {
        return mAdd;
    }

    public void setAdd(boolean add) {
        mAdd = add;
    }

    public void setCollectId(String collectId) {
        mCollectId = collectId;
    }

    @Override
    public String toString() {
        // Prints the id in quotes and the flag bare, e.g. CollectEvent{mCollectId='a1',
        // mAdd=true}.
        return "CollectEvent{" +
                "mCollectId='" + mCollectId + '\'' +
                ", mAdd=" + mAdd +
                '}';
    }
}
