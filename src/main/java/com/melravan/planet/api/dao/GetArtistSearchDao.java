/*
 * Runs an artist search for a keyword and maps the returned list into ArtistInfo beans. A caller
 * sets the keyword and then calls execute, which passes it, together with the wrapped worker
 * callback, to CGService.get_artist_search_infos. The parsed ResponseData reaches the caller
 * through that callback.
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

public class GetArtistSearchDao extends CGDao<GetArtistSearchDao.ResponseData> {
    private ResponseData response;
    /**
     * Read each time execute runs, so it must be set first; left unset it is passed as null, and
     * it stays in place across calls until replaced.
     */
    private String keyword;

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public void execute(CGWorkerCallback<ResponseData> callback) {
        // The keyword goes in as the first argument and the wrapped callback last; a new wrapper
        // is built on each call.
        MelravanAPI.getService(CGService.class).get_artist_search_infos(keyword,
                new CGRetrofitCallback<ResponseData>(callback));
    }

    @Override
    public ResponseData getResponse() {
        return response;
    }

    /**
     * Search hit; it shares id, name and title with GetArtistInfoDao's artist type but adds style
     * and two image URL keys, and its toString ends without a newline.
     */
    public class ArtistInfo {
        @SerializedName("id")
        private String id;
        @SerializedName("name")
        private String name;
        @SerializedName("title")
        private String title;
        @SerializedName("titleimgurl")
        private String titleimgurl;
        @SerializedName("style")
        private String style;
        @SerializedName("profileimgurl")
        private String profileimgurl;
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
            return "ArtistInfo [id=" + id + ", name=" + name + ", title="
                    + title + ", style=" + style + ", profileimgurl="
                    + profileimgurl + ", titleimgurl=" + titleimgurl + "]";
        }
    }

    public class ResponseData extends CGResponse {
        /**
         * The hits sit under the JSON key list; when that key is absent, getArtistInfos returns
         * null, not an empty list.
         */
        @SerializedName("list")
        private List<ArtistInfo> artistInfos;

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
}
