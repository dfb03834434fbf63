/*
 * Completion callback for the first home banner's click-count request. Whatever the outcome
 * (success, server failure or connection failure), it closes the loading dialog and opens the link
 * of banner 0. Recording the click therefore never stops the user from reaching the banner.
 * onReturnFailed and onSuccess cast the response to SaveBannerClickCountDao.ResponseData before
 * delegating.
 */
package com.melravan.planet.fragment.index;

import com.melravan.planet.api.dao.SaveBannerClickCountDao;
import com.melravan.planet.api.dao.domain.BannerInfos;
import com.melravan.planet.common.api.callback.CGWorkerCallback;
import com.melravan.planet.common.api.domain.CGResponse;
import com.melravan.planet.common.widget.dialog.LoadingDialog;
import com.melravan.planet.util.common.CommonUtil;

import java.util.List;

import retrofit.RetrofitError;

class BannerClickCountCallback implements CGWorkerCallback {

    final HomeBannerClickListener clickListener;

    /**
     * This is the same list the click listener used. Index 0 must exist and be a BannerInfos,
     * since each handler casts it.
     */
    private final List banners;

    BannerClickCountCallback(HomeBannerClickListener clickListener, List banners) {
        this.clickListener = clickListener;
        this.banners = banners;
    }

    public void onBannerClickCountSaved(SaveBannerClickCountDao.ResponseData responseData) {
        // The dialog is closed before navigating away.
        LoadingDialog.hideLoadingDialog();
        CommonUtil.moveUrl(this.clickListener.fragment.getActivity(), ((BannerInfos) this.banners.get(0)).getBannerlinkurl());
    }

    public void onBannerClickCountFailed(SaveBannerClickCountDao.ResponseData responseData) {
        LoadingDialog.hideLoadingDialog();
        CommonUtil.moveUrl(this.clickListener.fragment.getActivity(), ((BannerInfos) this.banners.get(0)).getBannerlinkurl());
    }

    @Override
    public void onConnectionFailed(RetrofitError error) {
        LoadingDialog.hideLoadingDialog();
        CommonUtil.moveUrl(this.clickListener.fragment.getActivity(), ((BannerInfos) this.banners.get(0)).getBannerlinkurl());
    }

    @Override
    public void onReturnFailed(CGResponse response) {
        SaveBannerClickCountDao.ResponseData responseData = (SaveBannerClickCountDao.ResponseData) response;
        onBannerClickCountFailed(responseData);
    }

    @Override
    public void onSuccess(CGResponse response) {
        SaveBannerClickCountDao.ResponseData responseData = (SaveBannerClickCountDao.ResponseData) response;
        onBannerClickCountSaved(responseData);
    }
}
