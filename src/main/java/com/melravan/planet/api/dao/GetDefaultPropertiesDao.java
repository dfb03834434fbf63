/*
 * Loads the app's default properties in one request and maps them into a flat ResponseData.
 * execute gets CGService through MelravanAPI and calls get_default_properties with the caller's
 * worker callback wrapped in a CGRetrofitCallback, so the result arrives through that callback.
 * ResponseData combines four banner lists, whose element types come from the domain package, with
 * numeric flags and string settings such as versions and single banner values.
 */
package com.melravan.planet.api.dao;

import com.melravan.planet.api.dao.domain.BannerInfos;
import com.melravan.planet.api.dao.domain.ExitBannerInfos;
import com.melravan.planet.api.dao.domain.ListAdsInfo;
import com.melravan.planet.api.service.CGService;
import com.melravan.planet.common.api.callback.CGRetrofitCallback;
import com.melravan.planet.common.api.callback.CGWorkerCallback;
import com.melravan.planet.common.api.dao.CGDao;
import com.melravan.planet.common.api.domain.CGResponse;
import com.melravan.planet.common.api.service.MelravanAPI;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The type parameter ties the worker callback and getResponse to the nested ResponseData.
 */
public class GetDefaultPropertiesDao extends CGDao<GetDefaultPropertiesDao.ResponseData> {
    private ResponseData response;

    @Override
    public void execute(CGWorkerCallback<ResponseData> callback) {
        // A fresh wrapper is created on each call, so each request reports only to the callback
        // passed with it.
        MelravanAPI.getService(CGService.class).get_default_properties(
                new CGRetrofitCallback<ResponseData>(callback));
    }

    @Override
    public ResponseData getResponse() {
        return response;
    }

    public class ResponseData extends CGResponse {
        @SerializedName("banner_list_normal")
        private List<ListAdsInfo> banner_list_normal;
        @SerializedName("banner_list_sticker")
        private List<ListAdsInfo> banner_list_sticker;
        /**
         * banner_main and banner_exit have their own element types, BannerInfos and
         * ExitBannerInfos, and each is parsed from a JSON array.
         */
        @SerializedName("banner_main")
        private List<BannerInfos> banner_main;
        @SerializedName("banner_exit")
        private List<ExitBannerInfos> banner_exit;
        /**
         * guide, notice, keukey, touchwiz and cogulshop_ad are ints: a missing key leaves 0, so
         * callers cannot tell an absent flag from an explicit 0.
         */
        @SerializedName("guide")
        private int guide;
        @SerializedName("notice")
        private int notice;
        /**
         * current_version and min_version are kept as strings; nothing here parses or compares
         * them, so any ordering between them is up to the caller.
         */
        @SerializedName("current_version")
        private String current_version;
        @SerializedName("min_version")
        private String min_version;
        @SerializedName("app_state")
        private String app_state;
        @SerializedName("app_new")
        private String app_new;
        @SerializedName("keukey")
        private int keukey;
        @SerializedName("touchwiz")
        private int touchwiz;
        @SerializedName("cogulshop_ad")
        private int cogulshop_ad;
        /**
         * splash_banner, download_banner and bottom_banner are single strings, unlike the banner_
         * lists above, and stay null when absent.
         */
        @SerializedName("splash_banner")
        private String splash_banner;
        @SerializedName("download_banner")
        private String download_banner;
        @SerializedName("bottom_banner")
        private String bottom_banner;

        public String getApp_new() {
            return app_new;
        }

        public String getApp_state() {
            return app_state;
        }

        public List<ExitBannerInfos> getBanner_exit() {
            return banner_exit;
        }

        public List<ListAdsInfo> getBanner_list_normal() {
            return banner_list_normal;
        }

        public List<ListAdsInfo> getBanner_list_sticker() {
            return banner_list_sticker;
        }

        public List<BannerInfos> getBanner_main() {
            return banner_main;
        }

        public String getBottom_banner() {
            return bottom_banner;
        }

        public int getCogulshop_ad() {
            return cogulshop_ad;
        }

        public String getCurrent_version() {
            return current_version;
        }

        public String getDownload_banner() {
            return download_banner;
        }

        public int getGuide() {
            return guide;
        }

        public int getKeukey() {
            return keukey;
        }

        public String getMin_version() {
            return min_version;
        }

        public int getNotice() {
            return notice;
        }

        public String getSplash_banner() {
            return splash_banner;
        }

        public int getTouchwiz() {
            return touchwiz;
        }

        public void setApp_new(String app_new) {
            this.app_new = app_new;
        }

        public void setApp_state(String app_state) {
            this.app_state = app_state;
        }

        public void setBanner_exit(List<ExitBannerInfos> banner_exit) {
            this.banner_exit = banner_exit;
        }

        public void setBanner_list_normal(List<ListAdsInfo> banner_list_normal) {
            this.banner_list_normal = banner_list_normal;
        }

        public void setBanner_list_sticker(
                List<ListAdsInfo> banner_list_sticker) {
            this.banner_list_sticker = banner_list_sticker;
        }

        public void setBanner_main(List<BannerInfos> banner_main) {
            this.banner_main = banner_main;
        }

        public void setBottom_banner(String bottom_banner) {
            this.bottom_banner = bottom_banner;
        }

        public void setCogulshop_ad(int cogulshop_ad) {
            this.cogulshop_ad = cogulshop_ad;
        }

        public void setCurrent_version(String current_version) {
            this.current_version = current_version;
        }

        public void setDownload_banner(String download_banner) {
            this.download_banner = download_banner;
        }

        public void setGuide(int guide) {
            this.guide = guide;
        }

        public void setKeukey(int keukey) {
            this.keukey = keukey;
        }

        public void setMin_version(String min_version) {
            this.min_version = min_version;
        }

        public void setNotice(int notice) {
            this.notice = notice;
        }

        public void setSplash_banner(String splash_banner) {
            this.splash_banner = splash_banner;
        }

        public void setTouchwiz(int touchwiz) {
            this.touchwiz = touchwiz;
        }

        @Override
        public String toString() {
            // The four lists print through their element types' own toString, which the domain
            // classes define.
            return "ResponseData [banner_list_normal=" + banner_list_normal
                    + ", banner_list_sticker=" + banner_list_sticker
                    + ", banner_main=" + banner_main + ", banner_exit="
                    + banner_exit + ", guide=" + guide + ", notice=" + notice
                    + ", current_version=" + current_version + ", min_version="
                    + min_version + ", app_state=" + app_state + ", app_new="
                    + app_new + ", keukey=" + keukey + ", touchwiz="
                    + touchwiz + ", cogulshop_ad=" + cogulshop_ad
                    + ", splash_banner=" + splash_banner + ", download_banner="
                    + download_banner + ", bottom_banner=" + bottom_banner
                    + "]";
        }
    }
}
