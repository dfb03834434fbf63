/*
 * Turns a gallery-list response into the contents of AgalleryFameFragment's list. onSuccess casts
 * the response and passes it to onAgalleryListLoaded, which installs a new AgalleryFameListAdapter
 * over the returned items and adds spacing of 10 and 0. onReturnFailed casts the response and
 * forwards it to onAgalleryListFailed.
 */
package com.melravan.planet.fragment.agallery;

import com.melravan.planet.api.dao.GetAgalleryListDao;
import com.melravan.planet.common.api.callback.CGWorkerCallback;
import com.melravan.planet.common.api.domain.CGResponse;
import com.melravan.planet.fragment.agallery.widget.listview.AgalleryFameListAdapter;

import org.lucasr.twowayview.widget.SpacingItemDecoration;

import retrofit.RetrofitError;

/**
 * 아트상자 - 작가갤러리
 * 
 * 명사작가소개 콜백함수들을 구현.
 * 
 */
class AgalleryFameCallback implements CGWorkerCallback {
	final AgalleryFameFragment fragment;

	AgalleryFameCallback(AgalleryFameFragment fragment) {
		this.fragment = fragment;
	}

	/**
	 * 작가정보가 Load된경우 호출된다.
	 * 
	 * @param responseData
	 */
	public void onAgalleryListLoaded(GetAgalleryListDao.ResponseData responseData) {
		// Each load sets a new adapter that replaces the previous one, so the list reflects only
		// the latest response.
		fragment.listView.setAdapter(new AgalleryFameListAdapter(
				fragment.getActivity(), responseData.getAgalleryInfo()));
		fragment.listView.addItemDecoration(new SpacingItemDecoration(10, 0));
	}

	/**
	 * 작가정보 Load에 실패한 경우 호출된다.
	 * 
	 * @param responseData
	 */
	public void onAgalleryListFailed(GetAgalleryListDao.ResponseData responseData) {

	}

	@Override
	public void onConnectionFailed(RetrofitError e) {

	}

	@Override
	public void onReturnFailed(CGResponse response) {
		onAgalleryListFailed((GetAgalleryListDao.ResponseData) response);
	}

	@Override
	public void onSuccess(CGResponse response) {
		onAgalleryListLoaded((GetAgalleryListDao.ResponseData) response);
	}

}
