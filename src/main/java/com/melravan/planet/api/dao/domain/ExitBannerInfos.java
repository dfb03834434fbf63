package com.melravan.planet.api.dao.domain;

/**
 * One exit banner from the banner_exit list of the default properties. Same shape as the other
 * banners, so a click can be counted by no and type before bannerlinkurl opens.
 */
public class ExitBannerInfos {

    private String no;
    private String type;
    private String name;
    private String bannerimgurl;
    private String bannerlinkurl;

    public String getBannerimgurl() {
        return bannerimgurl;
    }

    public String getBannerlinkurl() {
        return bannerlinkurl;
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

    @Override
    public String toString() {
        return "ExitBannerInfos [no=" + no + ", type=" + type + ", name=" + name + ", bannerimgurl=" + bannerimgurl
                + ", bannerlinkurl=" + bannerlinkurl + "]";
    }
}
