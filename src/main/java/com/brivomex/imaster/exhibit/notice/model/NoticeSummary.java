/*
 * Plain data holder with public string fields for a notice's title, content, date and place.
 */
package com.brivomex.imaster.exhibit.notice.model;

public class NoticeSummary {
    public String title;

    public String content;

    public String date;

    public String place;
}
