/*
 * Receives the result of saving the GCM registration. A success goes to onRegistrationSuccess and
 * a failure result goes to onRegistrationFailed. Both methods are empty, as is onConnectionFailed,
 * so the outcome of the save has no effect here.
 */
package com.melravan.planet.common.gcm;

import com.melravan.planet.api.dao.SaveGcmRegistrationDao;
import com.melravan.planet.common.api.callback.CGWorkerCallback;

import retrofit.RetrofitError;

class RegistrationCallback implements CGWorkerCallback<SaveGcmRegistrationDao.ResponseData> {
    final GCMIntentService service;

    RegistrationCallback(GCMIntentService service) {
        this.service = service;
    }

    public void onConnectionFailed(RetrofitError error) {
    }

    public void onReturnFailed(SaveGcmRegistrationDao.ResponseData t) {
        onRegistrationFailed(t);
    }

    public void onSuccess(SaveGcmRegistrationDao.ResponseData t) {
        onRegistrationSuccess(t);
    }

    public void onRegistrationSuccess(SaveGcmRegistrationDao.ResponseData result) {
    }

    public void onRegistrationFailed(SaveGcmRegistrationDao.ResponseData result) {
    }
}
