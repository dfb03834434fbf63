/*
 * Opens a clicked banner's link once the click-count save request ends, whether it succeeds, the
 * server reports a failure, or the connection fails. Each of the three paths first hides the
 * loading dialog and then calls moveUrl, so the user reaches the link even when the count is not
 * saved.
 */
package com.melravan.planet.fragment.index.widget.viewpager;

import com.melravan.planet.api.dao.SaveBannerClickCountDao;
import com.melravan.planet.api.dao.domain.BannerInfos;
import com.melravan.planet.common.api.callback.CGWorkerCallback;
import com.melravan.planet.common.api.domain.CGResponse;
import com.melravan.planet.common.widget.dialog.LoadingDialog;
import com.melravan.planet.util.common.CommonUtil;

import retrofit.RetrofitError;

class BannerClickHideLoadingCallback implements CGWorkerCallback {

    /**
     * The Context passed to moveUrl is read through this listener's own adapter field, so that
     * chain must be set when a callback arrives.
     */
    final HomeBannerClickListener adapter;
    private final BannerInfos banner;

    BannerClickHideLoadingCallback(HomeBannerClickListener adapter, BannerInfos banner) {
        this.adapter = adapter;
        this.banner = banner;
    }

    @Override
    public void onSuccess(CGResponse response) {
        // Casts to the save request's response type, so this callback must only be passed to that
        // request.
        handleSaveSuccess((SaveBannerClickCountDao.ResponseData) response);
    }

    public void handleSaveSuccess(SaveBannerClickCountDao.ResponseData response) {
        LoadingDialog.hideLoadingDialog();
        CommonUtil.moveUrl(adapter.adapter.context, banner.getBannerlinkurl());
    }

    @Override
    public void onReturnFailed(CGResponse response) {
        handleSaveFailure((SaveBannerClickCountDao.ResponseData) response);
    }

    public void handleSaveFailure(SaveBannerClickCountDao.ResponseData response) {
        LoadingDialog.hideLoadingDialog();
        CommonUtil.moveUrl(adapter.adapter.context, banner.getBannerlinkurl());
    }

    @Override
    public void onConnectionFailed(RetrofitError error) {
        // Same steps as the other two paths, so navigation does not depend on the network.
        LoadingDialog.hideLoadingDialog();
        CommonUtil.moveUrl(adapter.adapter.context, banner.getBannerlinkurl());
    }

}
