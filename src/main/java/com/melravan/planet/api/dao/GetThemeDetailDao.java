/*
 * Fetches the detail record of one theme. A caller sets the theme number and category, then
 * execute wraps the worker callback in a CGRetrofitCallback and passes it, with those two values,
 * to get_theme_detail on the CGService obtained from MelravanAPI. The nested ResponseData is the
 * shape of the reply: each field is bound to its JSON key through Gson's SerializedName. It also
 * implements Android's Parcelable so a detail can be carried in a Parcel. The setters must run
 * before execute, because execute reads no and category at the moment it is called.
 */
package com.melravan.planet.api.dao;

import android.os.Parcel;
import android.os.Parcelable;

import com.melravan.planet.api.service.CGService;
import com.melravan.planet.common.api.callback.CGRetrofitCallback;
import com.melravan.planet.common.api.callback.CGWorkerCallback;
import com.melravan.planet.common.api.dao.CGDao;
import com.melravan.planet.common.api.domain.CGResponse;
import com.melravan.planet.common.api.service.MelravanAPI;
import com.google.gson.annotations.SerializedName;

public class GetThemeDetailDao extends CGDao<GetThemeDetailDao.ResponseData> {

	/**
	 * Theme number, sent as the first argument of get_theme_detail; it stays null if setNo is not
	 * called before execute.
	 */
	private String no;
	/**
	 * Request category, sent next to no; it is separate from the category field inside
	 * ResponseData, which comes from the reply.
	 */
	private String category;
	private ResponseData response;

	/**
	 * The arguments are read when this runs, so changing no or category afterwards does not alter
	 * a request already handed to the service.
	 */
	@Override
	public void execute(CGWorkerCallback<ResponseData> callback) {
		MelravanAPI.getService(CGService.class).get_theme_detail(no, category, new CGRetrofitCallback<ResponseData>(callback));
	}

	@Override
	public ResponseData getResponse() {
		return response;
	}


	public void setNo(String no) {
		this.no = no;
	}


	public void setCategory(String category) {
		this.category = category;
	}


	/**
	 * Static nested, so Gson and the Parcel constructor can create it without an enclosing
	 * GetThemeDetailDao instance; the serial suppression covers the absent serialVersionUID.
	 */
	@SuppressWarnings("serial")
	public static class ResponseData extends CGResponse implements Parcelable {
		/**
		 * Leaves every field null; Gson then fills each field whose SerializedName key appears in
		 * the JSON reply, and keys missing from the reply leave their fields null.
		 */
		public ResponseData() {

		}

		/**
		 * Rebuilds an instance from a Parcel by reading strings back in the order writeToParcel
		 * wrote them.
		 */
		public ResponseData(Parcel src){
			readFromParcel(src);
		}

		@SerializedName("subject")
		private String subject;
		@SerializedName("category")
		private String category;
		@SerializedName("ment")
		private String ment;
		@SerializedName("designer")
		private String designer;
		@SerializedName("name")
		private String name;
		/**
		 * Mapped to the JSON key "package", which cannot be a Java field name because package is a
		 * reserved word; the key, not the field name, decides what is parsed.
		 */
		@SerializedName("package")
		private String package_name;
		@SerializedName("profileimgurl")	
		private String profileimgurl;
		@SerializedName("bloglinkurl")
		private String bloglinkurl;
		@SerializedName("previewimgurl")
		private String previewimgurl;
		@SerializedName("profileimgview")
		private String profileimgview;
		@SerializedName("iconpreviewimgurl")
		private String iconpreviewimgurl;
		@SerializedName("files")	
		private String files;
		@SerializedName("content")	
		private String content;
		@SerializedName("youtubelinkurl")	
		private String youtubelinkurl;
		@SerializedName("youtubethumbnailurl")	
		private String youtubethumbnailurl;
		@SerializedName("buzzlinkurl")	
		private String buzzlinkurl;
		@SerializedName("emolinkurl")
		private String emolinkurl;
		@SerializedName("playstorelinkurl")
		private String playstorelinkurl;
		@SerializedName("mp3_cut")
		private String mp3_cut;
		@SerializedName("keukeylinkurl")
		private String keukeylinkurl;

		@SerializedName("dialog_ment")
		private String dialog_ment;

		@SerializedName("touchwizlinkurl")
		private String touchwizlinkurl;

		@SerializedName("country")
		private String country;

		@SerializedName("cogulshoplinkurl")
		private String cogulshoplinkurl;

		
		/**
		 * Sets the first nineteen declared fields, in the same order writeToParcel uses.
		 * keukeylinkurl, dialog_ment, touchwizlinkurl, country and cogulshoplinkurl are left null
		 * by this constructor and are filled only by Gson or their setters.
		 */
		public ResponseData(String subject, String category, String ment,
				String designer, String name, String package_name,
				String profileimgurl, String bloglinkurl,
				String previewimgurl, String profileimgview,
				String iconpreviewimgurl, String files, String content,
				String youtubelinkurl, String youtubethumbnailurl,
				String buzzlinkurl, String emolinkurl, String playstorelinkurl,
				String mp3_cut) {
			super();
			this.subject = subject;
			this.category = category;
			this.ment = ment;
			this.designer = designer;
			this.name = name;
			this.package_name = package_name;
			this.profileimgurl = profileimgurl;
			this.bloglinkurl = bloglinkurl;
			this.previewimgurl = previewimgurl;
			this.profileimgview = profileimgview;
			this.iconpreviewimgurl = iconpreviewimgurl;
			this.files = files;
			this.content = content;
			this.youtubelinkurl = youtubelinkurl;
			this.youtubethumbnailurl = youtubethumbnailurl;
			this.buzzlinkurl = buzzlinkurl;
			this.emolinkurl = emolinkurl;
			this.playstorelinkurl = playstorelinkurl;
			this.mp3_cut = mp3_cut;
		}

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

