/*
 * Retrieves the themes in one category, narrowed by a keyword and a list type. Gson binds the
 * reply's "list" array to ThemeInfo entries declared in GetThemeListDao. The caller sets category,
 * keyword and listtype, then calls execute. execute passes these values in the order listtype,
 * category, keyword, with a callback wrapping the worker callback.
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

/**
 * 1. Comments : 테마 카테고리내 테마 리스트
 *
 */
public class GetStandingCategoryListDao extends CGDao<GetStandingCategoryListDao.ResponseData> {
    
    
    public class ResponseData extends CGResponse{
        
        /**
         * Filled from the reply's "keyword" key but has no getter or setter, so outside code sees
         * it only through toString.
         */
        @SerializedName("keyword")
        private String keyword;
        /**
         * Element type comes from GetThemeListDao, so a change to ThemeInfo there changes how this
         * list is parsed.
         */
        @SerializedName("list")
        private List<GetThemeListDao.ThemeInfo> themeInfos;
        
        /**
         * 1. themeInfos
         * @return
         *
         */
        public List<GetThemeListDao.ThemeInfo> getThemeInfos() {
            return themeInfos;
        }
        /**
         * 1. themeInfos
         * @param themeInfos
         *
         */
        public void setThemeInfos(List<GetThemeListDao.ThemeInfo> themeInfos) {
            this.themeInfos = themeInfos;
        }
        
        /**
         * Unlike the other replies in this package, this also prints getResultvalue and
         * getResultmsg inherited from CGResponse, so the logged text shows the call's result
         * fields next to the data.
         */
        @Override
        public String toString() {
            return "ResponseData [keyword=" + keyword + ", themeInfos="
                    + themeInfos + ", getResultvalue()=" + getResultvalue()
                    + ", getResultmsg()=" + getResultmsg() + "]";
        }


    }
    
    
    private ResponseData response;
    private String category;
    private String keyword;
    /**
     * Declared last but sent as the first service argument; it stays 0 if setListtype is never
     * called.
     */
    private int listtype;
    
    

    public GetStandingCategoryListDao() {
        super();
    }



    /**
     * All three request values are read at call time, so each setter must run first; an unset
     * category or keyword is passed as null.
     */
    @Override
    public void execute(CGWorkerCallback<ResponseData> workerCallback) {

        CGRetrofitCallback<ResponseData> callback = new CGRetrofitCallback<ResponseData>(workerCallback);
        MelravanAPI.getService(CGService.class).get_standing_category_list(listtype, category, keyword, callback);
    }

    @Override
    public ResponseData getResponse() {
        return response;
    }

    
    public void setCategory(String category) {
        this.category = category;
    }

    /**
     * 1. keyword
     *
     * @param keyword
     *
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }



    /**
     * 1. listtype
     * @param listtype
     *
     */
    public void setListtype(int listtype) {
        this.listtype = listtype;
    }



}
