package com.melravan.planet.fragment.kakaomusic.widget.listview;

import android.view.View;

import com.melravan.planet.api.dao.GetStandingCategoryListDao;
import com.melravan.planet.common.api.callback.CGWorkerCallback;
import com.melravan.planet.common.api.domain.CGResponse;

import org.lucasr.twowayview.widget.SpacingItemDecoration;

import retrofit.RetrofitError;

/**
 * Fills the fragment's list when the request succeeds. On returned or connection failure the
 * response is printed and the wait image is hidden.
 */
class KakaoMusicTagGeneralCallback implements CGWorkerCallback {
	
	final KakaoMusicTagGeneralFragment fragment;

	KakaoMusicTagGeneralCallback(KakaoMusicTagGeneralFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onSuccess(CGResponse response) {
		// The cast requires the request to have been made through GetStandingCategoryListDao.
		bindThemeList((GetStandingCategoryListDao.ResponseData) response);
	}

	@Override
	public void onReturnFailed(CGResponse response) {
		logResponse((GetStandingCategoryListDao.ResponseData) response);
		this.fragment.waitImage.setVisibility(View.GONE);
	}

	@Override
	public void onConnectionFailed(RetrofitError error) {
		System.out.println(error);
		this.fragment.waitImage.setVisibility(View.GONE);
	}

	public void bindThemeList(GetStandingCategoryListDao.ResponseData data) {
		this.fragment.listView.setAdapter(new KakaoMusicTagGeneralListAdapter(this.fragment.getActivity(), this.fragment.category, data.getThemeInfos()));
		// Decorations stack on the view, so every successful bind adds one more 15 by 15 spacing.
		this.fragment.listView.addItemDecoration(new SpacingItemDecoration(15, 15));
		
		// The wait image is hidden here and after either failure.
		this.fragment.waitImage.setVisibility(View.GONE);
	}
	
	public void logResponse(GetStandingCategoryListDao.ResponseData data) {
		System.out.println(data);
	}
}
