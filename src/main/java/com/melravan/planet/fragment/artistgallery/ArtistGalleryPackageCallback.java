/*
 * Puts the package list from a detail response into ArtistGalleryPackageFragment's grid with no
 * spacing between items. Server and connection failures do nothing, so the grid stays empty.
 */
package com.melravan.planet.fragment.artistgallery;

import com.melravan.planet.api.dao.GetArtistGalleryDetailDao;
import com.melravan.planet.common.api.callback.CGWorkerCallback;
import com.melravan.planet.common.api.domain.CGResponse;
import com.melravan.planet.fragment.artistgallery.widget.listview.ArtistGalleryPackageListAdapter;

import org.lucasr.twowayview.widget.SpacingItemDecoration;

import retrofit.RetrofitError;

class ArtistGalleryPackageCallback implements CGWorkerCallback {
	final ArtistGalleryPackageFragment fragment;

	ArtistGalleryPackageCallback(ArtistGalleryPackageFragment fragment) {
		this.fragment = fragment;
	}

	@SuppressWarnings("unchecked")
	public void showPackages(GetArtistGalleryDetailDao.ResponseData data) {
		// The cast in onSuccess assumes this ResponseData subtype; the list goes straight into the
		// package adapter.
		fragment.gridView.setAdapter(new ArtistGalleryPackageListAdapter(fragment
				.getActivity(), data.getList()));
		// Spacing of 0 and 0 puts items edge to edge; each call adds another decoration.
		fragment.gridView.addItemDecoration(new SpacingItemDecoration(0, 0));
	}

	public void handleFailure(GetArtistGalleryDetailDao.ResponseData data) {
	}

	@Override
	public void onSuccess(CGResponse response) {
		showPackages((GetArtistGalleryDetailDao.ResponseData) response);
	}

	@Override
	public void onReturnFailed(CGResponse response) {
		handleFailure((GetArtistGalleryDetailDao.ResponseData) response);
	}

	@Override
	public void onConnectionFailed(RetrofitError exception) {
	}
}
