/*
 * Fills the detail screen with a guide article. The subject becomes the title text and the HTML
 * content is loaded into the web view. The loading dialog is closed on success, on a returned
 * failure and on a connection error, and neither failure changes the view.
 */
package com.melravan.planet.fragment.board;

import com.melravan.planet.api.dao.GetGuideDetailDao;
import com.melravan.planet.common.api.callback.CGWorkerCallback;
import com.melravan.planet.common.api.domain.CGResponse;
import com.melravan.planet.common.widget.dialog.LoadingDialog;

import retrofit.RetrofitError;

class GuideDetailLoadCallback implements CGWorkerCallback {
    final BoardDetailFragment fragment;

    GuideDetailLoadCallback(BoardDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(CGResponse response) {
        bindGuideDetail((GetGuideDetailDao.ResponseData) response);
    }

    public void bindGuideDetail(GetGuideDetailDao.ResponseData data) {
        fragment.titleText.setText(data.getSubject());
        // The base URL and history URL are both null, so the string itself is loaded as UTF-8
        // HTML.
        fragment.contentView.loadDataWithBaseURL(null, data.getContent(), "text/html", "utf-8", null);

        LoadingDialog.hideLoadingDialog();
    }

    @Override
    public void onReturnFailed(CGResponse response) {
        handleGuideDetailFailure((GetGuideDetailDao.ResponseData) response);
    }

    public void handleGuideDetailFailure(GetGuideDetailDao.ResponseData data) {
        LoadingDialog.hideLoadingDialog();
    }

    @Override
    public void onConnectionFailed(RetrofitError error) {
        LoadingDialog.hideLoadingDialog();
    }
}
