/*
 * ORMLite entity for the melravan_favorite_theme table, built from the same theme detail response
 * as the download history entity, but stored separately. The two-argument constructor passes its
 * arguments to parseObject, which sets the key and copies sixteen response values into the column
 * fields. ORMLite rebuilds stored rows through the empty constructor and the annotated fields.
 * Each accessor reads or writes only its own field, so removing a favorite has no effect on
 * history rows, and the reverse holds too.
 */
package com.melravan.planet.db.domain;

import com.melravan.planet.api.dao.GetThemeDetailDao;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * Same columns as DownloadHistoryDatabaseObject but stored in its own table, melravan_favorite_theme.
 * A theme can therefore be in favorites and download history independently. Field names are column
 * names, so renaming one breaks existing data.
 */
@DatabaseTable(tableName = "melravan_favorite_theme")
public class FavoriteDatabaseObject {
    /**
     * Kept for ORMLite, which instantiates the class with this constructor before it fills the
     * fields from a queried row.
     */
    public FavoriteDatabaseObject() {
    }

    /**
     * The key column. Being the id makes it unique across the favorites table, and ORMLite's
     * lookups and deletes by id match against this value.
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
     * Delegates to parseObject, so a null request fails with a NullPointerException while only no
     * has been set.
     */
    public FavoriteDatabaseObject(String no, GetThemeDetailDao.ResponseData request) {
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
     * Every column is reassigned, with null response values copied as null, and no is taken from
     * the argument instead of the response. For example, calling this with "12" and a response
     * whose subject is null leaves a favorite keyed "12" with subject null, even if the instance
     * previously held a subject.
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
     * Reassigning the key points the object at a different row. Updating it afterwards writes to
     * the row with the new key.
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
     * Lists every field in declaration order between brackets, with nulls written out as "null",
     * for example "FavoriteDatabaseObject [no=3, category=null, ...".
     */
    @Override
    public String toString() {
        return "FavoriteDatabaseObject [no=" + no + ", category=" + category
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
