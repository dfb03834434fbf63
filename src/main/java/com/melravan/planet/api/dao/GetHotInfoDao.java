/*
 * Fetches the hot sections from the CGService endpoint get_hot_infos, which takes no parameters.
 * The reply is a three-level structure. ResponseData holds a list of HotInfos read from the hot
 * key. Each HotInfos carries a count and a list of HotContentInfos, and each HotContentInfos
 * describes one item.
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

public class GetHotInfoDao extends CGDao<GetHotInfoDao.ResponseData> {

	/** Response Data Instance */
	private ResponseData response;


	/* Constructor */

	public GetHotInfoDao() {}


	/* Methods */
	
	@Override
	public void execute(CGWorkerCallback<ResponseData> workerCallback) {
		
		/* Call API Request */
		CGService client = MelravanAPI.getService(CGService.class);
		// Nothing needs to be set before this call; the result comes back through the callback.
		client.get_hot_infos(new CGRetrofitCallback<ResponseData>(workerCallback));

	}

	@Override
	public ResponseData getResponse() {
		return response;
	}


	/* Model */
	public class ResponseData extends CGResponse {

		/**
		 * Only this field has an explicit key; the nested types below rely on Gson's default
		 * mapping by field name.
		 */
		@SerializedName("hot")
		private List<HotInfos> hotInfo;

		public List<HotInfos> getHotInfo() {
			return hotInfo;
		}

		public void setHotInfo(List<HotInfos> hotInfos) {
			hotInfo = hotInfos;
		}

		@Override
		public String toString() {
			return "ResponseData [hotInfo=" + hotInfo + "]";
		}
	}

	/**
	 * Non-static inner class, unlike HotContentInfos, so code outside the Dao needs a
	 * GetHotInfoDao instance to construct one. Gson reads no, subject, category, count and content
	 * under exactly those key names.
	 */
	public class HotInfos {
		
		private String no;
		private String subject;
		private String category;
		/**
		 * count is a plain int taken from the reply. Nothing here ties it to the size of content,
		 * so the two can differ.
		 */
		private int count;
		private List<HotContentInfos> content;

		public String getCategory() {
			return category;
		}

		public List<HotContentInfos> getContent() {
			return content;
		}

		public int getCount() {
			return count;
		}

		public String getNo() {
			return no;
		}

		public String getSubject() {
			return subject;
		}

		public void setCategory(String category) {
			this.category = category;
		}

		public void setContent(List<HotContentInfos> content) {
			this.content = content;
		}

		public void setCount(int count) {
			this.count = count;
		}

		public void setNo(String no) {
			this.no = no;
		}

		public void setSubject(String subject) {
			this.subject = subject;
		}

		@Override
		public String toString() {
			return "HotInfos [no=" + no + ", subject=" + subject
					+ ", category=" + category + ", count=" + count
					+ ", content=" + content + "]";
		}
	}

	/**
	 * Static nested class, so it can be created without a Dao instance. Its JSON keys are the
	 * field names, including the underscored name_en, name_ko and total_count.
	 */
	public static class HotContentInfos {
		
		private String no;
		private String subject;
		private String category;
		private String name_en;
		private String name_ko;
		private String listimgurl;
		/**
		 * more and total_count come straight from the reply and default to false and 0 when their
		 * keys are absent; this class computes neither of them.
		 */
		private boolean more;
		private int total_count;
		private String kakaotalkprofiletype;

		public String getCategory() {
			return category;
		}

		public String getKakaotalkprofiletype() {
			return kakaotalkprofiletype;
		}

		public String getListimgurl() {
			return listimgurl;
		}

		public String getName_en() {
			return name_en;
		}

		public String getName_ko() {
			return name_ko;
		}

		public String getNo() {
			return no;
		}

		public String getSubject() {
			return subject;
		}

		public int getTotal_count() {
			return total_count;
		}

		public boolean isMore() {
			return more;
		}

		public void setCategory(String category) {
			this.category = category;
		}

		public void setKakaotalkprofiletype(String kakaotalkprofiletype) {
			this.kakaotalkprofiletype = kakaotalkprofiletype;
		}

		public void setListimgurl(String listimgurl) {
			this.listimgurl = listimgurl;
		}

		public void setMore(boolean more) {
			this.more = more;
		}

		public void setName_en(String name_en) {
			this.name_en = name_en;
		}

		public void setName_ko(String name_ko) {
			this.name_ko = name_ko;
		}

		public void setNo(String no) {
			this.no = no;
		}

		public void setSubject(String subject) {
			this.subject = subject;
		}

		public void setTotal_count(int total_count) {
			this.total_count = total_count;
		}

		@Override
		public String toString() {
			return "HotContentInfos [no=" + no + ", subject=" + subject
					+ ", category=" + category + ", name_en=" + name_en
					+ ", name_ko=" + name_ko + ", listimgurl=" + listimgurl
					+ ", more=" + more + ", total_count=" + total_count
					+ ", kakaotalkprofiletype=" + kakaotalkprofiletype + "]";
		}
	}

}