		public String getFiles() {
			return files;
		}

		public String getIconpreviewimgurl() {
			return iconpreviewimgurl;
		}

		public String getMent() {
			return ment;
		}

		public String getMp3_cut() {
			return mp3_cut;
		}

		public String getName() {
			return name;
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

		public String getProfileimgview() {
			return profileimgview;
		}

		public String getSubject() {
			return subject;
		}

		public String getYoutubelinkurl() {
			return youtubelinkurl;
		}

		public String getYoutubethumbnailurl() {
			return youtubethumbnailurl;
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

		public void setMp3_cut(String mp3_cut) {
			this.mp3_cut = mp3_cut;
		}

		public void setName(String name) {
			this.name = name;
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

		public void setProfileimgview(String profileimgview) {
			this.profileimgview = profileimgview;
		}

		public void setSubject(String subject) {
			this.subject = subject;
		}

		public void setYoutubelinkurl(String youtubelinkurl) {
			this.youtubelinkurl = youtubelinkurl;
		}

		public void setYoutubethumbnailurl(String youtubethumbnailurl) {
			this.youtubethumbnailurl = youtubethumbnailurl;
		}

		public String getKeukeylinkurl() {
			return keukeylinkurl;
		}

		public void setKeukeylinkurl(String keukeylinkurl) {
			this.keukeylinkurl = keukeylinkurl;
		}

		public String getDialog_ment() {
			return dialog_ment;
		}

		public void setDialog_ment(String dialog_ment) {
			this.dialog_ment = dialog_ment;
		}

		public String getTouchwizlinkurl() {
			return touchwizlinkurl;
		}

		public void setTouchwizlinkurl(String touchwizlinkurl) {
			this.touchwizlinkurl = touchwizlinkurl;
		}

		public String getCountry() {
			return country;
		}

		public void setCountry(String country) {
			this.country = country;
		}

		public String getCogulshoplinkurl() {
			return cogulshoplinkurl;
		}

		public void setCogulshoplinkurl(String cogulshoplinkurl) {
			this.cogulshoplinkurl = cogulshoplinkurl;
		}

		/**
		 * Lists all twenty-four fields in declaration order; a field that was never set prints as
		 * the text null, which makes keys missing from a reply visible in logs.
		 */
		@Override
		public String toString() {
			return "ResponseData [subject=" + subject + ", category="
					+ category + ", ment=" + ment + ", designer=" + designer
					+ ", name=" + name + ", package_name=" + package_name
					+ ", profileimgurl=" + profileimgurl + ", bloglinkurl="
					+ bloglinkurl + ", previewimgurl=" + previewimgurl
					+ ", profileimgview=" + profileimgview
					+ ", iconpreviewimgurl=" + iconpreviewimgurl + ", files="
					+ files + ", content=" + content + ", youtubelinkurl="
					+ youtubelinkurl + ", youtubethumbnailurl="
					+ youtubethumbnailurl + ", buzzlinkurl=" + buzzlinkurl
					+ ", emolinkurl=" + emolinkurl + ", playstorelinkurl="
					+ playstorelinkurl + ", mp3_cut=" + mp3_cut
					+ ", keukeylinkurl=" + keukeylinkurl + ", dialog_ment="
					+ dialog_ment + ", touchwizlinkurl=" + touchwizlinkurl
					+ ", country=" + country + ", cogulshoplinkurl="
					+ cogulshoplinkurl + "]";
		}

		/**
		 * Zero tells Android that the flattened contents hold no special objects such as file
		 * descriptors, which matches writeToParcel writing only strings.
		 */
		@Override
		public int describeContents() {
			return 0;
		}

		/**
		 * A Parcel stores values by position and not by name, so readFromParcel must read the same
		 * fields in exactly this order. Inserting a field in one method but not the other shifts
		 * every later value. For example, dropping the write of ment would put designer's value
		 * into ment on the reading side, and every field after it would move up by one.
		 * writeString accepts null, so unset fields come back as null.
		 */
		@Override
		public void writeToParcel(Parcel dest, int flags) {

			dest.writeString(subject);
			dest.writeString(category);
			dest.writeString(ment);
			dest.writeString(designer);
			dest.writeString(name);
			dest.writeString(package_name);
			dest.writeString(profileimgurl);
			dest.writeString(bloglinkurl);
			dest.writeString(previewimgurl);
			dest.writeString(profileimgview);
			dest.writeString(iconpreviewimgurl);
			dest.writeString(files);
			dest.writeString(content);
			dest.writeString(youtubelinkurl);
			dest.writeString(youtubethumbnailurl);
			dest.writeString(buzzlinkurl);
			dest.writeString(emolinkurl);
			dest.writeString(playstorelinkurl);
			dest.writeString(mp3_cut);
		}

		/**
		 * Mirror of writeToParcel. It is private, so it is reached only through the Parcel
		 * constructor, and it overwrites whatever the fields held before.
		 */
		private void readFromParcel(Parcel src){
			subject = src.readString();
			category= src.readString();
			ment= src.readString();
			designer= src.readString();
			name= src.readString();
			package_name= src.readString();
			profileimgurl= src.readString();
			bloglinkurl= src.readString();
			previewimgurl= src.readString();
			profileimgview= src.readString();
			iconpreviewimgurl= src.readString();
			files= src.readString();
			content= src.readString();
			youtubelinkurl= src.readString();
			youtubethumbnailurl= src.readString();
			buzzlinkurl= src.readString();
			emolinkurl= src.readString();
			playstorelinkurl= src.readString();
			mp3_cut= src.readString();
		}



	}

}
