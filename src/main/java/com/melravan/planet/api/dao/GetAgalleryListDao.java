/*
 * Fetches a list of gallery posts for one list type. setListtype stores the int, and execute
 * passes it to get_agallery_list. The reply's "list" array becomes ResponseData's AgalleryInfo
 * entries. Each entry holds a post number, list image URL, title, title_date, nick, date and
 * content, all as Strings.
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

public class GetAgalleryListDao extends CGDao<GetAgalleryListDao.ResponseData> {
    private ResponseData response;

    /**
     * An int that is never set defaults to 0, so execute then requests list type 0.
     */
    private int listtype;

    @Override
    public void execute(final CGWorkerCallback<GetAgalleryListDao.ResponseData> cb) {
        // Reads listtype when called; changing it afterwards does not affect a request already
        // sent.
        MelravanAPI.getService(CGService.class).get_agallery_list(listtype, new CGRetrofitCallback<ResponseData>(cb));
    }

    /**
     * Field names follow the JSON keys. title_date keeps its underscore because it is bound to
     * "title_date".
     */
    public class AgalleryInfo {
        @SerializedName("no") private String no;
        @SerializedName("listimgurl") private String listimgurl;
        @SerializedName("title") private String title;
        @SerializedName("title_date") private String title_date;
        @SerializedName("nick") private String nick;
        @SerializedName("date") private String date;
        @SerializedName("content") private String content;

        public String getContent() {
            return content;
        }

        public String getDate() {
            return date;
        }

        public String getListimgurl() {
            return listimgurl;
        }

        public String getNick() {
            return nick;
        }

        public String getNo() {
            return no;
        }

        public String getTitle() {
            return title;
        }

        public String getTitle_date() {
            return title_date;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setListimgurl(String listimgurl) {
            this.listimgurl = listimgurl;
        }

        public void setNick(String nick) {
            this.nick = nick;
        }

        public void setNo(String no) {
            this.no = no;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTitle_date(String title_date) {
            this.title_date = title_date;
        }

        @Override
        public String toString() {
            return "AgalleryInfo [no=" + no + ", listimgurl=" + listimgurl + ", title=" + title + ", title_date=" + title_date +
                    ", nick=" + nick +
                    ", date=" + date + ", content=" + content + "]";
        }
    }

    public class ResponseData extends CGResponse {
        /**
         * Bound to the "list" key. The field can be renamed freely, but the annotation value must
         * keep matching the server's key.
         */
        @SerializedName("list") private List<AgalleryInfo> agalleryInfo;

        public List<AgalleryInfo> getAgalleryInfo() {
            return agalleryInfo;
        }

        public void setAgalleryInfo(List<AgalleryInfo> agalleryInfo) {
            this.agalleryInfo = agalleryInfo;
        }

        @Override
        public String toString() {
            // Printing delegates to each AgalleryInfo's toString, so a large list yields a long
            // string.
            return "ResponseData [agalleryInfo=" + agalleryInfo + "]";
        }
    }


    public ResponseData getResponse() {
        return response;
    }

    /**
     * Stores the int that execute sends as the only request argument.
     */
    public void setListtype(int listtype) {
        this.listtype = listtype;
    }

}
