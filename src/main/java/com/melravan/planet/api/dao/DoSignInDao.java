/*
 * Signs a user in by sending id, device id, version and language to the service's signin call.
 * Callers set the values first, then call execute. The reply carries userno and userid on top of
 * CGResponse, the same shape as the registration reply, with only the endpoint differing.
 */
package com.melravan.planet.api.dao;

import com.melravan.planet.api.service.CGService;
import com.melravan.planet.common.api.callback.CGRetrofitCallback;
import com.melravan.planet.common.api.callback.CGWorkerCallback;
import com.melravan.planet.common.api.dao.CGDao;
import com.melravan.planet.common.api.domain.CGResponse;
import com.melravan.planet.common.api.service.MelravanAPI;
import com.google.gson.annotations.SerializedName;

public class DoSignInDao extends CGDao<DoSignInDao.ResponseData> {
	private String id;
	private String deviceid;
	private String version;
	private String language;
	private ResponseData response;

	@Override
	public void execute(final CGWorkerCallback<DoSignInDao.ResponseData> cb) {
		MelravanAPI.getService(CGService.class)
				.signin(id, deviceid, version, language, new CGRetrofitCallback<ResponseData>(cb));
	}

	public class ResponseData extends CGResponse {

		/**
		 * If the reply has no "userno" key, Gson leaves this field unset, so it stays null.
		 */
		@SerializedName("userno") public String userno;
		@SerializedName("userid") public String userid;

		@Override
		public String toString() {
			return "ResponseData [userno=" + userno + ", userid=" + userid + "]";
		}

	}

	@Override
	public DoSignInDao.ResponseData getResponse() {
		return response;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setDeviceid(String deviceid) {
		this.deviceid = deviceid;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

}
