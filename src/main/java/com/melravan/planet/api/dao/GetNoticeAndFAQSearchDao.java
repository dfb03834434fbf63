/*
 * Runs a keyword search over notice and FAQ board entries through the remote service, and
 * describes the shape of the reply. A caller sets the list type and the keyword, then calls
 * execute. execute sends both values, together with a callback that wraps the worker callback, to
 * the service's search method. Gson then fills ResponseData from the reply's "keyword" and "list"
 * keys, so the echoed keyword and the matching BoardListInfo entries arrive together.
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
 * 1. Comments : 공지사항/FAQ 에서 키워드 검색을 지원
 * 
 */
public class GetNoticeAndFAQSearchDao extends CGDao<GetNoticeAndFAQSearchDao.ResponseData> {

	public class ResponseData extends CGResponse {
		@SerializedName("keyword")
		private String keyword;
		/**
		 * The JSON key is "list" while the field is searchResultList, so renaming the field does
		 * not change parsing, but editing the annotation value does.
		 */
		@SerializedName("list")
		private List<BoardListInfo> searchResultList;

		/**
		 * 1. keyword
		 * 
		 * @return
		 * 
		 */
		public String getKeyword() {
			return keyword;
		}

		/**
		 * 1. searchResultList
		 * 
		 * @return
		 * 
		 */
		public List<BoardListInfo> getSearchResultList() {
			return searchResultList;
		}

		/**
		 * 1. keyword
		 * 
		 * @param keyword
		 * 
		 */
		public void setKeyword(String keyword) {
			this.keyword = keyword;
		}

		/**
		 * 1. searchResultList
		 * 
		 * @param searchResultList
		 * 
		 */
		public void setSearchResultList(List<BoardListInfo> searchResultList) {
			this.searchResultList = searchResultList;
		}

		@Override
		public String toString() {
			return "ResponseData [keyword=" + keyword + ", searchResultList="
					+ searchResultList + "]";
		}
	}

	private ResponseData response;
	/**
	 * Passed as the first service argument; it keeps the int default 0 if setListtype is never
	 * called.
	 */
	private int listtype;
	private String keyword;

	public GetNoticeAndFAQSearchDao() {
		super();
	}

	/**
	 * listtype and keyword are read only when execute runs, so both setters must be called first;
	 * an unset keyword is passed as null. The worker callback is wrapped in a CGRetrofitCallback
	 * because that is the type the service method takes.
	 */
	@Override
	public void execute(CGWorkerCallback<ResponseData> workerCallback) {

		CGRetrofitCallback<ResponseData> callback = new CGRetrofitCallback<ResponseData>(
				workerCallback);
		MelravanAPI.getService(CGService.class).get_notice_and_faq_search(
				listtype, keyword, callback);

	}

	@Override
	public ResponseData getResponse() {
		return response;
	}

	/**
	 * 1. listtype
	 * 
	 * @param listtype
	 * 
	 */
	public void setListtype(int listtype) {
		this.listtype = listtype;
	}

	/**
	 * 1. keyword
	 * 
	 * @param keyword
	 * 
	 */
	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}
}
