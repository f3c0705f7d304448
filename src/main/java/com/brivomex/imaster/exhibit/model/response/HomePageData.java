/*
 * Bundles four lists for a page: news items, two lists of HomeBrandExhibitor and one of
 * HomeRecommendExhibit, each read or replaced as a whole through its own accessor pair.
 */
package com.brivomex.imaster.exhibit.model.response;

import java.util.List;

public class HomePageData {
    private List<NewsData> news; /*运营快训*/
    private  List<HomeBrandExhibitor> actors; /*品牌参展商*/
    private  List<HomeRecommendExhibit> productors;        /* 精品产品*/
    private  List<HomeBrandExhibitor> topActors;        /* 名人堂*/


    public List<HomeBrandExhibitor> getActors() {
        return actors;
    }

    public List<NewsData> getNews() {
        return news;
    }

    public List<HomeRecommendExhibit> getProductors() {
        return productors;
    }

    public List<HomeBrandExhibitor> getTopActors() {
        return topActors;
    }

    public void setActors(List<HomeBrandExhibitor> actors) {
        this.actors = actors;
    }

    public void setNews(List<NewsData> news) {
        this.news = news;
    }

    public void setProductors(List<HomeRecommendExhibit> productors) {
        this.productors = productors;
    }

    public void setTopActors(List<HomeBrandExhibitor> topActors) {
        this.topActors = topActors;
    }

    /**
     * Builds the text by string concatenation, so a null list prints as "null" and every other
     * list prints through its own toString; an unset news and an empty ArrayList of actors give
     * "HomePageData{news=null, actors=[], ...". HomeBrandExhibitor defines no toString, so its
     * entries print as the class name and a hash code.
     */
    @Override
    public String toString() {
        return "HomePageData{" +
                "news=" + news +
                ", actors=" + actors +
                ", productors=" + productors +
                ", topActors=" + topActors +
                '}';
    }
}
