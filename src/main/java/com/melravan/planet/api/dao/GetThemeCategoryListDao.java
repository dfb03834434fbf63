/*
 * Fetches name_en, name_ko and categories for one category in a given language. The reply carries
 * the same three keys as GetThemeCategoryDao's reply, but without title, and the request has no
 * version. The caller sets category and language, then calls execute. execute passes them with a
 * CGRetrofitCallback wrapping the worker callback to the service's category list method.
 */
package com.melravan.planet.api.dao;

import com.melravan.planet.api.service.CGService;
import com.melravan.planet.common.api.callback.CGRetrofitCallback;
import com.melravan.planet.common.api.callback.CGWorkerCallback;
import com.melravan.planet.common.api.dao.CGDao;
import com.melravan.planet.common.api.domain.CGResponse;
import com.melravan.planet.common.api.service.MelravanAPI;
import com.google.gson.annotations.SerializedName;

public class GetThemeCategoryListDao extends CGDao<GetThemeCategoryListDao.ResponseData> {

    // 1. Comments : 테마 카테고리 이름 정보
    public class ResponseData extends CGResponse {

        /**
         * JSON key and field name are the same here, so Gson binds it through the annotation
         * value; renaming the field alone does not change parsing.
         */
        @SerializedName("name_en")
        private String name_en;
        @SerializedName("name_ko")
        private String name_ko;
        /**
         * Bound as one String, as in GetThemeCategoryDao, so the reply must give a string value
         * under this key and not an array.
         */
        @SerializedName("categories")
        private String categories;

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
         * @return
         *
         */
        public String getCategories() {
            return categories;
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
         * @param categories
         *
         */
        public void setCategories(String categories) {
        	this.categories = categories;
        }

        @Override
        public String toString() {
            // Prints all three reply fields, with categories as its raw string.
            return "ResponseData [name_en=" + name_en + ", name_ko=" + name_ko + ", categories=" + categories + "]";
        }

    }

    private ResponseData response;
    /**
     * Sent as the first service argument; it is null until setCategory is called.
     */
    private String category;
    /**
     * Sent as the second service argument; it is null until setLanguage is called.
     */
    private String language;

    public GetThemeCategoryListDao() {
        super();
    }

    /**
     * category and language are read when execute runs, so both setters must be called first, and
     * the argument order must stay category then language to match the service method.
     */
    @Override
    public void execute(CGWorkerCallback<ResponseData> workerCallback) {
        CGRetrofitCallback<ResponseData> callback = new CGRetrofitCallback<ResponseData>(workerCallback);
        MelravanAPI.getService(CGService.class).get_theme_categorylist(category, language, callback);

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

}
