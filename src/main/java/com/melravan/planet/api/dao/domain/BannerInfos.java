/*
 * Holds one banner entry as six plain string fields with getters and setters and no checks, so any
 * field stays null until its setter runs. There is no logic beyond toString, which joins every
 * field into one line for logging.
 */
package com.melravan.planet.api.dao.domain;

public class BannerInfos {

    private String no;
    private String type;
    private String name;
    private String bannerimgurl;
    /**
     * Kept as a bare string like the other fields; nothing in this class checks or resolves it.
     */
    private String hotlistno;
    private String bannerlinkurl;

    public String getBannerimgurl() {
        return bannerimgurl;
    }

    public String getBannerlinkurl() {
        return bannerlinkurl;
    }

    public String getHotlistno() {
        return hotlistno;
    }

    public String getName() {
        return name;
    }

    public String getNo() {
        return no;
    }

    public String getType() {
        return type;
    }

    public void setBannerimgurl(String bannerimgurl) {
        this.bannerimgurl = bannerimgurl;
    }

    public void setBannerlinkurl(String bannerlinkurl) {
        this.bannerlinkurl = bannerlinkurl;
    }

    public void setHotlistno(String hotlistno) {
        this.hotlistno = hotlistno;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // An unset field prints as the word null, e.g. no=null, because string concatenation turns
        // a null reference into that text.
        return "BannerInfos [no=" + no + ", type=" + type + ", name=" + name + ", bannerimgurl=" + bannerimgurl
                + ", hotlistno=" + hotlistno + ", bannerlinkurl=" + bannerlinkurl + "]";
    }

}
