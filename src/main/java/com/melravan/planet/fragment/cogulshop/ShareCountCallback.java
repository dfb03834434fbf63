/*
 * Receives the reply to a share-count request. Success and returned-failure responses are cast to
 * SaveShareCountDao.ResponseData and passed to handlers whose bodies are empty. Connection
 * failures are ignored as well.
 */
package com.melravan.planet.fragment.cogulshop;

import com.melravan.planet.api.dao.SaveShareCountDao;
import com.melravan.planet.common.api.callback.CGWorkerCallback;
import com.melravan.planet.common.api.domain.CGResponse;

import retrofit.RetrofitError;

class ShareCountCallback implements CGWorkerCallback {

    final ShareClickListener shareListener;

    ShareCountCallback(final ShareClickListener shareListener) {
        this.shareListener = shareListener;
    }

    @Override
    public void onSuccess(CGResponse result) {
        handleShareCount((SaveShareCountDao.ResponseData) result);
    }

    @Override
    public void onReturnFailed(CGResponse error) {
        handleShareCountFailure((SaveShareCountDao.ResponseData) error);
    }

    @Override
    public void onConnectionFailed(RetrofitError error) {

    }

    public void handleShareCount(SaveShareCountDao.ResponseData data) {

    }

    public void handleShareCountFailure(SaveShareCountDao.ResponseData data) {

    }

}
