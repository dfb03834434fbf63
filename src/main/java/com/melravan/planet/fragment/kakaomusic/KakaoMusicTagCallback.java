/*
 * Fills the grid of KakaoMusicTagListFragment with the themes returned for one tag. On success it
 * adds item spacing, puts the hot theme first if there is one, and sets the adapter. Failures are
 * only printed, which leaves the grid empty.
 */
package com.melravan.planet.fragment.kakaomusic;

import com.melravan.planet.api.dao.GetThemeListDao;
import com.melravan.planet.common.api.callback.CGWorkerCallback;
import com.melravan.planet.common.api.domain.CGResponse;
import com.melravan.planet.fragment.kakaomusic.widget.listview.KakaoMusicGeneralListAdapter;

import java.util.List;

import org.lucasr.twowayview.widget.SpacingItemDecoration;

import retrofit.RetrofitError;

class KakaoMusicTagCallback implements CGWorkerCallback {
    final KakaoMusicTagListFragment fragment;

    KakaoMusicTagCallback(KakaoMusicTagListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(CGResponse response) {
        handleThemesLoaded((GetThemeListDao.ResponseData) response);
    }


    public void handleThemesLoaded(GetThemeListDao.ResponseData response) {
        // A decoration is added on each call, so each success adds one more spacing decoration to
        // the same grid.
        fragment.gridView.addItemDecoration(new SpacingItemDecoration(7, 7));
        List<GetThemeListDao.ThemeInfo> themeInfos = response.getAgalleryInfo();
        // The hot theme is inserted at index 0 of the response's own list, so it becomes the first
        // cell, and that list is changed in place.
        if (response.getThemeHotInfo() != null)
            themeInfos.add(0, new GetThemeListDao.ThemeInfo(true, response.getThemeHotInfo()));
        fragment.gridView.setAdapter(new KakaoMusicGeneralListAdapter(fragment.getActivity(), fragment.category, themeInfos));
    }

    @Override
    public void onReturnFailed(CGResponse response) {
        handleThemeFailure((GetThemeListDao.ResponseData) response);
    }

    public void handleThemeFailure(GetThemeListDao.ResponseData response) {
        // No loading dialog is used in this flow, so nothing needs to be closed here.
        System.out.println(response);
    }

    @Override
    public void onConnectionFailed(RetrofitError error) {
        System.out.println(error);
    }

}
