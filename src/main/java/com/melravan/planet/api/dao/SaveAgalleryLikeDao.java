package com.melravan.planet.api.dao;

import com.melravan.planet.api.service.CGService;
import com.melravan.planet.common.api.callback.CGRetrofitCallback;
import com.melravan.planet.common.api.callback.CGWorkerCallback;
import com.melravan.planet.common.api.dao.CGDao;
import com.melravan.planet.common.api.domain.CGResponse;
import com.melravan.planet.common.api.service.MelravanAPI;
import com.google.gson.annotations.SerializedName;

/**
 * Records a like by user id on the post identified by no. The reply carries the new like count.
 */
public class SaveAgalleryLikeDao extends CGDao<SaveAgalleryLikeDao.ResponseData> {

    public class ResponseData extends CGResponse {

        /**
         * Kept as the text the server sent, ready to be shown.
         */
        @SerializedName("count")
        private String count;

        public String getCount() {
            return count;
        }
    }

    private String no;
    private String id;

    private ResponseData response;

    @Override
    public void execute(CGWorkerCallback<ResponseData> callback) {
        // no goes before id. Keep this in step with save_agallery_like.
        MelravanAPI.getService(CGService.class).save_agallery_like(no, id,
                new CGRetrofitCallback<SaveAgalleryLikeDao.ResponseData>(callback));
    }

    @Override
    public ResponseData getResponse() {
        return response;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public void setId(String id) {
        this.id = id;
    }
}
