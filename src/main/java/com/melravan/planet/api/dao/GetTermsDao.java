/*
 * Loads the text of one terms document, chosen by an integer type. setTermstype must be called
 * before execute. execute passes that type, with a CGRetrofitCallback wrapping the worker
 * callback, to the service's terms method. Gson reads the reply's "content" key into ResponseData.
 */
package com.melravan.planet.api.dao;

import com.melravan.planet.api.service.CGService;
import com.melravan.planet.common.api.callback.CGRetrofitCallback;
import com.melravan.planet.common.api.callback.CGWorkerCallback;
import com.melravan.planet.common.api.dao.CGDao;
import com.melravan.planet.common.api.domain.CGResponse;
import com.melravan.planet.common.api.service.MelravanAPI;
import com.google.gson.annotations.SerializedName;

public class GetTermsDao extends CGDao<GetTermsDao.ResponseData> {

    // 1. Comments : 약관 내용
    public class ResponseData extends CGResponse {

        /**
         * Holds the whole terms text as one String from the "content" key; this class does no
         * splitting or formatting of it.
         */
        @SerializedName("content")
        private String content;

        /**
         * 1. content
         *
         * @return
         *
         */
        public String getContent() {
            return content;
        }

        /**
         * 1. content
         *
         * @param content
         *
         */
        public void setContent(String content) {
            this.content = content;
        }

        @Override
        public String toString() {
            // Prints the full content string, so a logged reply can be as long as the terms text
            // itself.
            return "ResponseData [content=" + content + "]";
        }
    }

    private ResponseData response;
    /**
     * Terms selector sent as the only request value; it stays at the int default 0 if setTermstype
     * is not called before execute.
     */
    private int termstype;

    public GetTermsDao() {
        super();
    }

    /**
     * termstype is read when execute runs, so a setTermstype call after execute only affects the
     * next request.
     */
    @Override
    public void execute(CGWorkerCallback<ResponseData> workerCallback) {
        CGRetrofitCallback<ResponseData> callback = new CGRetrofitCallback<ResponseData>(workerCallback);
        MelravanAPI.getService(CGService.class).get_terms(termstype, callback);

    }

    @Override
    public ResponseData getResponse() {
        return response;
    }

    /**
     * 1. termstype
     *
     * @param termstype
     *
     */
    public void setTermstype(int termstype) {
        this.termstype = termstype;
    }

}
