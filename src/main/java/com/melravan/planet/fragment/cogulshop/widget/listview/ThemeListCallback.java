/*
 * Receives the theme-list response for one shop page. It prepends the hot theme when present, then
 * installs a new adapter and a spacing decoration on the fragment's list. The success and
 * return-failure callbacks cast the generic response to the theme-list type. Every outcome hides
 * the loading image.
 */
package com.melravan.planet.fragment.cogulshop.widget.listview;

import android.view.View;

import com.melravan.planet.api.dao.GetThemeListDao;
import com.melravan.planet.common.api.callback.CGWorkerCallback;
import com.melravan.planet.common.api.domain.CGResponse;

import java.util.List;

import org.lucasr.twowayview.widget.SpacingItemDecoration;

import retrofit.RetrofitError;

class ThemeListCallback implements CGWorkerCallback {

    final MelravanShopGeneralFragment fragment;

    ThemeListCallback(MelravanShopGeneralFragment fragment) {
        this.fragment = fragment;
    }

    public void onDataLoaded(GetThemeListDao.ResponseData data) {
        // Inserting at index 0 shifts every item down one place, so the hot theme takes position 0
        // and the adapter's first-row margin.
        List<GetThemeListDao.ThemeInfo> infos = data.getAgalleryInfo();

        // put the hot theme at the top of the list
        if (data.getThemeHotInfo() != null)
            infos.add(0, new GetThemeListDao.ThemeInfo(true, data.getThemeHotInfo()));

        fragment.listView.setAdapter(new MelravanShopGeneralListAdapter(fragment.getActivity(), fragment.category, infos));
        fragment.listView.addItemDecoration(new SpacingItemDecoration(15, 15));

        fragment.loadingImage.setVisibility(View.GONE);
    }

    public void onDataFailed(GetThemeListDao.ResponseData data) {
        fragment.loadingImage.setVisibility(View.GONE);
    }

    @Override
    public void onConnectionFailed(RetrofitError e) {
        fragment.loadingImage.setVisibility(View.GONE);
    }

    @Override
    public void onReturnFailed(CGResponse data) {
        // The cast assumes that return-failure responses are also theme-list responses.
        this.onDataFailed((GetThemeListDao.ResponseData) data);
    }

    @Override
    public void onSuccess(CGResponse data) {
        this.onDataLoaded((GetThemeListDao.ResponseData) data);
    }
}
