/*
 * Fetches FAQ and guide entries in one request through the CGService endpoint get_guide_bundle,
 * which takes no parameters, so execute needs no setup. The reply is read into a ResponseData
 * carrying two lists of BoardListInfo, one under the JSON key faqlist and one under guidelist.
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

public class GetGuideBundleDao extends CGDao<GetGuideBundleDao.ResponseData> {

	/** Response Data Instance */
	private ResponseData response;

	
	
	/* Constructor */

	public GetGuideBundleDao() {
	}


	/* Methods */
	
	@Override
	public void execute(CGWorkerCallback<ResponseData> workerCallback) {
		
		/* Call API Request */
		CGService client = MelravanAPI.getService(CGService.class);
		// Only the wrapped worker callback is passed, and the result reaches the caller through
		// it, not through a return value.
		client.get_guide_bundle(new CGRetrofitCallback<ResponseData>(workerCallback));

	}

	@Override
	public ResponseData getResponse() {
		return response;
	}


	/* Model */
	public class ResponseData extends CGResponse {

		/**
		 * Each list is filled on its own; if one key is missing from the reply, only that list
		 * stays null.
		 */
		@SerializedName("faqlist")
		private List<BoardListInfo> faqList;
		@SerializedName("guidelist")
		private List<BoardListInfo> guideList;

		public List<BoardListInfo> getFaqList() {
			return faqList;
		}

		public List<BoardListInfo> getGuideList() {
			return guideList;
		}

		public void setFaqList(List<BoardListInfo> faqList) {
			this.faqList = faqList;
		}

		public void setGuideList(List<BoardListInfo> guideList) {
			this.guideList = guideList;
		}

		@Override
		public String toString() {
			return "ResponseData [faqList=" + faqList + ", guideList="
					+ guideList + "]";
		}
	}


}
