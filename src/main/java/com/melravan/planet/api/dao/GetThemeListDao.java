/*
 * Requests a list of themes. Callers set listtype, category and tag on the instance; execute then
 * passes them, with the wrapped worker callback, to get_theme_list on the CGService from
 * MelravanAPI. The reply is parsed into ResponseData, which holds a hot entry, a list of ThemeInfo
 * rows and a banner image and link. Besides its JSON fields, ThemeInfo has flags and extra
 * constructors, so one list can hold plain theme rows next to hot, banner and ad entries. The flag
 * set on a row tells a reader which of its fields are filled.
 */
package com.melravan.planet.api.dao;

import com.melravan.planet.api.dao.domain.ListAdsInfo;
import com.melravan.planet.api.service.CGService;
import com.melravan.planet.common.api.callback.CGRetrofitCallback;
import com.melravan.planet.common.api.callback.CGWorkerCallback;
import com.melravan.planet.common.api.dao.CGDao;
import com.melravan.planet.common.api.domain.CGResponse;
import com.melravan.planet.common.api.service.MelravanAPI;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetThemeListDao extends CGDao<GetThemeListDao.ResponseData> {

	/**
	 * Sent as the first argument of get_theme_list. Being an int, it is 0 when setListtype was not
	 * called, while category and tag stay null.
	 */
	private int listtype;
	private String category;
	private String tag;
	private ResponseData response;
	

	@Override
	public void execute(CGWorkerCallback<ResponseData> callback) {
		// Reads the three request fields at call time, so every setter has to run before execute
		// for its value to be sent.
		MelravanAPI.getService(CGService.class).get_theme_list(listtype, category, tag, new CGRetrofitCallback<ResponseData>(callback));
	}

	@Override
	public ResponseData getResponse() {
		return response;
	}
	
	public void setListtype(int listtype) {
		this.listtype = listtype;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}


	/**
	 * An inner class rather than a static one, so each instance belongs to an enclosing
	 * GetThemeListDao. The hot entry and the banner arrive as their own keys beside the list, not
	 * inside it.
	 */
	@SuppressWarnings("serial")
	public class ResponseData extends CGResponse {
		
		/**
		 * Bound to the JSON key "hot"; renaming the Java field does not affect parsing, while
		 * changing the annotation does.
		 */
		@SerializedName("hot")
		private ThemeHotInfo themeHotInfo;
		
		
		/**
		 * Rows of the JSON array under "list", each parsed into a ThemeInfo through its
		 * SerializedName fields; it stays null if the reply has no such key.
		 */
		@SerializedName("list")
		private List<ThemeInfo> agalleryInfo;
		
		@SerializedName("bannerimgurl")
		private String bannerimgurl;
		
		@SerializedName("bannerlinkurl")
		private String bannerlinkurl;
		
		public List<ThemeInfo> getAgalleryInfo() {
			return agalleryInfo;
		}

		public String getBannerimgurl() {
			return bannerimgurl;
		}

		public String getBannerlinkurl() {
			return bannerlinkurl;
		}

		public ThemeHotInfo getThemeHotInfo() {
			return themeHotInfo;
		}

		public void setAgalleryInfo(List<ThemeInfo> agalleryInfo) {
			this.agalleryInfo = agalleryInfo;
		}

		public void setBannerimgurl(String bannerimgurl) {
			this.bannerimgurl = bannerimgurl;
		}

		public void setBannerlinkurl(String bannerlinkurl) {
			this.bannerlinkurl = bannerlinkurl;
		}

		public void setThemeHotInfo(ThemeHotInfo themeHotInfo) {
			this.themeHotInfo = themeHotInfo;
		}

		@Override
		public String toString() {
			return "ResponseData [themeHotInfo=" + themeHotInfo + ", agalleryInfo=" + agalleryInfo + ", bannerimgurl="
					+ bannerimgurl + ", bannerlinkurl=" + bannerlinkurl + "]";
		}

	}
	
	/**
	 * Image and link of the hot entry. The same type serves as ResponseData's hot field and sits
	 * inside a ThemeInfo built as a hot row.
	 */
	public static class ThemeHotInfo {
		@SerializedName("listimgurl")
		private String listimgurl;
		@SerializedName("linkurl")
		private String linkurl;
		public String getLinkurl() {
			return linkurl;
		}
		public String getListimgurl() {
			return listimgurl;
		}
		public void setLinkurl(String linkurl) {
			this.linkurl = linkurl;
		}
		public void setListimgurl(String listimgurl) {
			this.listimgurl = listimgurl;
		}
		
		@Override
		public String toString() {
			return "ThemeHotInfo [listimgurl=" + listimgurl + ", linkurl=" + linkurl + "]";
		}
		
	}

	/**
	 * One row of the list. The annotated fields come from JSON, while the flags and their
	 * companion fields describe a hot, banner or ad row.
	 */
	public static class ThemeInfo {

		/**
		 * These seven fields carry no SerializedName, so Gson binds them only if a reply uses the
		 * field name itself as a key. In the shown code they are filled by the constructors and
		 * setters below.
		 */
		private boolean isThemeHot;
		private ThemeHotInfo themeHotInfo;
		private boolean isBanner;
		private String bannerUrl;
		private String bannerLinkUrl;
		private boolean isAds;
		private ListAdsInfo adInfos;
		
		@SerializedName("no")
		private String no;
		@SerializedName("subject")
		private String subject;
		@SerializedName("category")
		private String category;
		@SerializedName("listimgurl")
		private String listimgurl;
		@SerializedName("kakaomusiclinkurl")
		private String kakaomusiclinkurl;
		@SerializedName("kakaotalkprofiletype")
		private String kakaotalkprofiletype;
		@SerializedName("name")
		private String name;
		@SerializedName("profileimgurl")
		private String profileimgurl;
		@SerializedName("dialogsubject")
		private String dialogsubject;
		@SerializedName("dialogcategory")
		private String dialogcategory;
		@SerializedName("file")
		private String file;
		
		
		
		/**
		 * Gson uses this for parsed rows, so every flag starts false and a parsed row counts as a
		 * plain theme.
		 */
		public ThemeInfo() {
		}
		
		/**
		 * Marks the row as hot and stores its hot info. This constructor and the ad constructor
		 * both take a boolean and one object, so Java picks between them by the static type of the
		 * second argument. A bare null there does not compile, because the call is ambiguous.
		 */
		public ThemeInfo(boolean isThemeHot, ThemeHotInfo themeHotInfo) {
			super();
			this.isThemeHot = true;
			this.themeHotInfo = themeHotInfo;
		}
		
		@SuppressWarnings("deprecation")
		public ThemeInfo(boolean isAds, ListAdsInfo adInfos) {
			super();
			this.isAds = isAds;
			this.adInfos = adInfos;
		}

		/**
		 * Builds a banner row from an image URL and a link URL, leaving the theme fields null and
		 * isThemeHot and isAds false.
		 */
		public ThemeInfo(boolean isBanner, String bannerUrl, String bannerLinkUrl) {
			super();
			this.isBanner = isBanner;
			this.bannerUrl = bannerUrl;
			this.bannerLinkUrl = bannerLinkUrl;
		}
		
		public ListAdsInfo getAdInfos() {
			return adInfos;
		}

		public String getBannerLinkUrl() {
			return bannerLinkUrl;
		}

		public String getBannerUrl() {
			return bannerUrl;
		}

		public String getCategory() {
			return category;
		}

		public String getDialogcategory() {
			return dialogcategory;
		}

		public String getDialogsubject() {
			return dialogsubject;
		}

		public String getFile() {
			return file;
		}

		public String getKakaomusiclinkurl() {
			return kakaomusiclinkurl;
		}

		public String getKakaotalkprofiletype() {
			return kakaotalkprofiletype;
		}

		public String getListimgurl() {
			return listimgurl;
		}

		public String getName() {
			return name;
		}

		public String getNo() {
			return no;
		}

		public String getProfileimgurl() {
			return profileimgurl;
		}

		public String getSubject() {
			return subject;
		}

		public ThemeHotInfo getThemeHotInfo() {
			return themeHotInfo;
		}
		
		public boolean isAds() {
			return isAds;
		}

		public boolean isBanner() {
			return isBanner;
		}

		public boolean isThemeHot() {
			return isThemeHot;
		}

		public void setAdInfos(ListAdsInfo adInfos) {
			this.adInfos = adInfos;
		}

		public void setAds(boolean isAds) {
			this.isAds = isAds;
		}

		public void setBanner(boolean isBanner) {
			this.isBanner = isBanner;
		}

		public void setBannerLinkUrl(String bannerLinkUrl) {
			this.bannerLinkUrl = bannerLinkUrl;
		}

		public void setBannerUrl(String bannerUrl) {
			this.bannerUrl = bannerUrl;
		}

		public void setCategory(String category) {
			this.category = category;
		}
		
		public void setDialogcategory(String dialogcategory) {
			this.dialogcategory = dialogcategory;
		}

		public void setDialogsubject(String dialogsubject) {
			this.dialogsubject = dialogsubject;
		}
		
		public void setFile(String file) {
			this.file = file;
		}

		public void setKakaomusiclinkurl(String kakaomusiclinkurl) {
			this.kakaomusiclinkurl = kakaomusiclinkurl;
		}

		public void setKakaotalkprofiletype(String kakaotalkprofiletype) {
			this.kakaotalkprofiletype = kakaotalkprofiletype;
		}

		public void setListimgurl(String listimgurl) {
			this.listimgurl = listimgurl;
		}

		public void setName(String name) {
			this.name = name;
		}

		public void setNo(String no) {
			this.no = no;
		}

		public void setProfileimgurl(String profileimgurl) {
			this.profileimgurl = profileimgurl;
		}

		public void setSubject(String subject) {
			this.subject = subject;
		}

		public void setThemeHot(boolean isThemeHot) {
			this.isThemeHot = isThemeHot;
		}

		public void setThemeHotInfo(ThemeHotInfo themeHotInfo) {
			this.themeHotInfo = themeHotInfo;
		}

		/**
		 * Prints the JSON fields first and the flag fields after them, so a logged row shows both
		 * what was parsed and what kind of row it was made into.
		 */
		@Override
		public String toString() {
			return "ThemeInfo [no=" + no + ", subject=" + subject + ", category=" + category + ", listimgurl="
					+ listimgurl + ", kakaomusiclinkurl=" + kakaomusiclinkurl + ", kakaotalkprofiletype="
					+ kakaotalkprofiletype + ", name=" + name + ", profileimgurl=" + profileimgurl + ", dialogsubject="
					+ dialogsubject + ", dialogcategory=" + dialogcategory + ", file=" + file + ", isThemeHot="
					+ isThemeHot + ", themeHotInfo=" + themeHotInfo + ", isBanner=" + isBanner + ", bannerUrl="
					+ bannerUrl + ", bannerLinkUrl=" + bannerLinkUrl + ", isAds=" + isAds + ", adInfos=" + adInfos
					+ "]";
		}
		
	}
}
