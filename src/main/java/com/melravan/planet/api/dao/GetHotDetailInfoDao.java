/*
 * Fetches the detail of one hot item by number from the CGService endpoint get_hot_detail_infos.
 * The caller sets no and calls execute, which passes it with the wrapped worker callback. The
 * reply fills a ResponseData with the item's subject, category and image URL, plus a list of
 * HotDetailInfos. HotDetailInfos can also be built directly as an ad entry carrying a ListAdsInfo
 * and flagged by isAds, so a list of them can hold both parsed content entries and ad entries.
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

public class GetHotDetailInfoDao extends CGDao<GetHotDetailInfoDao.ResponseData> {

	/** Response Data Instance */
	private ResponseData response;

	/* Request Parameters */
	private String no;


	/* Constructor */

	public GetHotDetailInfoDao() {}


	/* Methods */
	
	@Override
	public void execute(CGWorkerCallback<ResponseData> workerCallback) {
		
		/* Call API Request */
		CGService client = MelravanAPI.getService(CGService.class);
		// no is read at call time; without setNo it is sent as null.
		client.get_hot_detail_infos(no, new CGRetrofitCallback<ResponseData>(workerCallback));

	}

	@Override
	public ResponseData getResponse() {
		return response;
	}


	/* Model */
	public class ResponseData extends CGResponse {

		@SerializedName("category")
		private String category;
		/**
		 * Gson builds each element as a HotDetailInfos from the objects under the list key.
		 */
		@SerializedName("list")
		private List<HotDetailInfos> hotDetailInfo;
		@SerializedName("listimgurl")
		private String listimgurl;
		@SerializedName("subject")
		private String subject;

		public String getCategory() {
			return category;
		}

		public List<HotDetailInfos> getHotDetailInfo() {
			return hotDetailInfo;
		}

		public String getListimgurl() {
			return listimgurl;
		}

		public String getSubject() {
			return subject;
		}

		public void setCategory(String category) {
			this.category = category;
		}

		public void setHotDetailInfo(List<HotDetailInfos> hotDetailInfos) {
			this.hotDetailInfo = hotDetailInfos;
		}

		public void setListimgurl(String listimgurl) {
			this.listimgurl = listimgurl;
		}

		public void setSubject(String subject) {
			this.subject = subject;
		}

		@Override
		public String toString() {
			return "ResponseData [subject=" + subject + ", category="
					+ category + ", listimgurl=" + listimgurl
					+ ", hotDetailInfo=" + hotDetailInfo + "]";
		}
	}

	public static class HotDetailInfos {
		
		private String no;
		private String subject;
		private String category;
		private String listimgurl;
		private String packageimgurl;
		private String name;
		private String profileimgurl;
		private String name_en;
		private String name_ko;
		private String kakaotalkprofiletype;
		/**
		 * isAds and adInfos are also matched by name during parsing. For entries parsed from a
		 * reply that lacks those keys, isAds stays false and adInfos stays null.
		 */
		private boolean isAds;
		private ListAdsInfo adInfos;
		
		/**
		 * Gson can use this no-arg constructor for ordinary entries; it leaves isAds false.
		 */
		public HotDetailInfos() {
			
		}
		
		/**
		 * Builds an ad entry in which only isAds and adInfos are set; every content field, such as
		 * no and subject, stays null.
		 */
		public HotDetailInfos(boolean isAds, ListAdsInfo adInfos) {
			this.isAds = isAds;
			this.adInfos = adInfos;
		}
		
		public ListAdsInfo getAdInfos() {
			return adInfos;
		}
		
		public String getCategory() {
			return category;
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
		 * The boolean getter is named isAds, and the matching setter is setAds, not setIsAds.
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
			return "HotDetailInfos [no=" + no + ", subject=" + subject
					+ ", category=" + category + ", listimgurl=" + listimgurl
					+ ", packageimgurl=" + packageimgurl + ", name=" + name
					+ ", profileimgurl=" + profileimgurl + ", name_en="
					+ name_en + ", name_ko=" + name_ko
					+ ", kakaotalkprofiletype=" + kakaotalkprofiletype
					+ ", isAds=" + isAds + ", adInfos=" + adInfos + "]";
		}
	}

	public void setNo(String no) {
		this.no = no;
	}

}
