/*
 * Fills AgalleryGeneralFragment's grid from a gallery-list response, using the same adapter and
 * 13-by-13 spacing that AgalleryGeneralCallback uses for AgalleryFragment. onSuccess and
 * onReturnFailed both cast the CGResponse to GetAgalleryListDao.ResponseData before forwarding it.
 * The request behind this callback must therefore produce that type.
 */
package com.melravan.planet.fragment.agallery;

import com.melravan.planet.api.dao.GetAgalleryListDao;
import com.melravan.planet.common.api.callback.CGWorkerCallback;
import com.melravan.planet.common.api.domain.CGResponse;
import com.melravan.planet.fragment.agallery.widget.listview.AgalleryGeneralListAdapter;

import org.lucasr.twowayview.widget.SpacingItemDecoration;

import retrofit.RetrofitError;

/**
 * 아트상자 - 작가갤러리
 * 
 * 수장품(항) 콜백함수들을 구현.
 * 
 */
class AgalleryGeneralFragmentCallback implements CGWorkerCallback {
	final AgalleryGeneralFragment fragment;
	AgalleryGeneralFragmentCallback(AgalleryGeneralFragment fragment) {
		this.fragment = fragment;
	}
	/**
	 * 작가정보가 Load된경우 호출된다.
	 * 
	 * @param responseData
	 */
	public void onAgalleryListLoaded(GetAgalleryListDao.ResponseData responseData) {
		// Tapping a tile's image opens that item's detail through MainActivity, so the fragment's
		// activity, passed here as the adapter context, must be a MainActivity.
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
		onAgalleryListFailed((GetAgalleryListDao.ResponseData) response);
	}

	@Override
	public void onSuccess(CGResponse response) {
		onAgalleryListLoaded((GetAgalleryListDao.ResponseData) response);
	}
}
