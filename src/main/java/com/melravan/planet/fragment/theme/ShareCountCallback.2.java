package com.melravan.planet.fragment.theme;

import com.melravan.planet.api.dao.SaveShareCountDao;
import com.melravan.planet.common.api.callback.CGWorkerCallback;
import com.melravan.planet.common.api.domain.CGResponse;

import retrofit.RetrofitError;

/**
 * Result handler for the share count request. Every outcome, failure included, is ignored.
 */
class ShareCountCallback implements CGWorkerCallback {
    final ThemeShareClickListener listener;

    ShareCountCallback(ThemeShareClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onConnectionFailed(RetrofitError e) {

    }

    public void onShareCountSaved(SaveShareCountDao.ResponseData data) {
        //Do nothing
    }

    public void onShareCountFailed(SaveShareCountDao.ResponseData data) {
        //Do nothing
    }

    @Override
    public void onReturnFailed(CGResponse response) {
        // The casts assume the worker returns SaveShareCountDao.ResponseData; anything else
        // throws.
        onShareCountFailed((SaveShareCountDao.ResponseData) response);
    }

    @Override
    public void onSuccess(CGResponse response) {
        onShareCountSaved((SaveShareCountDao.ResponseData) response);
    }
}
