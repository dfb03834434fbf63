/*
 * Requests the favorite list from the CGService endpoint get_favorite_list and describes the JSON
 * it returns. A caller fills category and contents through the setters, then calls execute.
 * execute looks up the service through MelravanAPI and passes both values, together with the
 * caller's worker callback wrapped in a CGRetrofitCallback. The parsed reply is a ResponseData
 * holding a list of FavoriteContentInfo entries, whose fields Gson fills by their @SerializedName
 * keys.
 */
package com.melravan.planet.api.dao;

import com.melravan.planet.api.service.CGService;
import com.melravan.planet.common.api.callback.CGRetrofitCallback;
import com.melravan.planet.common.api.callback.CGWorkerCallback;
import com.melravan.planet.common.api.dao.CGDao;
import com.melravan.planet.common.api.domain.CGResponse;
import com.melravan.planet.common.api.service.MelravanAPI;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetFavoriteListDao extends CGDao<GetFavoriteListDao.ResponseData> {

	/** Response Data Instance */
	private ResponseData response;

	/* Request Parameters */
	private String category;
	/**
	 * Both request values start as null and stay null unless their setters run before execute; in
	 * that case execute passes null for them to get_favorite_list.
	 */
	private String contents;


	/* Constructor */

	public GetFavoriteListDao() {}


	/* Methods */
	
	@Override
	public void execute(CGWorkerCallback<ResponseData> workerCallback) {
		
		/* Call API Request */
		CGService client = MelravanAPI.getService(CGService.class);
		// The service is looked up on each execute, and the fields are read at the moment of this
		// call. The result reaches the caller through the wrapped callback, not through a return
		// value.
		client.get_favorite_list(category, contents, new CGRetrofitCallback<ResponseData>(workerCallback));


	}

	@Override
	public ResponseData getResponse() {
		return response;
	}


	/* Model */
	public class ResponseData extends CGResponse {

		/**
		 * Gson fills this from the JSON array under the key list. If the key is absent the field
		 * stays null, so check it before iterating.
		 */
		@SerializedName("list")
		private List<FavoriteContentInfo> favoriteInfos;

		public List<FavoriteContentInfo> getFavoriteInfos() {
			return favoriteInfos;
		}

		public void setFavoriteInfos(List<FavoriteContentInfo> favoriteInfos) {
			this.favoriteInfos = favoriteInfos;
		}

		@Override
		public String toString() {
			return "ResponseData [favoriteInfos=" + favoriteInfos + "]";
		}
	}

	/**
	 * Non-static inner class, so code outside the Dao can only construct one through an enclosing
	 * GetFavoriteListDao instance. Each field takes the JSON key named in its annotation, and Gson
	 * matches keys case-sensitively.
	 */
	public class FavoriteContentInfo {
		
		@SerializedName("no")
		private String no;
		@SerializedName("subject")
		private String subject;
		@SerializedName("category")
		private String category;
		@SerializedName("name")
		private String name;
		@SerializedName("profileimgurl")
		private String profileimgurl;
		@SerializedName("listimgurl")
		private String listimgurl;
		@SerializedName("kakaomusiclinkurl")
		private String kakaomusiclinkurl;
		@SerializedName("file")
		private String file;
		@SerializedName("dialogsubject")
		private String dialogsubject;
		@SerializedName("dialogcategory")
		private String dialogcategory;
		@SerializedName("kakaotalkprofiletype")
		private String kakaotalkprofiletype;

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

		@Override
		public String toString() {
			return "FavoriteContentInfo [no=" + no + ", subject=" + subject + ", category=" + category + ", name="
					+ name + ", profileimgurl=" + profileimgurl + ", listimgurl=" + listimgurl + ", kakaomusiclinkurl="
					+ kakaomusiclinkurl + ", file=" + file + ", dialogsubject=" + dialogsubject + ", dialogcategory="
					+ dialogcategory + ", kakaotalkprofiletype=" + kakaotalkprofiletype + "]";
		}
	}

	/**
	 * Call before execute, which reads category at call time; a later call only affects the next
	 * request.
	 */
	public void setCategory(String category) {
		this.category = category;
	}

	public void setContents(String contents) {
		this.contents = contents;
	}
}
