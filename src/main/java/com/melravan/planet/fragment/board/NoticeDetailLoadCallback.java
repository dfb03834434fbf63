/*
 * Fills the detail screen with a notice. The subject becomes the title and the HTML content loads
 * into the web view. The loading dialog is closed on success and on both failure paths, and
 * failures leave the view unchanged.
 */
package com.melravan.planet.fragment.board;

import com.melravan.planet.api.dao.GetNoticeDetailDao;
import com.melravan.planet.common.api.callback.CGWorkerCallback;
import com.melravan.planet.common.api.domain.CGResponse;
import com.melravan.planet.common.widget.dialog.LoadingDialog;

import retrofit.RetrofitError;

class NoticeDetailLoadCallback implements CGWorkerCallback {
    final BoardDetailFragment fragment;

    NoticeDetailLoadCallback(BoardDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(CGResponse response) {
        bindNoticeDetail((GetNoticeDetailDao.ResponseData) response);
    }

    public void bindNoticeDetail(GetNoticeDetailDao.ResponseData data) {
        fragment.titleText.setText(data.getSubject());
        // Only the title and content are set here; no WebViewClient is installed, so links are
        // handled by whatever client the web view already has.
        fragment.contentView.loadDataWithBaseURL(null, data.getContent(), "text/html", "utf-8", null);

        LoadingDialog.hideLoadingDialog();
    }

    @Override
    public void onReturnFailed(CGResponse response) {
        handleNoticeDetailFailure((GetNoticeDetailDao.ResponseData) response);
    }

    public void handleNoticeDetailFailure(GetNoticeDetailDao.ResponseData data) {
        LoadingDialog.hideLoadingDialog();
    }

    @Override
    public void onConnectionFailed(RetrofitError error) {
        LoadingDialog.hideLoadingDialog();
    }
}
