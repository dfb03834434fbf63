/*
 * Requests the theme package list from the server and describes the JSON reply it expects. A
 * caller creates the dao, sets the list type and tag, then calls execute with a worker callback.
 * execute passes both values to the service call and hands on the callback wrapped in a
 * CGRetrofitCallback, so the decoded ResponseData reaches the caller through that callback, since
 * execute itself returns nothing. PackageInfo and ResponseData are Gson-mapped holders with plain
 * getters and setters.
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

public class GetThemePackageListDao extends CGDao<GetThemePackageListDao.ResponseData> {

    /**
     * Sent as the first request value; stays 0 unless setListtype is called before execute.
     */
    private int listtype;
    /**
     * Sent after listtype and passed to the service unchanged; stays null unless setTag is called
     * first.
     */
    private String tag;

    /**
     * One entry of the returned list. Gson fills each field from the JSON key named in its
     * SerializedName annotation, and a key missing from the reply leaves that field null.
     */
    public class PackageInfo {

        @SerializedName("name_en")
        private String name_en;

        @SerializedName("name_ko")
        private String name_ko;

        @SerializedName("packageimgurl")
        private String packageimgurl;

        /**
         * @return the name_en
         */
        public String getName_en() {
            return name_en;
        }

        /**
         * @return the name_ko
         */
        public String getName_ko() {
            return name_ko;
        }

        /**
         * @return the packageimgurl
         */
        public String getPackageimgurl() {
            return packageimgurl;
        }

        /**
         * @param name_en the name_en to set
         */
        public void setName_en(String name_en) {
            this.name_en = name_en;
        }

        /**
         * @param name_ko the name_ko to set
         */
        public void setName_ko(String name_ko) {
            this.name_ko = name_ko;
        }

        /**
         * @param packageimgurl the packageimgurl to set
         */
        public void setPackageimgurl(String packageimgurl) {
            this.packageimgurl = packageimgurl;
        }

        /*
         * (non-Javadoc)
         *
         * @see java.lang.Object#toString()
         */
        @Override
        public String toString() {
            return "PackageInfo [name_en=" + name_en + ", name_ko=" + name_ko + ", packageimgurl=" + packageimgurl + "]";
        }

    }

    /**
     * Body of a successful reply; it extends CGResponse, so any fields that base declares are
     * decoded alongside the package list.
     */
    public class ResponseData extends CGResponse {

        /**
         * Read from the JSON key list; null when the reply has no such key, so check it before
         * iterating.
         */
        @SerializedName("list")
        private List<PackageInfo> packageInfos;

        /**
         * @return the packageInfos
         */
        public List<PackageInfo> getPackageInfos() {
            return packageInfos;
        }

        /**
         * @param packageInfos the packageInfos to set
         */
        public void setPackageInfos(List<PackageInfo> packageInfos) {
            this.packageInfos = packageInfos;
        }

        /*
         * (non-Javadoc)
         *
         * @see java.lang.Object#toString()
         */
        @Override
        public String toString() {
            // Prints the list through List.toString, which in turn calls PackageInfo.toString for
            // each entry.
            return "ResponseData [packageInfos=" + packageInfos + "]";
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
    public void execute(CGWorkerCallback<ResponseData> callback) {
        // The fields are read at call time, so both setters must run before this; changing them
        // afterwards does not alter a request already sent.
        MelravanAPI.getService(CGService.class)
                .get_theme_package_list(listtype, tag, new CGRetrofitCallback<ResponseData>(callback));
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

    /**
     * @param listtype the listtype to set
     */
    public void setListtype(int listtype) {
        this.listtype = listtype;
    }

    /**
     * @param tag the tag to set
     */
    public void setTag(String tag) {
        this.tag = tag;
    }

}
