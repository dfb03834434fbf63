/*
 * Carries one board list row (a number, subject and date, all kept as strings) in a shape Gson can
 * map to and from JSON.
 */
package com.melravan.planet.api.dao.domain;

import com.google.gson.annotations.SerializedName;

public class BoardListInfo {
    /**
     * SerializedName pins each field to its JSON key, so renaming a field here does not change the
     * key that is read or written.
     */
    @SerializedName("no")
    private String no;

    @SerializedName("subject")
    private String subject;

    @SerializedName("date")
    private String date;

    public String getDate() {
        return date;
    }

    public String getNo() {
        return no;
    }

    public String getSubject() {
        return subject;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    @Override
    public String toString() {
        return "NoticeInfo [no=" + no + ", subject=" + subject + ", date=" + date + "]";
    }
}
