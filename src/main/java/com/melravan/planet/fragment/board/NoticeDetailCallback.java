/*
 * Shows a notice in the detail screen. The subject fills the title and the HTML content loads into
 * the web view. A LinkOpenWebViewClient is installed so http and https links in the notice open
 * outside the view. Every outcome closes the loading dialog, and failures change nothing else.
 */
package com.melravan.planet.fragment.board;

import com.melravan.planet.api.dao.GetNoticeDetailDao;
import com.melravan.planet.common.api.callback.CGWorkerCallback;
import com.melravan.planet.common.api.domain.CGResponse;
import com.melravan.planet.common.widget.dialog.LoadingDialog;

import retrofit.RetrofitError;

class NoticeDetailCallback implements CGWorkerCallback {
    final BoardDetailFragment fragment;

    NoticeDetailCallback(BoardDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(CGResponse response) {
        bindNoticeDetail((GetNoticeDetailDao.ResponseData) response);
    }

    public void bindNoticeDetail(GetNoticeDetailDao.ResponseData data) {
        fragment.titleText.setText(data.getSubject());
        fragment.contentView.loadDataWithBaseURL(null, data.getContent(), "text/html", "utf-8", null);
        // A new client is set on each successful bind, and it keeps this callback as its parent.
        fragment.contentView.setWebViewClient(new LinkOpenWebViewClient(this));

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
