/*
 * Receives the terms API result for a TermsFragment. On success it hides the loading dialog and
 * renders the response content as HTML into the fragment's contentText. A return failure or a
 * connection failure only hides the dialog.
 */
package com.melravan.planet.fragment.terms;

import android.text.Html;

import com.melravan.planet.api.dao.GetTermsDao;
import com.melravan.planet.common.api.callback.CGWorkerCallback;
import com.melravan.planet.common.api.domain.CGResponse;
import com.melravan.planet.common.widget.dialog.LoadingDialog;

import retrofit.RetrofitError;

/**
 * 약관 정보 API 콜백 클래스.
 */
class TermsContentCallback implements CGWorkerCallback {

    final TermsFragment fragment;

    /**
     * Constructor.
     */
    TermsContentCallback(TermsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * 데이터를 가져온 후, 약관 정보를 세팅한다.
     */
    public void onContentLoaded(GetTermsDao.ResponseData response) {
        LoadingDialog.hideLoadingDialog();
        // Html.fromHtml turns the markup in the content into styled text. contentText is already
        // bound because onCreateView looks it up before initView sends the request.
        this.fragment.contentText.setText(Html.fromHtml(response.getContent()));
        this.fragment.contentText.invalidate();
    };

    /**
     * 데이터를 가져오지 못했을 경우.
     */
    public void onContentFailed(GetTermsDao.ResponseData response) {
        LoadingDialog.hideLoadingDialog();
    };

    /**
     * {@inheritDoc}
     */
    @Override
    public void onConnectionFailed(RetrofitError error) {
        LoadingDialog.hideLoadingDialog();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onReturnFailed(CGResponse response) {
        // The cast assumes the failed response is a GetTermsDao.ResponseData; any other CGResponse
        // type would throw ClassCastException.
        onContentFailed((GetTermsDao.ResponseData) response);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onSuccess(CGResponse response) {
        onContentLoaded((GetTermsDao.ResponseData) response);
    }
}
