/*
 * Handles the theme-list response for BackgroundGeneralFragment. On success it takes the gallery
 * list from the response and puts a hot-theme entry at index 0 when one is present. It then
 * installs a BackgroundGeneralListAdapter with a 15/15 spacing decoration on the fragment's
 * listView. The failure callbacks touch nothing but the fragment's loading GIF, so a failed
 * request leaves the grid without an adapter.
 */
package com.melravan.planet.fragment.background.widget.listview;

import android.view.View;

import com.melravan.planet.api.dao.GetThemeListDao;
import com.melravan.planet.common.api.callback.CGWorkerCallback;
import com.melravan.planet.common.api.domain.CGResponse;

import java.util.List;

import org.lucasr.twowayview.widget.SpacingItemDecoration;

import retrofit.RetrofitError;

class BackgroundGeneralCallback implements CGWorkerCallback {

    final BackgroundGeneralFragment fragment;

    BackgroundGeneralCallback(BackgroundGeneralFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReturnFailed(CGResponse data) {
        handleFailure((GetThemeListDao.ResponseData) data);
    }

    @Override
    public void onConnectionFailed(RetrofitError retrofitError) {
        fragment.loadingView.setVisibility(View.GONE);
    }

    @Override
    public void onSuccess(CGResponse data) {
        showThemes((GetThemeListDao.ResponseData) data);
    }

    public void showThemes(GetThemeListDao.ResponseData data) {
        // add(0, …) changes the response's own list in place. The hot theme therefore reaches the
        // adapter as position 0, ahead of every gallery item and before the adapter runs its ad
        // helper.
        List<GetThemeListDao.ThemeInfo> listItems = data.getAgalleryInfo();
        if (data.getThemeHotInfo() != null) {
            listItems.add(0, new GetThemeListDao.ThemeInfo(true, data.getThemeHotInfo()));
        }

        fragment.listView.setAdapter(new BackgroundGeneralListAdapter(
                fragment.getActivity(),
                fragment.category,
                listItems));
        fragment.listView.addItemDecoration(new SpacingItemDecoration(15, 15));

        // Success and both failures hide loadingView.
        fragment.loadingView.setVisibility(View.GONE);

    }

    /**
     * The response body is ignored here.
     */
    public void handleFailure(GetThemeListDao.ResponseData data) {
        fragment.loadingView.setVisibility(View.GONE);
    }
}
