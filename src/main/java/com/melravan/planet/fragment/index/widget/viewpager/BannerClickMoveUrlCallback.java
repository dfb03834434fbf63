/*
 * Receives the result of the banner click-count save request sent by BannerClickListener. Success,
 * a server-reported failure and a connection failure are all handled the same way: call moveUrl
 * with the banner's link, then hide the loading dialog that the listener showed.
 */
package com.melravan.planet.fragment.index.widget.viewpager;

import com.melravan.planet.api.dao.SaveBannerClickCountDao;
import com.melravan.planet.api.dao.domain.BannerInfos;
import com.melravan.planet.common.api.callback.CGWorkerCallback;
import com.melravan.planet.common.api.domain.CGResponse;
import com.melravan.planet.common.widget.dialog.LoadingDialog;
import com.melravan.planet.util.common.CommonUtil;

import retrofit.RetrofitError;

class BannerClickMoveUrlCallback implements CGWorkerCallback {
    /**
     * Gives access to the adapter's Context through listener.adapter.context.
     */
    final BannerClickListener listener;
    private final BannerInfos banner;

    BannerClickMoveUrlCallback(BannerClickListener listener, BannerInfos banner) {
        this.listener = listener;
        this.banner = banner;
    }

    @Override
    public void onSuccess(CGResponse response) {
        // Casts to the save request's response type, so this callback must only be passed to that
        // request.
        handleClickSuccess((SaveBannerClickCountDao.ResponseData) response);
    }

    public void handleClickSuccess(SaveBannerClickCountDao.ResponseData response) {
        CommonUtil.moveUrl(listener.adapter.context, banner.getBannerlinkurl());
        LoadingDialog.hideLoadingDialog();
    }

    @Override
    public void onReturnFailed(CGResponse response) {
        handleClickFailure((SaveBannerClickCountDao.ResponseData) response);
    }

    public void handleClickFailure(SaveBannerClickCountDao.ResponseData response) {
        CommonUtil.moveUrl(listener.adapter.context, banner.getBannerlinkurl());
        LoadingDialog.hideLoadingDialog();
    }

    @Override
    public void onConnectionFailed(RetrofitError error) {
        // A network error still opens the link, so a failed count never blocks the user.
        CommonUtil.moveUrl(listener.adapter.context, banner.getBannerlinkurl());
        LoadingDialog.hideLoadingDialog();
    }

}
