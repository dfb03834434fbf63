/*
 * Fetches a single new_app string from the CGService endpoint get_new_app, which takes no
 * parameters. execute forwards the wrapped worker callback, and the reply's new_app key fills
 * ResponseData.
 */
package com.melravan.planet.api.dao;

import com.melravan.planet.api.service.CGService;
import com.melravan.planet.common.api.callback.CGRetrofitCallback;
import com.melravan.planet.common.api.callback.CGWorkerCallback;
import com.melravan.planet.common.api.dao.CGDao;
import com.melravan.planet.common.api.domain.CGResponse;
import com.melravan.planet.common.api.service.MelravanAPI;
import com.google.gson.annotations.SerializedName;

public class GetNewAppDao extends CGDao<GetNewAppDao.ResponseData> {

	/** Response Data Instance */
	private ResponseData response;


	/* Constructor */

	public GetNewAppDao() {}

	/* Methods */
	
	@Override
	public void execute(CGWorkerCallback<ResponseData> workerCallback) {
		
		/* Call API Request */
		CGService client = MelravanAPI.getService(CGService.class);
		// The result comes back through the callback, not as a return value.
		client.get_new_app(new CGRetrofitCallback<ResponseData>(workerCallback));

	}

	@Override
	public ResponseData getResponse() {
		return response;
	}


	/* Model */
	public class ResponseData extends CGResponse {

		/**
		 * Kept as a String exactly as the reply gives it; no parsing into a number or flag happens
		 * here.
		 */
		@SerializedName("new_app")
		private String new_app;

		public String getNew_app() {
			return new_app;
		}

		public void setNew_app(String new_app) {
			this.new_app = new_app;
		}

		@Override
		public String toString() {
			return "Category [new_app=" + new_app + "]";
		}
	}

}
