/*
 * Fetches an artist's detail page together with a list of their themes. The four setters store
 * designer, category, list type and language, and execute passes them in that order to
 * get_artist_gallery_detail_info. The artist fields sit on ResponseData, and the reply's "list"
 * array becomes ThemeInfos entries. ThemeInfos also carries isAds and adInfos, which have no
 * annotated keys. Its second constructor builds an entry flagged as an ad with a ListAdsInfo, so
 * ad entries and server themes can share one List<ThemeInfos>.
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

public class GetArtistGalleryDetailDao extends CGDao<GetArtistGalleryDetailDao.ResponseData> {
	private ResponseData response;

	private String designer;
	private String category;
	/**
	 * Defaults to 0 when setListtype is not called. Unlike the other three request values, it is
	 * sent as an int.
	 */
	private int listtype;
	private String language;

	@Override
	public void execute(final CGWorkerCallback<GetArtistGalleryDetailDao.ResponseData> cb) {
		// The argument order is designer, category, listtype, language. The three Strings can be
		// swapped without a compile error, so keep this order in step with the service signature.
		MelravanAPI.getService(CGService.class)
		        .get_artist_gallery_detail_info(designer, category, listtype, language, new CGRetrofitCallback<ResponseData>(cb));
	}

	/**
	 * Declared static, unlike the other nested types, so code can create entries with new
	 * GetArtistGalleryDetailDao.ThemeInfos(...) without an enclosing instance.
	 */
	public static class ThemeInfos {
		@SerializedName("name_en") private String name_en;
		@SerializedName("name_ko") private String name_ko;
		@SerializedName("packageimgurl") private String packageimgurl;
		@SerializedName("no") private String no;
		@SerializedName("name") private String name;
		@SerializedName("subject") private String subject;
		@SerializedName("category") private String category;
		@SerializedName("listimgurl") private String listimgurl;
		@SerializedName("profileimgurl") private String profileimgurl;
		@SerializedName("kakaomusiclinkurl") private String kakaomusiclinkurl;
		@SerializedName("kakaotalkprofiletype") private String kakaotalkprofiletype;
		@SerializedName("file") private String file;
		@SerializedName("dialogsubject") private String dialogsubject;
		@SerializedName("dialogcategory") private String dialogcategory;

		/**
		 * Has no annotation, so Gson binds it only to a JSON key spelled isAds. If the reply has
		 * no such key, it stays false.
		 */
		private boolean isAds;

		/**
		 * Set by the two-argument constructor or setAdInfos. On entries read from the reply it
		 * stays null unless the reply has an adInfos key.
		 */
		private ListAdsInfo adInfos;

		/**
		 * Leaves isAds false and every reference field null; Gson uses it when building entries
		 * from JSON.
		 */
		public ThemeInfos() {
		}

		/**
		 * Builds an entry whose flag and ad data come from the caller while every theme field
		 * stays null. For example, new ThemeInfos(true, ads) yields isAds() true and getNo() null.
		 */
		public ThemeInfos(boolean isAds, ListAdsInfo adsInfo) {
			this.isAds = isAds;
			this.adInfos = adsInfo;
		}

		public ListAdsInfo getAdInfos() {
			return adInfos;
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

		public String getName_en() {
			return name_en;
		}

		public String getName_ko() {
			return name_ko;
		}

		public String getNo() {
			return no;
		}

		public String getPackageimgurl() {
			return packageimgurl;
		}

		public String getProfileimgurl() {
			return profileimgurl;
		}

		public String getSubject() {
			return subject;
		}


		/**
		 * Uses the boolean getter form, so the matching setter is setAds rather than setIsAds.
		 */
		public boolean isAds() {
			return isAds;
		}

		public void setAdInfos(ListAdsInfo adInfos) {
			this.adInfos = adInfos;
		}

		public void setAds(boolean isAds) {
			this.isAds = isAds;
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

		public void setName_en(String name_en) {
			this.name_en = name_en;
		}

		public void setName_ko(String name_ko) {
			this.name_ko = name_ko;
		}

		public void setNo(String no) {
			this.no = no;
		}

		public void setPackageimgurl(String packageimgurl) {
			this.packageimgurl = packageimgurl;
		}

		public void setProfileimgurl(String profileimgurl) {
			this.profileimgurl = profileimgurl;
		}

		public void setSubject(String subject) {
			this.subject = subject;
		}


		@Override
		public String toString() {
			return "ThemeInfos [name_en=" + name_en + ", name_ko=" + name_ko + ", packageimgurl=" + packageimgurl + ", no=" + no +
					", name=" +
					name + ", subject=" + subject + ", category=" + category + ", listimgurl=" + listimgurl +
					", profileimgurl=" + profileimgurl +
					", kakaomusiclinkurl=" + kakaomusiclinkurl + ", kakaotalkprofiletype=" + kakaotalkprofiletype + ", file=" +
					file + ", dialogsubject=" + dialogsubject +
					", dialogcategory=" + dialogcategory + ", isAds=" + isAds + ", adInfos=" + adInfos + "]";
		}

	}

	/**
	 * Holds the artist fields, bound by key, plus the theme list. introductionimgurl and the two
	 * blog link URLs are Strings passed through unchanged.
	 */
	public class ResponseData extends CGResponse {
		@SerializedName("id") private String id;
		@SerializedName("name") private String name;
		@SerializedName("title") private String title;
		@SerializedName("explanation") private String explanation;
		@SerializedName("style") private String style;
		@SerializedName("introductionimgurl") private String introductionimgurl;
		@SerializedName("debut") private String debut;
		@SerializedName("bloglinkurl1") private String bloglinkurl1;
		@SerializedName("bloglinkurl2") private String bloglinkurl2;
		/**
		 * Entries come from the "list" key. An ad entry built with the two-argument ThemeInfos
		 * constructor has null theme fields, so isAds tells the two kinds apart.
		 */
		@SerializedName("list") private List<ThemeInfos> list;

		public String getBloglinkurl1() {
			return bloglinkurl1;
		}

		public String getBloglinkurl2() {
			return bloglinkurl2;
		}

		public String getDebut() {
			return debut;
		}

		public String getExplanation() {
			return explanation;
		}

		public String getId() {
			return id;
		}

		public String getIntroductionimgurl() {
			return introductionimgurl;
		}

		public List<ThemeInfos> getList() {
			return list;
		}

		public String getName() {
			return name;
		}

		public String getStyle() {
			return style;
		}

		public String getTitle() {
			return title;
		}

		public void setBloglinkurl1(String bloglinkurl1) {
			this.bloglinkurl1 = bloglinkurl1;
		}

		public void setBloglinkurl2(String bloglinkurl2) {
			this.bloglinkurl2 = bloglinkurl2;
		}

		public void setDebut(String debut) {
			this.debut = debut;
		}

		public void setExplanation(String explanation) {
			this.explanation = explanation;
		}

		public void setId(String id) {
			this.id = id;
		}

		public void setIntroductionimgurl(String introductionimgurl) {
			this.introductionimgurl = introductionimgurl;
		}

		public void setList(List<ThemeInfos> list) {
			this.list = list;
		}

		public void setName(String name) {
			this.name = name;
		}

		public void setStyle(String style) {
			this.style = style;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		@Override
		public String toString() {
			return "ResponseData [id=" + id + ", name=" + name + ", title=" + title + ", explanation=" + explanation + ", style=" +
					style + ", debut=" +
					debut + ", bloglinkurl1=" + bloglinkurl1 + ", bloglinkurl2=" + bloglinkurl2 + ", list=" + list + "]";
		}

	}


	/**
	 * Returns the stored response field itself.
	 */
	public ResponseData getResponse() {
		return response;
	}

	/**
	 * Sent as the second request argument, between designer and listtype.
	 */
	public void setCategory(String category) {
		this.category = category;
	}

	public void setDesigner(String designer) {
		this.designer = designer;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	/**
	 * Stores the int sent as the third request argument.
	 */
	public void setListtype(int listtype) {
		this.listtype = listtype;
	}

}
