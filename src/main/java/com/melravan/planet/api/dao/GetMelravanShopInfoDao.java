/*
 * Fetches shop data through CGService.get_cogulshop_infos and maps the reply into a tree of beans.
 * execute wraps the caller's worker callback in a CGRetrofitCallback, so the parsed ResponseData
 * is delivered through it. ResponseData holds a shop list and a banner list, and each ShopInfos
 * carries its own list of ShopContentInfo items. Only ResponseData's two fields use
 * @SerializedName; the nested beans rely on Gson matching JSON keys to field names.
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
 * The type parameter binds the worker callback and getResponse to the nested ResponseData.
 */
public class GetMelravanShopInfoDao extends CGDao<GetMelravanShopInfoDao.ResponseData> {
    private ResponseData response;

    @Override
    public void execute(CGWorkerCallback<ResponseData> callback) {
        // A new wrapper on each call keeps each request tied to the callback passed with it.
        MelravanAPI.getService(CGService.class).get_cogulshop_infos(
                new CGRetrofitCallback<ResponseData>(callback));
    }

    @Override
    public ResponseData getResponse() {
        return response;
    }

    public class BannerInfo {
        private String no;
        private String type;
        private String name;
        private String bannerimgurl;
        private String bannerlinkurl;
        public String getBannerimgurl() {
            return bannerimgurl;
        }

        public String getBannerlinkurl() {
            return bannerlinkurl;
        }

        public String getName() {
            return name;
        }

        public String getNo() {
            return no;
        }

        public String getType() {
            return type;
        }

        public void setBannerimgurl(String bannerimgurl) {
            this.bannerimgurl = bannerimgurl;
        }

        public void setBannerlinkurl(String bannerlinkurl) {
            this.bannerlinkurl = bannerlinkurl;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNo(String no) {
            this.no = no;
        }

        public void setType(String type) {
            this.type = type;
        }

        @Override
        public String toString() {
            return "BannerInfo [no=" + no + ", type=" + type + ", name="
                    + name + ", bannerimgurl=" + bannerimgurl
                    + ", bannerlinkurl=" + bannerlinkurl + "]";
        }
    }

    public class ResponseData extends CGResponse {
        /**
         * shop and banner are the only top-level keys mapped beyond what CGResponse declares;
         * either one stays null when its key is missing.
         */
        @SerializedName("shop")
        private List<ShopInfos> shop;
        @SerializedName("banner")
        private List<BannerInfo> banner;
        public List<BannerInfo> getBanner() {
            return banner;
        }

        public List<ShopInfos> getShop() {
            return shop;
        }

        public void setBanner(List<BannerInfo> banner) {
            this.banner = banner;
        }

        public void setShop(List<ShopInfos> shop) {
            this.shop = shop;
        }

        @Override
        public String toString() {
            return "ResponseData [shop=" + shop + ", banner=" + banner + "]";
        }
    }

    /**
     * Also keyed by field names, so total_count must match the JSON key exactly. Unlike its
     * siblings, this nested class is static and can be created without an enclosing
     * GetMelravanShopInfoDao.
     */
    public static class ShopContentInfo {
        private String no;
        private String subject;
        private String category;
        private String listimgurl;
        /**
         * more is a primitive boolean, so a missing key leaves it false.
         */
        private boolean more;
        /**
         * A missing total_count leaves 0.
         */
        private int total_count;
        public String getCategory() {
            return category;
        }

        public String getListimgurl() {
            return listimgurl;
        }

        public String getNo() {
            return no;
        }

        public String getSubject() {
            return subject;
        }

        public int getTotal_count() {
            return total_count;
        }

        public boolean isMore() {
            return more;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public void setListimgurl(String listimgurl) {
            this.listimgurl = listimgurl;
        }

        public void setMore(boolean more) {
            this.more = more;
        }

        public void setNo(String no) {
            this.no = no;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        public void setTotal_count(int total_count) {
            this.total_count = total_count;
        }

        @Override
        public String toString() {
            return "ShopContentInfo [no=" + no + ", subject=" + subject
                    + ", category=" + category + ", listimgurl=" + listimgurl
                    + ", more=" + more + ", total_count=" + total_count + "]";
        }
    }

    /**
     * One shop section; count and the length of content come from separate keys and nothing here
     * checks that they agree, so count 10 with three content items is kept as given.
     */
    public class ShopInfos {
        private String no;
        private String subject;
        private String category;
        private int count;
        /**
         * Content entries are keyed by field names like the rest; an absent content key leaves
         * this list null while count may still be nonzero.
         */
        private List<ShopContentInfo> content;
        public String getCategory() {
            return category;
        }

        public List<ShopContentInfo> getContent() {
            return content;
        }

        public int getCount() {
            return count;
        }

        public String getNo() {
            return no;
        }

        public String getSubject() {
            return subject;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public void setContent(List<ShopContentInfo> content) {
            this.content = content;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setNo(String no) {
            this.no = no;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        @Override
        public String toString() {
            return "ShopInfos [no=" + no + ", subject=" + subject
                    + ", category=" + category + ", count=" + count
                    + ", content=" + content + "]";
        }
    }
}
