/*
 * Fetches one combined artist payload from the service and describes its JSON shape as nested
 * beans mapped by Gson. execute gets the CGService implementation through MelravanAPI, calls
 * get_artist_infos and passes in the caller's worker callback wrapped as a CGRetrofitCallback, so
 * results come back through that callback rather than from execute. ResponseData is the top of the
 * tree: it holds lists of slide, notice, story, hot-artist and gallery entries plus one
 * DayWeekInfo that groups ArtistInfo lists by weekday. Every nested type is a plain getter/setter
 * bean whose fields are filled from the JSON keys named in @SerializedName.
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
 * Binds CGDao's type parameter to the nested ResponseData, so the worker callback and getResponse
 * both carry that type.
 */
public class GetArtistInfoDao extends CGDao<GetArtistInfoDao.ResponseData> {
    private ResponseData response;

    @Override
    public void execute(CGWorkerCallback<ResponseData> callback) {
        // A new CGRetrofitCallback is built on each call, so each request reports only to the
        // callback passed with it and separate calls never share a wrapper.
        MelravanAPI.getService(CGService.class).get_artist_infos(
                new CGRetrofitCallback<ResponseData>(callback));
    }

    @Override
    public ResponseData getResponse() {
        return response;
    }

    /**
     * One gallery entry; listimgurl and no stay null when the JSON item lacks those keys.
     */
    public class AgalleryInfo {
        @SerializedName("listimgurl")
        private String listimgurl;
        @SerializedName("no")
        private String no;
        public String getListimgurl() {
            return listimgurl;
        }
        public String getNo() {
            return no;
        }
        public void setListimgurl(String listimgurl) {
            this.listimgurl = listimgurl;
        }
        public void setNo(String no) {
            this.no = no;
        }
        @Override
        public String toString() {
            // Ends in a newline, so a list of these printed through ResponseData.toString puts
            // each entry on its own line: two entries print as the opening bracket and first
            // entry, a line break, then a comma and the second entry, another line break and the
            // closing bracket.
            return "AgalleryInfo [no=" + no + ", listimgurl=" + listimgurl
                    + "]\n";
        }
    }

