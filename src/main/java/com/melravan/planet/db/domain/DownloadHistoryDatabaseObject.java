/*
 * ORMLite entity for the melravan_download_history table, holding one copy of a theme's detail
 * response under a key the caller chooses. A row is usually built through the two-argument
 * constructor, which hands off to parseObject to copy the sixteen response values plus the key
 * into the seventeen column fields. ORMLite uses the no-argument constructor and the field
 * annotations to rebuild objects read back from the table. The getters and setters touch only
 * their own field, so an object can be changed column by column before it is stored again.
 */
package com.melravan.planet.db.domain;

import com.melravan.planet.api.dao.GetThemeDetailDao;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * Maps to table melravan_download_history through ORMLite. Each String field becomes a column of the
 * same name, so renaming a field renames its column in databases already on devices.
 */
@DatabaseTable(tableName = "melravan_download_history")
public class DownloadHistoryDatabaseObject {
    /**
     * ORMLite needs a no-argument constructor to create instances when it reads rows, so removing
     * it breaks every query on this table.
     */
    public DownloadHistoryDatabaseObject() {
    }

    /**
     * no is the primary key. Two rows can't share a value, and ORMLite's id-based operations such
     * as queryForId and deleteById look rows up by this string.
     */
    @DatabaseField(id = true, unique = true)
    private String no;
    @DatabaseField
    private String category;
    @DatabaseField
    private String subject;
    @DatabaseField
    private String ment;
    @DatabaseField
    private String designer;
    @DatabaseField
    private String name;
    @DatabaseField
    private String package_name;
    @DatabaseField
    private String profileimgurl;
    @DatabaseField
    private String bloglinkurl;
    @DatabaseField
    private String previewimgurl;
    @DatabaseField
    private String iconpreviewimgurl;
    @DatabaseField
    private String files;
    @DatabaseField
    private String content;
    @DatabaseField
    private String youtubelinkurl;
    @DatabaseField
    private String buzzlinkurl;
    @DatabaseField
    private String emolinkurl;
    @DatabaseField
    private String playstorelinkurl;

    public String getBloglinkurl() {
        return bloglinkurl;
    }

    public String getBuzzlinkurl() {
        return buzzlinkurl;
    }

    public String getCategory() {
        return category;
    }

    public String getContent() {
        return content;
    }

    public String getDesigner() {
        return designer;
    }

    public String getEmolinkurl() {
        return emolinkurl;
    }

    /**
     * request must not be null. Otherwise parseObject throws a NullPointerException on its first
     * getter call, before any column except no is set.
     */
    public DownloadHistoryDatabaseObject(String no, GetThemeDetailDao.ResponseData request) {
        parseObject(no, request);
    }

    public String getFiles() {
        return files;
    }

    public String getIconpreviewimgurl() {
        return iconpreviewimgurl;
    }

    public String getMent() {
        return ment;
    }

    public String getName() {
        return name;
    }

    public String getNo() {
        return no;
    }

    public String getPackage_name() {
        return package_name;
    }

    public String getPlaystorelinkurl() {
        return playstorelinkurl;
    }

    public String getPreviewimgurl() {
        return previewimgurl;
    }

    public String getProfileimgurl() {
        return profileimgurl;
    }

    public String getSubject() {
        return subject;
    }

    public String getYoutubelinkurl() {
        return youtubelinkurl;
    }

    /**
     * Overwrites all seventeen fields, including setting a field to null when the response lacks
     * that value. The key comes from the no argument and is never read from the response, so the
     * caller controls which row the object maps to. Calling this again on an existing instance
     * refreshes every column in place.
     */
    public void parseObject(String no, GetThemeDetailDao.ResponseData request) {
        this.no = no;
        this.category = request.getCategory();
        this.subject = request.getSubject();
        this.ment = request.getMent();
        this.designer = request.getDesigner();
        this.name = request.getName();
        this.package_name = request.getPackage_name();
        this.profileimgurl = request.getProfileimgurl();
        this.bloglinkurl = request.getBloglinkurl();
        this.previewimgurl = request.getPreviewimgurl();
        this.iconpreviewimgurl = request.getIconpreviewimgurl();
        this.files = request.getFiles();
        this.content = request.getContent();
        this.youtubelinkurl = request.getYoutubelinkurl();
        this.buzzlinkurl = request.getBuzzlinkurl();
        this.emolinkurl = request.getEmolinkurl();
        this.playstorelinkurl = request.getPlaystorelinkurl();
    }

    public void setBloglinkurl(String bloglinkurl) {
        this.bloglinkurl = bloglinkurl;
    }

    public void setBuzzlinkurl(String buzzlinkurl) {
        this.buzzlinkurl = buzzlinkurl;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDesigner(String designer) {
        this.designer = designer;
    }

    public void setEmolinkurl(String emolinkurl) {
        this.emolinkurl = emolinkurl;
    }

    public void setFiles(String files) {
        this.files = files;
    }

    public void setIconpreviewimgurl(String iconpreviewimgurl) {
        this.iconpreviewimgurl = iconpreviewimgurl;
    }

    public void setMent(String ment) {
        this.ment = ment;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Changing no changes which row the object addresses. A later update would target the row with
     * the new key, not the one it was read from.
     */
    public void setNo(String no) {
        this.no = no;
    }

    public void setPackage_name(String package_name) {
        this.package_name = package_name;
    }

    public void setPlaystorelinkurl(String playstorelinkurl) {
        this.playstorelinkurl = playstorelinkurl;
    }

    public void setPreviewimgurl(String previewimgurl) {
        this.previewimgurl = previewimgurl;
    }

    public void setProfileimgurl(String profileimgurl) {
        this.profileimgurl = profileimgurl;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setYoutubelinkurl(String youtubelinkurl) {
        this.youtubelinkurl = youtubelinkurl;
    }

    /**
     * Prints all seventeen fields in declaration order inside brackets, with null fields shown as
     * "null". For example, an object with only no set to "7" starts with "[no=7, category=null".
     */
    @Override
    public String toString() {
        return "DownloadHistoryDatabaseObject [no=" + no + ", category=" + category
                + ", subject=" + subject + ", ment=" + ment + ", designer="
                + designer + ", name=" + name + ", package_name="
                + package_name + ", profileimgurl=" + profileimgurl
                + ", bloglinkurl=" + bloglinkurl + ", previewimgurl="
                + previewimgurl + ", iconpreviewimgurl=" + iconpreviewimgurl
                + ", files=" + files + ", content=" + content
                + ", youtubelinkurl=" + youtubelinkurl + ", buzzlinkurl="
                + buzzlinkurl + ", emolinkurl=" + emolinkurl
                + ", playstorelinkurl=" + playstorelinkurl + "]";
    }
}
