package com.melravan.planet.api.dao.domain;

/**
 * One exit banner from the banner_exit list of the default properties. Same fields as a list ad
 * (no, type, name, bannerimgurl, bannerlinkurl), so a click can be counted by no and type before
 * bannerlinkurl opens.
 */
public class ExitBannerInfos extends ListAdsInfo {
}
