/*
 * Fills the advice screen's two lists, FAQ entries and guide entries, from one bundle response,
 * and sends taps on each list to a detail screen. onSuccess casts the response and passes it to
 * bindBundle. bindBundle sets both adapters and click listeners, sizes each list to its rows, and
 * closes the loading dialog. Both failure paths only close that dialog, so the lists keep what
 * they showed before.
 */
package com.melravan.planet.fragment.board;

import com.melravan.planet.api.dao.GetGuideBundleDao;
import com.melravan.planet.common.api.callback.CGWorkerCallback;
import com.melravan.planet.common.api.domain.CGResponse;
import com.melravan.planet.common.widget.dialog.LoadingDialog;
import com.melravan.planet.fragment.board.widget.listview.BoardListAdapter;
import com.melravan.planet.util.common.CommonUtil;

import retrofit.RetrofitError;

class AdviceLoadCallback implements CGWorkerCallback {
    final AdviceListFragment fragment;

    AdviceLoadCallback(AdviceListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(CGResponse response) {
        // The cast assumes the worker delivers a GetGuideBundleDao.ResponseData; any other
        // response type throws ClassCastException here.
        bindBundle((GetGuideBundleDao.ResponseData) response);
    }

    public void bindBundle(GetGuideBundleDao.ResponseData data) {
        fragment.faqListView.setAdapter(new BoardListAdapter(fragment.getActivity(), 0, data.getFaqList()));
        fragment.faqListView.setOnItemClickListener(new FaqItemClickListener(this, data));

        fragment.adviceListView.setAdapter(new BoardListAdapter(fragment.getActivity(), 0, data.getGuideList()));
        fragment.adviceListView.setOnItemClickListener(new GuideItemClickListener(this, data));

        CommonUtil.setListViewHeightBasedOnChildren(fragment.faqListView);
        CommonUtil.setListViewHeightBasedOnChildren(fragment.adviceListView);

        LoadingDialog.hideLoadingDialog();
    }

    @Override
    public void onReturnFailed(CGResponse response) {
        handleFailure((GetGuideBundleDao.ResponseData) response);
    }

    public void handleFailure(GetGuideBundleDao.ResponseData data) {
        LoadingDialog.hideLoadingDialog();
    }

    @Override
    public void onConnectionFailed(RetrofitError error) {
        LoadingDialog.hideLoadingDialog();
    }
}
