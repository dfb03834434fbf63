/*
 * Fetches one gallery post by its number. setNo stores the number, and execute sends it to the
 * service's get_agallery_detail call. The reply type is ResponseData, whose comment list holds one
 * AgalleryCommentInfo per comment object. Every post value, including like, is kept as a String,
 * so callers parse what they need.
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

public class GetAgalleryDetailDao extends CGDao<GetAgalleryDetailDao.ResponseData> {
    private ResponseData response;

    /**
     * The post number is a String and is sent as given. It is null until setNo is called.
     */
    private String no;

    @Override
    public void execute(final CGWorkerCallback<GetAgalleryDetailDao.ResponseData> cb) {
        // Reads no at call time, so setNo must come first. The generic type on CGRetrofitCallback
        // names ResponseData as the type the reply is meant for.
        MelravanAPI.getService(CGService.class).get_agallery_detail(no, new CGRetrofitCallback<ResponseData>(cb));
    }

    /**
     * Holds each comment's name, date and content as raw Strings; the date is not parsed here.
     */
    public class AgalleryCommentInfo {
        @SerializedName("name") private String name;
        @SerializedName("date") private String date;
        @SerializedName("content") private String content;

        public String getContent() {
            return content;
        }

        public String getDate() {
            return date;
        }

        public String getName() {
            return name;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setName(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return "AgalleryCommentInfo [name=" + name + ", date=" + date + ", content=" + content + "]";
        }
    }

    /**
     * Gson fills the private fields directly by their serialized keys and does not call the
     * setters.
     */
    public class ResponseData extends CGResponse {
        @SerializedName("name") private String name;
        @SerializedName("content") private String content;
        @SerializedName("date") private String date;
        @SerializedName("tag") private String tag;
        @SerializedName("like") private String like;
        @SerializedName("viewimgurl") private String viewimgurl;
        /**
         * The "comment" key maps to a list. If the key is absent, the getter returns null rather
         * than an empty list.
         */
        @SerializedName("comment") private List<AgalleryCommentInfo> comment;

        public List<AgalleryCommentInfo> getComment() {
            return comment;
        }

        public String getContent() {
            return content;
        }

        public String getDate() {
            return date;
        }

        public String getLike() {
            return like;
        }

        public String getName() {
            return name;
        }

        public String getTag() {
            return tag;
        }

        public String getViewimgurl() {
            return viewimgurl;
        }

        public void setComment(List<AgalleryCommentInfo> comment) {
            this.comment = comment;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setLike(String like) {
            this.like = like;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public void setViewimgurl(String viewimgurl) {
            this.viewimgurl = viewimgurl;
        }


        @Override
        public String toString() {
            // The comment list prints through each AgalleryCommentInfo's own toString.
            return "ResponseData [name=" + name + ", content=" + content + ", date=" + date + ", tag=" + tag + ", like=" + like +
                    ", viewimgurl=" + viewimgurl + ", comment=" + comment + "]";
        }
    }


    /**
     * Returns the response field itself, not a copy.
     */
    public ResponseData getResponse() {
        return response;
    }

    /**
     * Call this before execute; a later call affects only the next execute.
     */
    public void setNo(String no) {
        this.no = no;
    }

}
