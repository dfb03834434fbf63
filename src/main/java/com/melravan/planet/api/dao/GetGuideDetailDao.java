/*
 * Fetches one guide entry by type and number through the CGService endpoint get_guide_detail and
 * reads back its subject and content. Callers set guidetype and no, then call execute, which
 * forwards both with the wrapped worker callback.
 */
package com.melravan.planet.api.dao;

import com.melravan.planet.api.service.CGService;
import com.melravan.planet.common.api.callback.CGRetrofitCallback;
import com.melravan.planet.common.api.callback.CGWorkerCallback;
import com.melravan.planet.common.api.dao.CGDao;
import com.melravan.planet.common.api.domain.CGResponse;
import com.melravan.planet.common.api.service.MelravanAPI;
import com.google.gson.annotations.SerializedName;

public class GetGuideDetailDao extends CGDao<GetGuideDetailDao.ResponseData> {

	/** Response Data Instance */
	private ResponseData response;

	/* Request Parameters */
	private int guidetype;
	/**
	 * guidetype is a primitive int, so without setGuidetype it is sent as 0. no is sent as null if
	 * setNo was never called.
	 */
	private String no;


	/* Constructor */

	public GetGuideDetailDao() {}


	/* Methods */
	
	@Override
	public void execute(CGWorkerCallback<ResponseData> workerCallback) {
		
		/* Call API Request */
		CGService client = MelravanAPI.getService(CGService.class);
		// Both parameters are read when this runs, so setters called afterwards only affect a
		// later execute.
		client.get_guide_detail(guidetype, no, new CGRetrofitCallback<ResponseData>(workerCallback));

	}

	@Override
	public ResponseData getResponse() {
		return response;
	}


	/* Model */
	public class ResponseData extends CGResponse {

		/**
		 * Gson fills subject and content from the keys of the same names; either stays null if its
		 * key is absent.
		 */
		@SerializedName("subject")
		private String subject;
		@SerializedName("content")
		private String content;

		public String getContent() {
			return content;
		}

		public String getSubject() {
			return subject;
		}

		public void setContent(String content) {
			this.content = content;
		}

		public void setSubject(String subject) {
			this.subject = subject;
		}

		@Override
		public String toString() {
			return "ResponseData [subject=" + subject + ", content=" + content
					+ "]";
		}
	}

	public void setGuidetype(int guidetype) {
		this.guidetype = guidetype;
	}


	public void setNo(String no) {
		this.no = no;
	}
}
