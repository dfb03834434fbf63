/*
 * Requests the notice or FAQ list for one notice type. setNoticeType must be called before
 * execute, which passes the type and a CGRetrofitCallback wrapping the worker callback to the
 * service's list method. Gson binds the reply's "list" array to a list of BoardListInfo entries.
 */
package com.melravan.planet.api.dao;

import com.melravan.planet.api.dao.domain.BoardListInfo;
import com.melravan.planet.api.service.CGService;
import com.melravan.planet.common.api.callback.CGRetrofitCallback;
import com.melravan.planet.common.api.callback.CGWorkerCallback;
import com.melravan.planet.common.api.dao.CGDao;
import com.melravan.planet.common.api.domain.CGResponse;
import com.melravan.planet.common.api.service.MelravanAPI;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 1. Comments 공지사항 | FAQ
 *
 */
public class GetNoticeListDao extends CGDao<GetNoticeListDao.ResponseData> {

    public class ResponseData extends CGResponse{

		/**
		 * The JSON key "list" differs from the field name noticeInfo; parsing depends only on the
		 * annotation value.
		 */
		@SerializedName("list")
		private List<BoardListInfo> noticeInfo;

		/**
		 * 1. noticeInfo
		 * @return
		 *
		 */
		public List<BoardListInfo> getNoticeInfo() {
			return noticeInfo;
		}

		/**
		 * 1. noticeInfo
		 * @param noticeInfo
		 *
		 */
		public void setNoticeInfo(List<BoardListInfo> noticeInfo) {
			this.noticeInfo = noticeInfo;
		}

		@Override
		public String toString() {
			return "ResponseData [noticeInfo=" + noticeInfo + "]";
		}
    	
    	
    }
    
    private ResponseData response;
    /**
     * Sent as the only request value; it stays 0 if setNoticeType is never called before execute.
     */
    private int noticeType;

    public GetNoticeListDao() {
        super();
    }

    /**
     * The type is read here, at call time, so a setNoticeType call made after execute does not
     * affect a request already sent.
     */
    @Override
    public void execute(CGWorkerCallback<ResponseData> workerCallback) {

        CGRetrofitCallback<ResponseData> callback = new CGRetrofitCallback<ResponseData>(workerCallback);
        MelravanAPI.getService(CGService.class).get_notice_list(noticeType, callback);
    }

    @Override
    public ResponseData getResponse() {
        return response;
    }

    /**
     * 1. noticetype
     *
     * @param noticetype
     *
     */
    public void setNoticeType(int noticetype) {
        this.noticeType = noticetype;
    }
  
}
