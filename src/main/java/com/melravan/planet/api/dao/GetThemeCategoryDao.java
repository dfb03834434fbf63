/*
 * Requests the category information for one category, version and language, and describes the
 * reply. Gson fills ResponseData from the reply's title, name_en, name_ko and categories keys. The
 * caller sets the three strings through their setters, then calls execute. execute sends them in
 * the order category, version, language, along with a callback wrapping the worker callback.
 */
package com.melravan.planet.api.dao;

import com.melravan.planet.api.service.CGService;
import com.melravan.planet.common.api.callback.CGRetrofitCallback;
import com.melravan.planet.common.api.callback.CGWorkerCallback;
import com.melravan.planet.common.api.dao.CGDao;
import com.melravan.planet.common.api.domain.CGResponse;
import com.melravan.planet.common.api.service.MelravanAPI;
import com.google.gson.annotations.SerializedName;

public class GetThemeCategoryDao extends CGDao<GetThemeCategoryDao.ResponseData> {

    // 1. Comments : 테마 탭의 카테고리 정보
    public class ResponseData extends CGResponse {

        @SerializedName("title")
        private String title;
        @SerializedName("name_en")
        private String name_en;
        @SerializedName("name_ko")
        private String name_ko;
        /**
         * Bound as a single String rather than a list, so the reply must give a string value under
         * "categories"; this class does no splitting of it.
         */
        @SerializedName("categories")
        private String categories;

        /**
         * 1. title
         *
         * @return
         *
         */
        public String getTitle() {
            return title;
        }

        /**
         * 1. name_en
         *
         * @return
         *
         */
        public String getName_en() {
            return name_en;
        }

        /**
         * 1. name_ko
         *
         * @return
         *
         */
        public String getName_ko() {
            return name_ko;
        }

        /**
         * 1. categories
         *
         * @return
         *
         */
        public String getCategories() {
            return categories;
        }

        /**
         * 1. title
         *
         * @param title
         *
         */
        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * 1. name_en
         *
         * @param name_en
         *
         */
        public void setName_en(String name_en) {
            this.name_en = name_en;
        }

        /**
         * 1. name_ko
         *
         * @param name_ko
         *
         */
        public void setName_ko(String name_ko) {
            this.name_ko = name_ko;
        }

        /**
         * 1. categories
         *
         * @param categories
         *
         */
        public void setCategories(String categories) {
            this.categories = categories;
        }

        @Override
        public String toString() {
            // Prints all four reply fields, including categories as its raw string.
            return "ResponseData [title=" + title + ", name_en=" + name_en + ", name_ko=" + name_ko + ", categories=" + categories + "]";
        }

    }

    private ResponseData response;
    /**
     * Sent as the first service argument; it is null until setCategory is called.
     */
    private String category;
    /**
     * Sent between category and language; it stays null unless setVersion runs before execute.
     */
    private String version;
    /**
     * Sent as the last service argument; it is null until setLanguage is called.
     */
    private String language;

    public GetThemeCategoryDao() {
        super();
    }

    /**
     * The three strings are read at call time and each one not set beforehand is passed as null.
     * The argument order must stay category, version, language to match the service method.
     */
    @Override
    public void execute(CGWorkerCallback<ResponseData> workerCallback) {
        CGRetrofitCallback<ResponseData> callback = new CGRetrofitCallback<ResponseData>(workerCallback);
        MelravanAPI.getService(CGService.class).get_theme_tab_category(category, version, language, callback);

    }

    @Override
    public ResponseData getResponse() {
        return response;
    }

    /**
     * 1. category
     *
     * @param category
     *
     */
    public void setCategory(String category) {
        this.category = category;
    }

    /**
     * 1. language
     *
     * @param language
     *
     */
    public void setLanguage(String language) {
        this.language = language;
    }

    /**
     * 1. version
     *
     * @param Version
     *
     */
    public void setVersion(String Version) {
        // The parameter is capitalised, unlike the field, so the value still lands in version
        // through the this reference.
        this.version = Version;
    }

}
