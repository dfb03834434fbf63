/*
 * Asks the remote service for its status, with no request values. The reply type declares no
 * fields of its own, so whatever the reply carries is read through what CGResponse provides.
 */
package com.melravan.planet.api.dao;

import com.melravan.planet.api.service.CGService;
import com.melravan.planet.common.api.callback.CGRetrofitCallback;
import com.melravan.planet.common.api.callback.CGWorkerCallback;
import com.melravan.planet.common.api.dao.CGDao;
import com.melravan.planet.common.api.domain.CGResponse;
import com.melravan.planet.common.api.service.MelravanAPI;

public class GetServerStatusDao extends CGDao<GetServerStatusDao.ResponseData> {

	public class ResponseData extends CGResponse {

	}

	private ResponseData response;

	/**
	 * No explicit super() call, but Java inserts the no-argument superclass call anyway, so
	 * construction matches the other DAOs here.
	 */
	public GetServerStatusDao() {

	}

	/**
	 * Only wraps the worker callback and calls the service; there are no fields to set beforehand.
	 */
	@Override
	public void execute(CGWorkerCallback<ResponseData> workerCallback) {

		CGRetrofitCallback<ResponseData> callback = new CGRetrofitCallback<ResponseData>(
				workerCallback);
		MelravanAPI.getService(CGService.class).get_server_status(callback);
	}

	@Override
	public ResponseData getResponse() {
		return response;
	}
}
