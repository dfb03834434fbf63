/*
 * Requests the free campaign list from the FocusMService endpoint get_free_list and describes its
 * JSON reply. Only mediaId is set by the caller. out and adImg carry fixed values with no setters,
 * so every request from this class sends them unchanged. execute passes all three, with the worker
 * callback wrapped in a FocusMRetrofitCallback, and the reply is a ResponseData holding
 * FocusMAdInfo campaigns.
 */
package com.melravan.planet.api.dao;

import com.melravan.planet.api.service.FocusMService;
import com.melravan.planet.common.api.callback.FocusMRetrofitCallback;
import com.melravan.planet.common.api.callback.FocusMWorkerCallback;
import com.melravan.planet.common.api.dao.FocusMDao;
import com.melravan.planet.common.api.domain.FocusMResponse;
import com.melravan.planet.common.api.service.MelravanAPI;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetFocusMFreeListDao extends FocusMDao<GetFocusMFreeListDao.ResponseData> {
	/** Response Data Instance */
	private ResponseData response;

	/* Request Parameters */
	private String mediaId;

	/**
	 * Fixed request values: out is the string json, and adImg is a comma-separated pair of names
	 * sent as one string rather than a list.
	 */
	private String out = "json";
	private String adImg = "melravan1,melravan2";


	/* Constructor */

	public GetFocusMFreeListDao() {
	}


	/* Methods */
	
	@Override
	public void execute(FocusMWorkerCallback<ResponseData> workerCallback) {
		
		/* Call API Request */
		FocusMService client = MelravanAPI.getService(FocusMService.class);
		// mediaId is read here at call time, so setMediaId has to run first; if it never runs,
		// null is passed for it.
		client.get_free_list(mediaId, out, adImg, new FocusMRetrofitCallback<ResponseData>(workerCallback));


	}

	@Override
	public ResponseData getResponse() {
		return response;
	}


	/* Model */
	public class ResponseData extends FocusMResponse {

		/**
		 * The JSON key is the capitalised Campaigns, and Gson matches keys case-sensitively, so a
		 * lowercase campaigns in the reply would leave this null. The field is public, so callers
		 * can also read it directly instead of through getCampaigns.
		 */
		@SerializedName("Campaigns")
		public List<FocusMAdInfo> campaigns;

		public List<FocusMAdInfo> getCampaigns() {
			return campaigns;
		}

		public void setCampaigns(List<FocusMAdInfo> campaigns) {
			this.campaigns = campaigns;
		}

		@Override
		public String toString() {
			return "ResponseData [campaigns=" + campaigns + "]";
		}

	}

	public class FocusMAdInfo {
		@SerializedName("AdId")
		private String adId;
		@SerializedName("AdTitle")
		private String adTitle;
		@SerializedName("AdType")
		private String adType;
		@SerializedName("AppPackage")
		private String appPackage;
		@SerializedName("AppDownloadUrl")
		private String appDownloadUrl;
		@SerializedName("AppIcon")
		private String appIcon;
		@SerializedName("ViewTitle")
		private String viewTitle;
		@SerializedName("ViewDesc")
		private String viewDesc;
		/**
		 * Unlike the other capitalised keys of this class, this key is the lowercase addImage; it
		 * must match the reply's spelling exactly.
		 */
		@SerializedName("addImage")
		private String addImage;

		public String getAdId() {
			return adId;
		}

		public String getAdTitle() {
			return adTitle;
		}

		public String getAdType() {
			return adType;
		}

		public String getAddImage() {
			return addImage;
		}

		public String getAppDownloadUrl() {
			return appDownloadUrl;
		}

		public String getAppIcon() {
			return appIcon;
		}

		public String getAppPackage() {
			return appPackage;
		}

		public String getViewDesc() {
			return viewDesc;
		}

		public String getViewTitle() {
			return viewTitle;
		}

		public void setAdId(String adId) {
			this.adId = adId;
		}

		public void setAdTitle(String adTitle) {
			this.adTitle = adTitle;
		}

		public void setAdType(String adType) { this.adType = adType; }

		public void setAddImage(String addImage) {
			this.addImage = addImage;
		}

		public void setAppDownloadUrl(String appDownloadUrl) {
			this.appDownloadUrl = appDownloadUrl;
		}

		public void setAppIcon(String appIcon) {
			this.appIcon = appIcon;
		}

		public void setAppPackage(String appPackage) {
			this.appPackage = appPackage;
		}

		public void setViewDesc(String viewDesc) {
			this.viewDesc = viewDesc;
		}

		public void setViewTitle(String viewTitle) {
			this.viewTitle = viewTitle;
		}


		@Override
		public String toString() {
			return "FocusMAdInfo [adId=" + adId + ", adTitle=" + adTitle
					+ ", adType=" + adType + ", appPackage=" + appPackage
					+ ", appDownloadUrl=" + appDownloadUrl + ", appIcon="
					+ appIcon + ", viewTitle=" + viewTitle + ", viewDesc="
					+ viewDesc + ", addImage=" + addImage + "]";
		}
	}

	/**
	 * The only request setter of this Dao; call it before execute.
	 */
	public void setMediaId(String mediaId) {
		this.mediaId = mediaId;
	}
}
