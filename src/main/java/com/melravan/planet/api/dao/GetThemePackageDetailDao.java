/*
 * Fetches the contents of one theme package. setPackage_name supplies the only request value, and
 * execute passes it, with the wrapped worker callback, to get_theme_package_detail on the
 * CGService from MelravanAPI. The reply is parsed into ResponseData, which is a title plus a list
 * of PackageDetailInfo rows. Those rows can also be built as ad entries, so one list can mix
 * themes and ads.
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

public class GetThemePackageDetailDao extends CGDao<GetThemePackageDetailDao.ResponseData> {

	/**
	 * Null until setPackage_name is called, and read only when execute runs.
	 */
	private String package_name;
	private ResponseData response;
	@Override
	public void execute(CGWorkerCallback<ResponseData> callback) {
		MelravanAPI.getService(CGService.class).get_theme_package_detail(package_name, new CGRetrofitCallback<ResponseData>(callback));
	}

	@Override
	public ResponseData getResponse() {
		return response;
	}

	public void setPackage_name(String package_name) {
		this.package_name = package_name;
	}
	
	/**
	 * An inner class tied to an enclosing instance. The rows come from the JSON key "list" and the
	 * heading from "title".
	 */
	public class ResponseData extends CGResponse {

		@SerializedName("title")
		private String title;
		
		@SerializedName("list")
		private List<PackageDetailInfo> packageDetailInfos;

		public List<PackageDetailInfo> getPackageDetailInfos() {
			return packageDetailInfos;
		}

		public String getTitle() {
			return title;
		}

		public void setPackageDetailInfos(List<PackageDetailInfo> packageDetailInfos) {
			this.packageDetailInfos = packageDetailInfos;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		@Override
		public String toString() {
			return "ResponseData [title=" + title + ", packageDetailInfos=" + packageDetailInfos + "]";
		}		
	}
	
	/**
	 * The five annotated fields are parsed from each list element. isAds and adInfos have no
	 * annotation and, in the shown code, are set through the ad constructor or the setters.
	 */
	public static class PackageDetailInfo {
		@SerializedName("no")
		private String no;	
		@SerializedName("subject")
		private String subject;	
		@SerializedName("category")
		private String category;	
		@SerializedName("listimgurl")
		private String listimgurl;	
		@SerializedName("kakaotalkprofiletype")
		private String kakaotalkprofiletype;
		
		private boolean isAds;
		private ListAdsInfo adInfos;
		
		/**
		 * Used for parsed rows, which therefore start with isAds false and adInfos null.
		 */
		public PackageDetailInfo() {
		}

		/**
		 * Builds an ad row holding the given ad info, with every parsed theme field left null.
		 */
		@SuppressWarnings("deprecation")
		public PackageDetailInfo(boolean isAds, ListAdsInfo adInfos) {
			super();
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

		public String getNo() {
			return no;
		}

		public String getSubject() {
			return subject;
		}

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

		public void setNo(String no) {
			this.no = no;
		}

		public void setSubject(String subject) {
			this.subject = subject;
		}

		/**
		 * Prints the parsed fields before the ad flag and ad info, so a logged row shows whether
		 * it is a theme or an ad.
		 */
		@Override
		public String toString() {
			return "PackageDetailInfo [no=" + no + ", subject=" + subject + ", category=" + category + ", listimgurl="
					+ listimgurl + ", kakaotalkprofiletype=" + kakaotalkprofiletype + ", isAds=" + isAds + ", adInfos="
					+ adInfos + "]";
		}
		
	}
}
