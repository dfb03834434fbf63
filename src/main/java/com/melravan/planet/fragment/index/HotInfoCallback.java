/*
 * Applies the hot-list API result to HotFragment. onSuccess casts the response to
 * GetHotInfoDao.ResponseData and calls showHotInfo, which fills the fragment's list with a
 * HotListAdapter and adds a divider decoration. Server and connection failures leave the list
 * unchanged. Each path closes the loading dialog.
 */
package com.melravan.planet.fragment.index;

import android.graphics.drawable.Drawable;

import com.melravan.planet.R;
import com.melravan.planet.api.dao.GetHotInfoDao;
import com.melravan.planet.common.api.callback.CGWorkerCallback;
import com.melravan.planet.common.api.domain.CGResponse;
import com.melravan.planet.common.widget.dialog.LoadingDialog;
import com.melravan.planet.fragment.index.widget.listview.HotListAdapter;

import org.lucasr.twowayview.widget.DividerItemDecoration;

import retrofit.RetrofitError;

class HotInfoCallback implements CGWorkerCallback {

    final HotFragment fragment;

    HotInfoCallback(HotFragment fragment) {
        this.fragment = fragment;
    }

    public void showHotInfo(GetHotInfoDao.ResponseData responseData) {
        // A reply that arrives after the fragment is detached only closes the dialog, because
        // getActivity() and getResources() need an attached fragment.
        if (!this.fragment.isAdded()) {
            LoadingDialog.hideLoadingDialog();
            return;
        }

        this.fragment.listView.setAdapter(new HotListAdapter(this.fragment.getActivity(), responseData.getHotInfo()));
        Drawable divider = this.fragment.getResources().getDrawable(R.drawable.fragment_hot_list_divider);
        // The divider drawable is loaded from resources and drawn between list items by the
        // decoration.
        this.fragment.listView.addItemDecoration(new DividerItemDecoration(divider));

        LoadingDialog.hideLoadingDialog();
    }

    public void handleHotInfoFailure(GetHotInfoDao.ResponseData responseData) {
        LoadingDialog.hideLoadingDialog();
    }

    @Override
    public void onConnectionFailed(RetrofitError error) {
        LoadingDialog.hideLoadingDialog();
    }

    @Override
    public void onReturnFailed(CGResponse response) {
        GetHotInfoDao.ResponseData responseData = (GetHotInfoDao.ResponseData) response;
        handleHotInfoFailure(responseData);
    }

    @Override
    public void onSuccess(CGResponse response) {
        GetHotInfoDao.ResponseData responseData = (GetHotInfoDao.ResponseData) response;
        showHotInfo(responseData);
    }
}
