/*
 * Fetches a single notice's subject and content from the remote service. The caller sets the
 * notice type and the item number, then calls execute. execute passes both values, in that order,
 * along with a CGRetrofitCallback built around the worker callback. Gson reads the reply's
 * "subject" and "content" keys into ResponseData.
 */
package com.melravan.planet.api.dao;

import com.melravan.planet.api.service.CGService;
import com.melravan.planet.common.api.callback.CGRetrofitCallback;
import com.melravan.planet.common.api.callback.CGWorkerCallback;
import com.melravan.planet.common.api.dao.CGDao;
import com.melravan.planet.common.api.domain.CGResponse;
import com.melravan.planet.common.api.service.MelravanAPI;
import com.google.gson.annotations.SerializedName;

public class GetNoticeDetailDao extends CGDao<GetNoticeDetailDao.ResponseData> {
	public class ResponseData extends CGResponse {

		@SerializedName("subject")
		private String subject;
		@SerializedName("content")
		private String content;

		/**
		 * 1. subject
		 * 
		 * @return
		 * 
		 */
		public String getSubject() {
			return subject;
		}

		public String getContent() {
			return content;
		}

		/**
		 * 1. subject
		 * 
		 * @param subject
		 * 
		 */
		public void setSubject(String subject) {
			this.subject = subject;
		}

		public void setContent(String content) {
			this.content = content;
		}

		@Override
		public String toString() {
			// Prints the whole content string, so logging a reply writes out the full notice body.
			return "ResponseData [subject=" + subject + ", content=" + content
					+ "]";
		}
	}

	private ResponseData response;

	private int noticetype;
	/**
	 * Item identifier held as a String and passed to the service as it is; it stays null until
	 * setNo is called.
	 */
	private String no;

	public GetNoticeDetailDao() {
		super();
	}

	/**
	 * noticetype and no are read at call time, so setNoticetype and setNo must run first;
	 * otherwise the request carries 0 and null.
	 */
	@Override
	public void execute(CGWorkerCallback<ResponseData> workerCallback) {

		CGRetrofitCallback<ResponseData> callback = new CGRetrofitCallback<ResponseData>(
				workerCallback);
		MelravanAPI.getService(CGService.class).get_notice_detail(noticetype, no,
				callback);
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
	public void setNoticetype(int noticetype) {
		this.noticetype = noticetype;
	}
	
	/**
	 * 1. no
	 * 
	 * @param no
	 * 
	 */
	public void setNo(String no) {
		this.no = no;
	}
}
