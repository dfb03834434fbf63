/*
 * Receives the reply to the tag fragment's list request and writes it into that fragment's grid
 * and loading view, which it reaches through package-private fields. Each of the three callbacks
 * ends by hiding the loading view, whether a reply or a connection error arrives.
 */
package com.melravan.planet.fragment.background.widget.listview;

import android.view.View;

import com.melravan.planet.api.dao.GetStandingCategoryListDao;
import com.melravan.planet.common.api.callback.CGWorkerCallback;
import com.melravan.planet.common.api.domain.CGResponse;

import org.lucasr.twowayview.widget.SpacingItemDecoration;

import retrofit.RetrofitError;

/**
 * Fills the tag grid when the standing category list arrives. Failures are printed and hide the
 * loading view.
 */
class BackgroundTagGeneralCallback implements CGWorkerCallback {

    final BackgroundTagGeneralFragment fragment;

    BackgroundTagGeneralCallback(BackgroundTagGeneralFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReturnFailed(CGResponse returnValue) {
        // A failed reply is cast to the same response type as a successful one, so the request has
        // to return that type on both paths.
        logResponseData((GetStandingCategoryListDao.ResponseData) returnValue);
        fragment.loadingView.setVisibility(View.GONE);
    }

    /**
     * Builds a new adapter over the received theme list, using the fragment's activity and
     * category, then adds a SpacingItemDecoration with 15 and 15 before hiding the loading view.
     */
    void populateList(GetStandingCategoryListDao.ResponseData responseData) {
        fragment.gridView.setAdapter(new BackgroundTagGeneralListAdapter(fragment.getActivity(), fragment.category,
                responseData.getThemeInfos()));
        fragment.gridView.addItemDecoration(new SpacingItemDecoration(15, 15));
        fragment.loadingView.setVisibility(View.GONE);
    }

    @Override
    public void onSuccess(CGResponse returnValue) {
        populateList((GetStandingCategoryListDao.ResponseData) returnValue);
    }

    @Override
    public void onConnectionFailed(RetrofitError retrofitError) {
        System.out.println(retrofitError);
        fragment.loadingView.setVisibility(View.GONE);
    }

    void logResponseData(GetStandingCategoryListDao.ResponseData responseData) {
        System.out.println(responseData);
    }
}
