/*
 * Holds three int counters, collection, friend and trail, with plain getters and setters; each
 * reads 0 until its setter runs, and nothing checks for negative values.
 */
package com.brivomex.imaster.exhibit.model.response;

public class MineCountResponse {
    private int collection;
    private int friend;
    private int trail;

    public int getCollection() {
        return collection;
    }

    public int getFriend() {
        return friend;
    }

    public int getTrail() {
        return trail;
    }

    public void setCollection(int collection) {
        this.collection = collection;
    }

    public void setFriend(int friend) {
        this.friend = friend;
    }

    public void setTrail(int trail) {
        this.trail = trail;
    }
}
