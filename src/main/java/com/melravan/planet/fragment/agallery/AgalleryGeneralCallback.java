/*
 * Fills AgalleryFragment's grid from a gallery-list response. onSuccess casts the response to
 * GetAgalleryListDao.ResponseData and hands it to onAgalleryListLoaded, which sets an
 * AgalleryGeneralListAdapter over the returned items and adds spacing of 13 and 13. onReturnFailed
 * casts the response the same way and forwards it to onAgalleryListFailed.
 */
package com.melravan.planet.fragment.agallery;

import com.melravan.planet.api.dao.GetAgalleryListDao;
import com.melravan.planet.common.api.callback.CGWorkerCallback;
import com.melravan.planet.common.api.domain.CGResponse;
import com.melravan.planet.fragment.agallery.widget.listview.AgalleryGeneralListAdapter;

import org.lucasr.twowayview.widget.SpacingItemDecoration;

import retrofit.RetrofitError;

/**
 * 어플리케이션 - 작가갤러리
 * 
 * 수장품(하) 콜백들을 처리한다.
 * 
 */
class AgalleryGeneralCallback implements CGWorkerCallback {
	final AgalleryFragment fragment;

	AgalleryGeneralCallback(AgalleryFragment fragment) {
		this.fragment = fragment;
	}
	/**
	 * 작가정보가 Load된경우 호출된다.
	 * 
	 * @param responseData
	 */
	public void onAgalleryListLoaded(GetAgalleryListDao.ResponseData responseData) {
		// The adapter keeps the returned list as it is, so a null list from getAgalleryInfo shows
		// as a grid with zero items rather than failing.
		fragment.gridView.setAdapter(new AgalleryGeneralListAdapter(
				fragment.getActivity(), responseData.getAgalleryInfo()));
		fragment.gridView.addItemDecoration(new SpacingItemDecoration(13, 13));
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
		onAgalleryListFailed((GetAgalleryListDao.ResponseData)response);
	}

	@Override
	public void onSuccess(CGResponse response) {
		onAgalleryListLoaded((GetAgalleryListDao.ResponseData)response);
	}

}
