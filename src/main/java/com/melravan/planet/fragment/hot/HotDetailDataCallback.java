/*
 * Receives the result of the hot detail request started by HotDetailFragment and fills in that
 * fragment's title and list. On success the response is cast to the detail data, and showDetail
 * picks an adapter and item spacing from the fragment's category. It uses the same category tests
 * as the fragment's layout choice, so the adapter matches the list that was inflated. Every
 * outcome (success, a failed return or a connection failure) ends by hiding the shared loading
 * dialog.
 */
package com.melravan.planet.fragment.hot;

import com.melravan.planet.R;
import com.melravan.planet.api.dao.GetHotDetailInfoDao;
import com.melravan.planet.common.api.callback.CGWorkerCallback;
import com.melravan.planet.common.api.domain.CGResponse;
import com.melravan.planet.common.widget.dialog.LoadingDialog;
import com.melravan.planet.fragment.hot.widget.listview.HotDetailBackgroundListAdapter;
import com.melravan.planet.fragment.hot.widget.listview.HotDetailMixtureListAdapter;
import com.melravan.planet.fragment.hot.widget.listview.HotDetailPackageListAdapter;
import com.melravan.planet.fragment.hot.widget.listview.HotDetailRingtoneListAdapter;
import com.melravan.planet.fragment.hot.widget.listview.HotDetailStickerListAdapter;
import com.melravan.planet.fragment.hot.widget.listview.HotDetailThemeListAdapter;

import org.lucasr.twowayview.widget.DividerItemDecoration;
import org.lucasr.twowayview.widget.SpacingItemDecoration;

import retrofit.RetrofitError;

class HotDetailDataCallback implements CGWorkerCallback {
    /**
     * Fragment whose package-visible views and category this callback writes. Its onCreateView
     * must already have run, so that titleView and listView are set.
     */
    final HotDetailFragment fragment;

    HotDetailDataCallback(HotDetailFragment fragment) {
        this.fragment = fragment;
    }

    public void showDetail(GetHotDetailInfoDao.ResponseData data) {
        fragment.titleView.setText(data.getSubject());

        // The comparison ignores case, so "GifBackground" also takes this branch. Any category not
        // matched below falls through to the theme adapter.
        if (fragment.category.equalsIgnoreCase("background") || fragment.category.equalsIgnoreCase("gifbackground") || fragment.category.equalsIgnoreCase("starbackground")) {
            fragment.listView.setAdapter(new HotDetailBackgroundListAdapter(fragment.getActivity(), fragment.category, data.getHotDetailInfo()));
            fragment.listView.addItemDecoration(new SpacingItemDecoration(15, 15));
        } else if (fragment.category.equalsIgnoreCase("ringtone")) {
            fragment.listView.setAdapter(new HotDetailRingtoneListAdapter(fragment.getActivity(), data.getHotDetailInfo()));
            // Ringtone rows get zero spacing plus a drawn divider, which gives a plain separated
            // list instead of spaced tiles.
            fragment.listView.addItemDecoration(new SpacingItemDecoration(0, 0));
            fragment.listView.addItemDecoration(new DividerItemDecoration(fragment.getResources().getDrawable(R.drawable.fragment_ringtone_list_divider)));
        } else if (fragment.category.equalsIgnoreCase("sticker")) {
            fragment.listView.setAdapter(new HotDetailStickerListAdapter(fragment.getActivity(), data.getHotDetailInfo()));
            fragment.listView.addItemDecoration(new SpacingItemDecoration(15, 15));
        } else if (fragment.category.equalsIgnoreCase("package")) {
            fragment.listView.setAdapter(new HotDetailPackageListAdapter(fragment.getActivity(), data.getHotDetailInfo()));
            fragment.listView.addItemDecoration(new SpacingItemDecoration(0, 0));
            fragment.listView.invalidate();
        } else if (fragment.category.equalsIgnoreCase("mixture")) {
            fragment.listView.setAdapter(new HotDetailMixtureListAdapter(fragment.getActivity(), data.getHotDetailInfo()));
            fragment.listView.addItemDecoration(new SpacingItemDecoration(15, 15));
        } else {
            fragment.listView.setAdapter(new HotDetailThemeListAdapter(fragment.getActivity(), data.getHotDetailInfo()));
            fragment.listView.addItemDecoration(new SpacingItemDecoration(15, 15));
        }

        LoadingDialog.hideLoadingDialog();
    }

    /**
     * The failure path only dismisses the loading dialog. The list stays empty and no message is
     * shown.
     */
    public void onDetailFailure(GetHotDetailInfoDao.ResponseData data) {
        LoadingDialog.hideLoadingDialog();

    }

    @Override
    public void onConnectionFailed(RetrofitError error) {
        LoadingDialog.hideLoadingDialog();
    }

    @Override
    public void onReturnFailed(CGResponse response) {
        // The response is cast to the detail data type, so the request must deliver that type even
        // when the return has failed.
        onDetailFailure((GetHotDetailInfoDao.ResponseData) response);
    }

    @Override
    public void onSuccess(CGResponse response) {
        showDetail((GetHotDetailInfoDao.ResponseData) response);
    }
}
