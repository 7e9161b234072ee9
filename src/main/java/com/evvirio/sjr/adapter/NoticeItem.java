/*
 * Holds one notice's title, content and date as strings; NoticeAdapter displays only the title and
 * date.
 */
package com.evvirio.sjr.adapter;

public class NoticeItem {

    private String title;
    private String content;
    private String date;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

}
