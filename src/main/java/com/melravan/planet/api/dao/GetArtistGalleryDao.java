/*
 * Fetches one artist's gallery page. Callers set the designer and language, then execute sends
 * both to get_artist_gallery_info. The reply gives the artist's id, name, title, tabcolor and two
 * image URLs, plus a list of Category entries. Each Category carries two labels, cate_en and
 * cate_ko.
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

public class GetArtistGalleryDao extends CGDao<GetArtistGalleryDao.ResponseData> {
    private ResponseData response;

    /**
     * Sent as the first request argument; it is null if setDesigner was not called.
     */
    private String designer;
    /**
     * Sent as the second request argument, after designer.
     */
    private String language;

    @Override
    public void execute(final CGWorkerCallback<GetArtistGalleryDao.ResponseData> cb) {
        MelravanAPI.getService(CGService.class)
                .get_artist_gallery_info(designer, language, new CGRetrofitCallback<ResponseData>(cb));
    }

    /**
     * Holds both labels of one category exactly as the reply gives them. Nothing here picks
     * between them, so callers choose which one to show.
     */
    public class Category {
        @SerializedName("cate_en") private String cate_en;
        @SerializedName("cate_ko") private String cate_ko;

        public String getCate_en() {
            return cate_en;
        }

        public String getCate_ko() {
            return cate_ko;
        }

        public void setCate_en(String cate_en) {
            this.cate_en = cate_en;
        }

        public void setCate_ko(String cate_ko) {
            this.cate_ko = cate_ko;
        }

        @Override
        public String toString() {
            return "Category [cate_en=" + cate_en + ", cate_ko=" + cate_ko + "]";
        }
    }

    public class ResponseData extends CGResponse {
        @SerializedName("id") private String id;
        @SerializedName("name") private String name;
        @SerializedName("title") private String title;
        /**
         * Kept as the raw String from the reply; this class does no color parsing.
         */
        @SerializedName("tabcolor") private String tabcolor;
        @SerializedName("profileimgurl") private String profileimgurl;
        @SerializedName("galleryimgurl") private String galleryimgurl;
        /**
         * A null category list means the key was absent, which is distinct from an empty array.
         */
        @SerializedName("category") private List<Category> category;

        public List<Category> getCategory() {
            return category;
        }

        public String getGalleryimgurl() {
            return galleryimgurl;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getProfileimgurl() {
            return profileimgurl;
        }

        public String getTabcolor() {
            return tabcolor;
        }

        public String getTitle() {
            return title;
        }

        public void setCategory(List<Category> category) {
            this.category = category;
        }

        public void setGalleryimgurl(String galleryimgurl) {
            this.galleryimgurl = galleryimgurl;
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

        public void setTabcolor(String tabcolor) {
            this.tabcolor = tabcolor;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        @Override
        public String toString() {
            // Includes the category list through each Category's own toString.
            return "ResponseData [id=" + id + ", name=" + name + ", title=" + title + ", tabcolor=" + tabcolor +
                    ", profileimgurl=" +
                    profileimgurl + ", galleryimgurl=" + galleryimgurl + ", category=" + category + "]";
        }

    }


    public ResponseData getResponse() {
        return response;
    }

    public void setDesigner(String designer) {
        this.designer = designer;
    }

    public void setLanguage(String language) {
        this.language = language;
    }


}
