/*
 * Asks the server for version information and decodes the reply into ResponseData, which holds a
 * current and a minimum version string. The request carries no parameters, so the dao can be
 * created and executed straight away. The decoded reply comes back through the worker callback
 * passed to execute, which is wrapped in a CGRetrofitCallback for the service call.
 */
package com.melravan.planet.api.dao;

import com.melravan.planet.api.service.CGService;
import com.melravan.planet.common.api.callback.CGRetrofitCallback;
import com.melravan.planet.common.api.callback.CGWorkerCallback;
import com.melravan.planet.common.api.dao.CGDao;
import com.melravan.planet.common.api.domain.CGResponse;
import com.melravan.planet.common.api.service.MelravanAPI;
import com.google.gson.annotations.SerializedName;

public class GetVersionInfoDao extends CGDao<GetVersionInfoDao.ResponseData> {

    /**
     * Gson fills current_version and min_version from the matching JSON keys; a key missing from
     * the reply leaves its field null.
     */
    public class ResponseData extends CGResponse {

        /**
         * Both versions stay raw strings exactly as sent; nothing here parses or compares them, so
         * any ordering between the two is left to the caller.
         */
        @SerializedName("current_version")
        private String current_version;

        @SerializedName("min_version")
        private String min_version;

        /**
         * @return the current_version
         */
        public String getCurrent_version() {
            return current_version;
        }

        /**
         * @return the min_version
         */
        public String getMin_version() {
            return min_version;
        }

        /**
         * @param current_version the current_version to set
         */
        public void setCurrent_version(String current_version) {
            this.current_version = current_version;
        }

        /**
         * @param min_version the min_version to set
         */
        public void setMin_version(String min_version) {
            this.min_version = min_version;
        }

        /*
         * (non-Javadoc)
         *
         * @see java.lang.Object#toString()
         */
        @Override
        public String toString() {
            return "ResponseData [current_version=" + current_version + ", min_version=" + min_version
                    + "]";
        }

    }

    private ResponseData response;

    /*
     * (non-Javadoc)
     *
     * @see
     * com.melravan.planet.common.api.dao.CGDao#execute(com.melravan.planet.common
     * .api.callback.CGWorkerCallback)
     */
    @Override
    public void execute(CGWorkerCallback<GetVersionInfoDao.ResponseData> callback) {
        // Only the callback goes to the service, because this request has no query values to set.
        MelravanAPI.getService(CGService.class).get_version_info(
                new CGRetrofitCallback<ResponseData>(callback));
    }

    /*
     * (non-Javadoc)
     *
     * @see com.melravan.planet.common.api.dao.CGDao#getResponse()
     */
    @Override
    public ResponseData getResponse() {
        return response;
    }

}