    /**
     * Artist entry used only inside DayWeekInfo's weekday lists in this file; it is a separate
     * type from the ArtistInfo nested in GetArtistSearchDao and reads different keys.
     */
    public class ArtistInfo {
        @SerializedName("id")
        private String id;
        @SerializedName("name")
        private String name;
        @SerializedName("title")
        private String title;
        @SerializedName("designerimgurl")
        private String designerimgurl;
        @SerializedName("state")
        private String state;
        /**
         * up is read into a primitive int, so a missing or null value leaves it at 0, which cannot
         * be told apart from an explicit 0.
         */
        @SerializedName("up")
        private int up;
        public String getDesignerimgurl() {
            return designerimgurl;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getState() {
            return state;
        }

        public String getTitle() {
            return title;
        }

        public int getUp() {
            return up;
        }

        public void setDesignerimgurl(String designerimgurl) {
            this.designerimgurl = designerimgurl;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setState(String state) {
            this.state = state;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUp(int up) {
            this.up = up;
        }

        @Override
        public String toString() {
            return "ArtistInfo [id=" + id + ", name=" + name + ", title="
                    + title + ", designerimgurl=" + designerimgurl + ", state="
                    + state + ", up=" + up + "]\n";
        }
    }

    /**
     * Groups artists by weekday under the dayweek key; only mon through fri are mapped, so Gson
     * skips any other key in that object, and an absent day stays a null list rather than an empty
     * one.
     */
    public class DayWeekInfo {
        @SerializedName("mon")
        private List<ArtistInfo> mon;
        @SerializedName("tue")
        private List<ArtistInfo> tue;
        @SerializedName("wed")
        private List<ArtistInfo> wed;
        @SerializedName("thu")
        private List<ArtistInfo> thu;
        @SerializedName("fri")
        private List<ArtistInfo> fri;
        public List<ArtistInfo> getFri() {
            return fri;
        }
        public List<ArtistInfo> getMon() {
            return mon;
        }
        public List<ArtistInfo> getThu() {
            return thu;
        }
        public List<ArtistInfo> getTue() {
            return tue;
        }
        public List<ArtistInfo> getWed() {
            return wed;
        }
        public void setFri(List<ArtistInfo> fri) {
            this.fri = fri;
        }
        public void setMon(List<ArtistInfo> mon) {
            this.mon = mon;
        }
        public void setThu(List<ArtistInfo> thu) {
            this.thu = thu;
        }
        public void setTue(List<ArtistInfo> tue) {
            this.tue = tue;
        }
        public void setWed(List<ArtistInfo> wed) {
            this.wed = wed;
        }
        @Override
        public String toString() {
            // Each weekday list prints through ArtistInfo.toString, whose trailing newlines put
            // every artist on its own line.
            return "DayWeekInfo [mon=" + mon + ", tue=" + tue + ", wed=" + wed
                    + ", thu=" + thu + ", fri=" + fri + "]\n";
        }
    }

    /**
     * Hot-artist entry that pairs a no key with the id; unlike ArtistInfo it has no image URL,
     * state or up count.
     */
    public class HotArtistInfo {
        @SerializedName("no")
        private String no;
        @SerializedName("id")
        private String id;
        @SerializedName("name")
        private String name;
        @SerializedName("title")
        private String title;
        public String getId() {
            return id;
        }
        public String getName() {
            return name;
        }
        public String getNo() {
            return no;
        }
        public String getTitle() {
            return title;
        }
        public void setId(String id) {
            this.id = id;
        }
        public void setName(String name) {
            this.name = name;
        }
        public void setNo(String no) {
            this.no = no;
        }
        public void setTitle(String title) {
            this.title = title;
        }
        @Override
        public String toString() {
            return "HotArtistInfo [no=" + no + ", id=" + id + ", name=" + name
                    + ", title=" + title + "]\n";
        }


    }

    /**
     * Notice entry; date is kept as the raw JSON string, with no parsing or format check here.
     */
    public class NoticeInfo {
        @SerializedName("no")
        private String no;
        @SerializedName("subject")
        private String subject;
        @SerializedName("content")
        private String content;
        @SerializedName("date")
        private String date;
        public String getContent() {
            return content;
        }
        public String getDate() {
            return date;
        }
        public String getNo() {
            return no;
        }
        public String getSubject() {
            return subject;
        }
        public void setContent(String content) {
            this.content = content;
        }
        public void setDate(String date) {
            this.date = date;
        }
        public void setNo(String no) {
            this.no = no;
        }
        public void setSubject(String subject) {
            this.subject = subject;
        }
        @Override
        public String toString() {
            return "NoticeInfo [no=" + no + ", subject=" + subject
                    + ", content=" + content + ", date=" + date + "]\n";
        }

    }

    /**
     * Root of the parsed body for get_artist_infos; because it extends CGResponse, any fields
     * CGResponse declares are read from the same JSON object as these six keys.
     */
    public class ResponseData extends CGResponse {
        @SerializedName("slide")
        private List<SlideInfo> slideInfo;
        /**
         * Unlike the other five keys, dayweek is a single object rather than an array, so it maps
         * to one DayWeekInfo.
         */
        @SerializedName("dayweek")
        private DayWeekInfo dayweekInfo;
        @SerializedName("notice")
        private List<NoticeInfo> noticeInfo;
        @SerializedName("story")
        private List<StoryInfo> storyInfo;
        @SerializedName("hotartist")
        private List<HotArtistInfo> hotArtistInfo;
        @SerializedName("agallery")
        private List<AgalleryInfo> agalleryInfo;

        public List<AgalleryInfo> getAgalleryInfo() {
            return agalleryInfo;
        }

        public DayWeekInfo getDayweekInfo() {
            return dayweekInfo;
        }

        public List<HotArtistInfo> getHotArtistInfo() {
            return hotArtistInfo;
        }

        public List<NoticeInfo> getNoticeInfo() {
            return noticeInfo;
        }

        public List<SlideInfo> getSlideInfo() {
            return slideInfo;
        }

        public List<StoryInfo> getStoryInfo() {
            return storyInfo;
        }

        public void setAgalleryInfo(List<AgalleryInfo> agalleryInfo) {
            this.agalleryInfo = agalleryInfo;
        }

        public void setDayweekInfo(DayWeekInfo dayweekInfo) {
            this.dayweekInfo = dayweekInfo;
        }

        public void setHotArtistInfo(List<HotArtistInfo> hotArtistInfo) {
            this.hotArtistInfo = hotArtistInfo;
        }

        public void setNoticeInfo(List<NoticeInfo> noticeInfo) {
            this.noticeInfo = noticeInfo;
        }

        public void setSlideInfo(List<SlideInfo> slideInfo) {
            this.slideInfo = slideInfo;
        }

        public void setStoryInfo(List<StoryInfo> storyInfo) {
            this.storyInfo = storyInfo;
        }

        @Override
        public String toString() {
            // Prints the whole tree by calling each list's and element's toString, so the output
            // grows with the size of the payload.
            return "ResponseData [slideInfo=" + slideInfo + ", dayweekInfo="
                    + dayweekInfo + ", noticeInfo=" + noticeInfo
                    + ", storyInfo=" + storyInfo + ", hotArtistInfo="
                    + hotArtistInfo + ", agalleryInfo=" + agalleryInfo + "]\n";
        }
    }

    /**
     * Slide entry that pairs an id with a slideimgurl string, both read unchanged from the JSON.
     */
    public class SlideInfo {
        @SerializedName("id")
        private String id;
        @SerializedName("slideimgurl")
        private String slideimgurl;
        public String getId() {
            return id;
        }

        public String getSlideimgurl() {
            return slideimgurl;
        }

        public void setId(String id) {
            this.id = id;
        }
        public void setSlideimgurl(String slideimgurl) {
            this.slideimgurl = slideimgurl;
        }

        @Override
        public String toString() {
            return "SlideInfo [id=" + id + ", slideimgurl=" + slideimgurl
                    + "]\n";
        }

    }

    /**
     * Story entry with separate storylinkurl and storyimgurl strings, both read unchanged and left
     * null when absent.
     */
    public class StoryInfo {
        @SerializedName("name")
        private String name;
        @SerializedName("subject")
        private String subject;
        @SerializedName("storylinkurl")
        private String storylinkurl;
        @SerializedName("storyimgurl")
        private String storyimgurl;
        public String getName() {
            return name;
        }
        public String getStoryimgurl() {
            return storyimgurl;
        }
        public String getStorylinkurl() {
            return storylinkurl;
        }
        public String getSubject() {
            return subject;
        }
        public void setName(String name) {
            this.name = name;
        }
        public void setStoryimgurl(String storyimgurl) {
            this.storyimgurl = storyimgurl;
        }
        public void setStorylinkurl(String storylinkurl) {
            this.storylinkurl = storylinkurl;
        }
        public void setSubject(String subject) {
            this.subject = subject;
        }
        @Override
        public String toString() {
            return "StoryInfo [name=" + name + ", subject=" + subject
                    + ", storylinkurl=" + storylinkurl + ", storyimgurl="
                    + storyimgurl + "]\n";
        }

    }

}
