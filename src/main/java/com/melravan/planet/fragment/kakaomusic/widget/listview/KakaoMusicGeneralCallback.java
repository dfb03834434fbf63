/*
 * Receives the theme list reply for KakaoMusicGeneralFragment, builds its adapter and hides the
 * fragment's waiting GIF. On success, the optional hot theme is placed at the head of the list
 * before the adapter is made. Both kinds of failure only hide the GIF and leave the list without
 * an adapter.
 */
package com.melravan.planet.fragment.kakaomusic.widget.listview;

import android.view.View;

import com.melravan.planet.api.dao.GetThemeListDao;
import com.melravan.planet.common.api.callback.CGWorkerCallback;
import com.melravan.planet.common.api.domain.CGResponse;

import java.util.List;

import org.lucasr.twowayview.widget.SpacingItemDecoration;

import retrofit.RetrofitError;

class KakaoMusicGeneralCallback implements CGWorkerCallback {

    final KakaoMusicGeneralFragment fragment;

    KakaoMusicGeneralCallback(KakaoMusicGeneralFragment fragment) {
        this.fragment = fragment;
    }

    public void bindGeneralList(GetThemeListDao.ResponseData responseData) {
        // The list from the reply is changed in place. The hot entry is inserted at index 0, so
        // [A, B] becomes [hot, A, B].
        List<GetThemeListDao.ThemeInfo> themes = responseData.getAgalleryInfo();
        if (responseData.getThemeHotInfo() != null) {
        	themes.add(0, new GetThemeListDao.ThemeInfo(true, responseData.getThemeHotInfo()));
        }
        fragment.listView.setAdapter(new KakaoMusicGeneralListAdapter(fragment.getActivity(), fragment.category, themes));
        // Each successful bind adds a 15 by 15 spacing decoration to the list.
        fragment.listView.addItemDecoration(new SpacingItemDecoration(15, 15));
        // The GIF is hidden only after the adapter is set, so it stays visible until the grid has
        // content.
        fragment.waitImage.setVisibility(View.GONE);
    }

    public void handleFailure(GetThemeListDao.ResponseData responseData) {
        fragment.waitImage.setVisibility(View.GONE);
    }

    @Override
    public void onConnectionFailed(RetrofitError retrofitError) {
        fragment.waitImage.setVisibility(View.GONE);
    }

    @Override
    public void onReturnFailed(CGResponse cgResponse) {
        handleFailure((GetThemeListDao.ResponseData)cgResponse);
    }

    @Override
    public void onSuccess(CGResponse cgResponse) {
        bindGeneralList((GetThemeListDao.ResponseData) cgResponse);
    }
}
