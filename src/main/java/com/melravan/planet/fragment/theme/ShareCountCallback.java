package com.melravan.planet.fragment.theme;

import com.melravan.planet.api.dao.SaveShareCountDao;
import com.melravan.planet.common.api.callback.CGWorkerCallback;
import com.melravan.planet.common.api.domain.CGResponse;

import retrofit.RetrofitError;

/**
 * 공유 횟수 저장 API 결과에 따른 Callback 처리를 해주는 클래스
 */
class ShareCountCallback implements CGWorkerCallback {
    /**
     * All outcomes are ignored, so sharing proceeds the same way whether or not the count was
     * saved.
     */
    final Object listener;

    ShareCountCallback(ShareClickListener listener) {
        this.listener = listener;
    }

    ShareCountCallback(ThemeShareClickListener listener) {
        this.listener = listener;
    }

    /**
     * 공유 횟수 저장에 성공한 경우. 별도 처리는 없다.
     * @param response
     */
    public void onShareCountSaved(SaveShareCountDao.ResponseData response) {
    };

    /**
     * 공유 횟수 저장에 실패한 경우. 별도 처리는 없다.
     * @param response
     */
    public void onShareCountFailed(SaveShareCountDao.ResponseData response) {
    };

    /**
     * API 호출시 Connection Failed된 경우. 별도 처리는 없다.
     * @param error
     * @see com.melravan.planet.common.api.callback.CGWorkerCallback#onConnectionFailed(retrofit.RetrofitError)
     */
    @Override
    public void onConnectionFailed(RetrofitError error) {
    }

    /**
     * API 호출 결과가 Failed된 경우
     * 
     * @see com.melravan.planet.common.api.callback.CGWorkerCallback#onReturnFailed(com.melravan.planet.common.api.domain.CGResponse)
     */
    @Override
    public void onReturnFailed(CGResponse response) {
        // Both casts assume the DAO delivers SaveShareCountDao.ResponseData. Any other CGResponse
        // subtype throws ClassCastException, even though the handlers do nothing.
        onShareCountFailed((SaveShareCountDao.ResponseData) response);
    }

    /**
     * API 호출 결과가 Success된 경우
     * 
     * @see com.melravan.planet.common.api.callback.CGWorkerCallback#onSuccess(com.melravan.planet.common.api.domain.CGResponse)
     */
    @Override
    public void onSuccess(CGResponse response) {
        onShareCountSaved((SaveShareCountDao.ResponseData) response);
    }
}
