/*
 * Sends a device check to the server. Callers set the device id and registration id with the
 * setters, then call execute, which passes both values to the service's save_device_check call.
 * The reply type adds no fields to CGResponse.
 */
package com.melravan.planet.api.dao;

import com.melravan.planet.api.service.CGService;
import com.melravan.planet.common.api.callback.CGRetrofitCallback;
import com.melravan.planet.common.api.callback.CGWorkerCallback;
import com.melravan.planet.common.api.dao.CGDao;
import com.melravan.planet.common.api.domain.CGResponse;
import com.melravan.planet.common.api.service.MelravanAPI;

public class DoDeviceCheckDao extends CGDao<DoDeviceCheckDao.ResponseData> {
	private String deviceid;
	private String registrationid;
	private ResponseData response;

	@Override
	public void execute(final CGWorkerCallback<DoDeviceCheckDao.ResponseData> cb) {
		// Fields are read only when execute runs, so the setters must be called first; any value
		// left unset goes out as null. The service gets cb only inside a CGRetrofitCallback, so
		// results reach cb through that wrapper.
		MelravanAPI.getService(CGService.class)
				.save_device_check(deviceid, registrationid, new CGRetrofitCallback<ResponseData>(cb));
	}

	public class ResponseData extends CGResponse {
	}

	@Override
	public DoDeviceCheckDao.ResponseData getResponse() {
		return response;
	}

	public void setDeviceid(String deviceid) {
		this.deviceid = deviceid;
	}

	public void setRegistrationid(String registrationid) {
		this.registrationid = registrationid;
	}

}
