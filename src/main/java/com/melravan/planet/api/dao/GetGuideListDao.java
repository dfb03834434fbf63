/*
 * Fetches a list of board entries for one guide type from the CGService endpoint get_guide_list.
 * The caller sets guidetype and calls execute. The reply's list key is read into ResponseData as
 * BoardListInfo objects.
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

public class GetGuideListDao extends CGDao<GetGuideListDao.ResponseData> {

	/** Response Data Instance */
	private ResponseData response;

	/* Request Parameters */
	private int guidetype;


	/* Constructor */

	public GetGuideListDao() {}


	/* Methods */
	
	@Override
	public void execute(CGWorkerCallback<ResponseData> workerCallback) {
		
		/* Call API Request */
		CGService client = MelravanAPI.getService(CGService.class);
		// guidetype is an int and is sent as 0 when setGuidetype has not run before this call.
		client.get_guide_list(guidetype, new CGRetrofitCallback<ResponseData>(workerCallback));

	}

	@Override
	public ResponseData getResponse() {
		return response;
	}


	/* Model */
	public class ResponseData extends CGResponse {

		/**
		 * The field name differs from its accessors, getBoardListInfos and setBoardListInfos. Gson
		 * binds it by the list key, not by any of these names.
		 */
		@SerializedName("list")
		private List<BoardListInfo> mBoardList;

		public List<BoardListInfo> getBoardListInfos() {
			return mBoardList;
		}

		public void setBoardListInfos(List<BoardListInfo> boardListInfo) {
			this.mBoardList = boardListInfo;
		}

		@Override
		public String toString() {
			return "ResponseData [BoardListInfos=" + mBoardList
					+ "]";
		}

	}

	public void setGuidetype(int guidetype) {
		this.guidetype = guidetype;
	}

}
