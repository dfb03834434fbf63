/*
 * Fetches every artist in one request. execute calls get_all_artist_infos with no parameters, so
 * the class has no setters and nothing must be set first. The reply's "list" array is read into
 * ArtistInfo entries, each holding an id, name, title, style and two image URLs.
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

public class GetAllArtistInfoDao extends CGDao<GetAllArtistInfoDao.ResponseData> {
    private ResponseData response;

    @Override
    public void execute(final CGWorkerCallback<GetAllArtistInfoDao.ResponseData> cb) {
        // The only input is the callback, which the service receives wrapped in a
        // CGRetrofitCallback typed for ResponseData.
        MelravanAPI.getService(CGService.class).get_all_artist_infos(new CGRetrofitCallback<ResponseData>(cb));
    }

    /**
     * All six values are Strings bound by their JSON keys. A key missing from an entry leaves that
     * field null.
     */
    public class ArtistInfo {
        @SerializedName("id") private String id;
        @SerializedName("name") private String name;
        @SerializedName("title") private String title;
        @SerializedName("style") private String style;
        @SerializedName("profileimgurl") private String profileimgurl;
        @SerializedName("titleimgurl") private String titleimgurl;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getProfileimgurl() {
            return profileimgurl;
        }

        public String getStyle() {
            return style;
        }

        public String getTitle() {
            return title;
        }

        public String getTitleimgurl() {
            return titleimgurl;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setProfileimgurl(String profileimgurl) {
            this.profileimgurl = profileimgurl;
        }

        public void setStyle(String style) {
            this.style = style;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTitleimgurl(String titleimgurl) {
            this.titleimgurl = titleimgurl;
        }

        @Override
        public String toString() {
            return "ArtistInfo [id=" + id + ", name=" + name + ", title=" + title + ", style=" + style + ", profileimgurl=" +
                    profileimgurl + ", titleimgurl=" +
                    titleimgurl + "]";
        }

    }

    public class ResponseData extends CGResponse {
        /**
         * The JSON key is "list" while the field is artistInfos, so the annotation, not the field
         * name, fixes the mapping. If the key is absent, the getter returns null.
         */
        @SerializedName("list") private List<ArtistInfo> artistInfos;

        public List<ArtistInfo> getArtistInfos() {
            return artistInfos;
        }

        public void setArtistInfos(List<ArtistInfo> artistInfos) {
            this.artistInfos = artistInfos;
        }

        @Override
        public String toString() {
            return "ResponseData [artistInfos=" + artistInfos + "]";
        }

    }


    /**
     * Returns the stored response field directly.
     */
    public ResponseData getResponse() {
        return response;
    }


}
