/*
 * Shows a guide article in the detail screen. On success the subject goes to the title and the
 * HTML content loads into the web view. Every path, success or failure, closes the loading dialog,
 * and failures leave the title and web view as they were.
 */
package com.melravan.planet.fragment.board;

import com.melravan.planet.api.dao.GetGuideDetailDao;
import com.melravan.planet.common.api.callback.CGWorkerCallback;
import com.melravan.planet.common.api.domain.CGResponse;
import com.melravan.planet.common.widget.dialog.LoadingDialog;

import retrofit.RetrofitError;

class GuideDetailCallback implements CGWorkerCallback {
    final BoardDetailFragment fragment;

    GuideDetailCallback(BoardDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(CGResponse response) {
        bindGuideDetail((GetGuideDetailDao.ResponseData) response);
    }

    public void bindGuideDetail(GetGuideDetailDao.ResponseData data) {
        fragment.titleText.setText(data.getSubject());
        // With a null base URL and a null history URL, the content string is loaded directly as
        // UTF-8 HTML.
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
