/*
 * Registers this device for push messages with the server. The caller sets the device id,
 * registration id and language, then calls execute, and the outcome arrives through the worker
 * callback.
 */
package com.melravan.planet.api.dao;

import com.melravan.planet.api.service.CGService;
import com.melravan.planet.common.api.callback.CGRetrofitCallback;
import com.melravan.planet.common.api.callback.CGWorkerCallback;
import com.melravan.planet.common.api.dao.CGDao;
import com.melravan.planet.common.api.domain.CGResponse;
import com.melravan.planet.common.api.service.MelravanAPI;

public class SaveGcmRegistrationDao extends CGDao<SaveGcmRegistrationDao.ResponseData> {

    /**
     * All three fields must be set before execute; any one left unset is passed to the service as
     * null.
     */
    private String registration_id;
    private String device_id;
    private String language;

    public class ResponseData extends CGResponse {

    }

    private ResponseData response;

    /*
     * (non-Javadoc)
     *
     * @see
     * com.melravan.planet.common.api.dao.CGDao#execute(com.melravan.planet.common
     * .api.callback.CGWorkerCallback)
     */
    @Override
    public void execute(CGWorkerCallback<ResponseData> callback) {
        // The arguments go in the order device_id, registration_id, language, which differs from
        // the order the fields are declared; the service method's parameters must match this
        // order.
        MelravanAPI.getService(CGService.class).save_gcm_registration(device_id, registration_id,
                language, new CGRetrofitCallback<SaveGcmRegistrationDao.ResponseData>(callback));
    }

    /*
     * (non-Javadoc)
     *
     * @see com.melravan.planet.common.api.dao.CGDao#getResponse()
     */
    @Override
    public ResponseData getResponse() {
        return response;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setRegistration_id(String registration_id) {
        this.registration_id = registration_id;
    }

}
