/*
 * Completion callback for the second home banner's click-count request. Whatever the outcome
 * (success, server failure or connection failure), it opens the link of banner 1 and then closes
 * the loading dialog, so the click count never blocks navigation. onReturnFailed and onSuccess
 * cast the response to SaveBannerClickCountDao.ResponseData before delegating.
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

class SecondBannerClickCountCallback implements CGWorkerCallback {

    final HomeSecondBannerClickListener clickListener;

    /**
     * This is the same list the click listener used. It needs at least two entries, with index 1 a
     * BannerInfos, since each handler casts it.
     */
    private final List banners;

    SecondBannerClickCountCallback(HomeSecondBannerClickListener clickListener, List banners) {
        this.clickListener = clickListener;
        this.banners = banners;
    }

    public void onSecondBannerClickCountSaved(SaveBannerClickCountDao.ResponseData responseData) {
        // Here the link is opened before the dialog is closed, the reverse of the order in the
        // first-banner callback.
        CommonUtil.moveUrl(this.clickListener.fragment.getActivity(), ((BannerInfos) this.banners.get(1)).getBannerlinkurl());
        LoadingDialog.hideLoadingDialog();
    }

    public void onSecondBannerClickCountFailed(SaveBannerClickCountDao.ResponseData responseData) {
        CommonUtil.moveUrl(this.clickListener.fragment.getActivity(), ((BannerInfos) this.banners.get(1)).getBannerlinkurl());
        LoadingDialog.hideLoadingDialog();
    }

    @Override
    public void onConnectionFailed(RetrofitError error) {
        // A network failure still sends the user to the banner link.
        CommonUtil.moveUrl(this.clickListener.fragment.getActivity(), ((BannerInfos) this.banners.get(1)).getBannerlinkurl());
        LoadingDialog.hideLoadingDialog();
    }

    @Override
    public void onReturnFailed(CGResponse response) {
        SaveBannerClickCountDao.ResponseData responseData = (SaveBannerClickCountDao.ResponseData) response;
        onSecondBannerClickCountFailed(responseData);
    }

    @Override
    public void onSuccess(CGResponse response) {
        SaveBannerClickCountDao.ResponseData responseData = (SaveBannerClickCountDao.ResponseData) response;
        onSecondBannerClickCountSaved(responseData);
    }
}
