package com.melravan.planet.api.dao;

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
 * Searches themes by listtype, category and keyword. All three are read when execute runs, so set
 * them beforehand. Unset, listtype is 0 and the two strings are null.
 */
public class GetThemeSearchDao extends CGDao<GetThemeSearchDao.ResponseData> {

    private int listtype;
    private String category;

    private String keyword;

    /**
     * Non-static inner class: constructing it directly needs a GetThemeSearchDao instance.
     */
    public class ResponseData extends CGResponse {

        /**
         * This keyword is read from the response. It is a separate field from the outer keyword
         * that execute sends, and nothing here keeps the two equal.
         */
        @SerializedName("keyword")
        private String keyword;

        /**
         * Filled from the JSON key "list". It is null when the key is absent, so check it before
         * iterating.
         */
        @SerializedName("list")
        private List<SearchResultInfo> searchDetailInfo;

        /**
         * @return the keyword
         */
        public String getKeyword() {
            return keyword;
        }

        /**
         * @return the searchDetailInfo
         */
        public List<SearchResultInfo> getSearchDetailInfo() {
            return searchDetailInfo;
        }

        /**
         * @param keyword the keyword to set
         */
        public void setKeyword(String keyword) {
            this.keyword = keyword;
        }

        /**
         * @param searchDetailInfo the searchDetailInfo to set
         */
        public void setSearchDetailInfo(List<SearchResultInfo> searchDetailInfo) {
            this.searchDetailInfo = searchDetailInfo;
        }

        /*
         * (non-Javadoc)
         *
         * @see java.lang.Object#toString()
         */
        @Override
        public String toString() {
            return "ResponseData [keyword=" + keyword + ", searchDetailInfo=" + searchDetailInfo + "]";
        }

    }

    /**
     * This class is static, unlike ResponseData, so it can be created without a DAO instance.
     * Every field whose key is missing from a row stays null.
     */
    public static class SearchResultInfo {

        @SerializedName("no")
        private String no;

        @SerializedName("subject")
        private String subject;

        @SerializedName("category")
        private String category;

        @SerializedName("listimgurl")
        private String listimgurl;

        @SerializedName("name")
        private String name;

        @SerializedName("profileimgurl")
        private String profileimgurl;

        @SerializedName("kakaotalkprofiletype")
        private String kakaotalkprofiletype;

        @SerializedName("name_en")
        private String name_en;

        @SerializedName("name_ko")
        private String name_ko;

        @SerializedName("packageimgurl")
        private String packageimgurl;

        @SerializedName("dialogsubject")
        private String dialogsubject;

        @SerializedName("dialogcategory")
        private String dialogcategory;

        @SerializedName("file")
        private String file;

        private boolean isAds;

        private ListAdsInfo adInfos;

        /**
         * Used for parsed rows. isAds starts false and adInfos starts null.
         */
        public SearchResultInfo() {
        }

        /**
         * Builds an ad entry. Only isAds and adInfos are set, and no, subject, file and the other
         * response fields stay null. Check isAds before reading content fields.
         */
        public SearchResultInfo(boolean isAds, ListAdsInfo adInfos) {
            this.isAds = isAds;
            this.adInfos = adInfos;
        }

        /**
         * @return the no
         */
        public String getNo() {
            return no;
        }

        /**
         * @return the subject
         */
        public String getSubject() {
            return subject;
        }

        /**
         * @return the category
         */
        public String getCategory() {
            return category;
        }

        /**
         * @return the listimgurl
         */
        public String getListimgurl() {
            return listimgurl;
        }

        /**
         * @return the name
         */
        public String getName() {
            return name;
        }

        /**
         * @return the profileimgurl
         */
        public String getProfileimgurl() {
            return profileimgurl;
        }

        /**
         * @return the kakaotalkprofiletype
         */
        public String getKakaotalkprofiletype() {
            return kakaotalkprofiletype;
        }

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
         * @return the dialogsubject
         */
        public String getDialogsubject() {
            return dialogsubject;
        }

        /**
         * @return the dialogcategory
         */
        public String getDialogcategory() {
            return dialogcategory;
        }

        /**
         * @return the file
         */
        public String getFile() {
            return file;
        }

        /**
         * @return the isAds
         */
        public boolean isAds() {
            // The getter is isAds and the setter is setAds, so bean-style tools see the property
            // as "ads", not "isAds".
            return isAds;
        }

        /**
         * @return the adInfos
         */
        public ListAdsInfo getAdInfos() {
            return adInfos;
        }

        /**
         * @param adInfos the adInfos to set
         */
        public void setAdInfos(ListAdsInfo adInfos) {
            this.adInfos = adInfos;
        }

        /**
         * @param isAds the isAds to set
         */
        public void setAds(boolean isAds) {
            this.isAds = isAds;
        }

        /**
         * @param category the category to set
         */
        public void setCategory(String category) {
            this.category = category;
        }

        /**
         * @param dialogcategory the dialogcategory to set
         */
        public void setDialogcategory(String dialogcategory) {
            this.dialogcategory = dialogcategory;
        }

        /**
         * @param dialogsubject the dialogsubject to set
         */
        public void setDialogsubject(String dialogsubject) {
            this.dialogsubject = dialogsubject;
        }

        /**
         * @param file the file to set
         */
        public void setFile(String file) {
            this.file = file;
        }

        /**
         * @param kakaotalkprofiletype the kakaotalkprofiletype to set
         */
        public void setKakaotalkprofiletype(String kakaotalkprofiletype) {
            this.kakaotalkprofiletype = kakaotalkprofiletype;
        }

        /**
         * @param listimgurl the listimgurl to set
         */
        public void setListimgurl(String listimgurl) {
            this.listimgurl = listimgurl;
        }

        /**
         * @param name the name to set
         */
        public void setName(String name) {
            this.name = name;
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
         * @param no the no to set
         */
        public void setNo(String no) {
            this.no = no;
        }

        /**
         * @param packageimgurl the packageimgurl to set
         */
        public void setPackageimgurl(String packageimgurl) {
            this.packageimgurl = packageimgurl;
        }

        /**
         * @param profileimgurl the profileimgurl to set
         */
        public void setProfileimgurl(String profileimgurl) {
            this.profileimgurl = profileimgurl;
        }

        /**
         * @param subject the subject to set
         */
        public void setSubject(String subject) {
            this.subject = subject;
        }

        /*
         * (non-Javadoc)
         *
         * @see java.lang.Object#toString()
         */
        @Override
        public String toString() {
            // This prints every field, including adInfos. ResponseData.toString calls it for each
            // row, so the output grows with the list.
            return "SearchResultInfo [no=" + no + ", subject=" + subject + ", category=" + category
                    + ", listimgurl=" + listimgurl + ", name=" + name + ", profileimgurl=" + profileimgurl
                    + ", kakaotalkprofiletype=" + kakaotalkprofiletype + ", name_en=" + name_en + ", name_ko="
                    + name_ko + ", packageimgurl=" + packageimgurl + ", dialogsubject=" + dialogsubject
                    + ", dialogcategory=" + dialogcategory + ", file=" + file + ", isAds=" + isAds + ", adInfos="
                    + adInfos + "]";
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
        // The order is listtype, category, keyword. Keep it matched to get_theme_search in
        // CGService.
        MelravanAPI.getService(CGService.class).get_theme_search(listtype, category, keyword,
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

    /**
     * @param category the category to set
     */
    public void setCategory(String category) {
        this.category = category;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * @param listtype the listtype to set
     */
    public void setListtype(int listtype) {
        this.listtype = listtype;
    }

}
