/*
 * Receives the result of the gallery request started by ArtistGalleryFragment and writes it into
 * that fragment's package-visible views: header and round profile images, name and title, then a
 * tabbed pager tinted with the colour the server sends. The success path hides the loading dialog
 * after the views are filled, and both failure paths hide it straight away, so the dialog the
 * fragment showed before executing the request is dismissed on these paths.
 */
package com.melravan.planet.fragment.artistgallery;

import android.graphics.Color;

import com.melravan.planet.api.dao.GetArtistGalleryDao;
import com.melravan.planet.common.api.callback.CGWorkerCallback;
import com.melravan.planet.common.api.domain.CGResponse;
import com.melravan.planet.common.widget.dialog.LoadingDialog;
import com.melravan.planet.fragment.artistgallery.widget.viewpager.ArtistGalleryViewPagerAdapter;
import com.nostra13.universalimageloader.core.ImageLoader;

import retrofit.RetrofitError;

class ArtistGalleryDataCallback implements CGWorkerCallback {
	final ArtistGalleryFragment fragment;

	ArtistGalleryDataCallback(ArtistGalleryFragment fragment) {
		this.fragment = fragment;
	}

	public void showGallery(GetArtistGalleryDao.ResponseData data) {
		ImageLoader loader = ImageLoader.getInstance();
		loader.displayImage(data.getGalleryimgurl(), fragment.titleImage);
		loader.displayImage(data.getProfileimgurl(), fragment.topNaviImage,
				fragment.imageOptions);

		fragment.artistName.setText(data.getName());
		fragment.artistTitle.setText(data.getTitle());

		// Color.parseColor takes forms such as "#RRGGBB" or "#AARRGGBB"; any other string throws
		// IllegalArgumentException here, before the dialog hide at the end is reached.
		int color = Color.parseColor(data.getTabcolor());
		fragment.artistName.setTextColor(color);

		// The child fragment manager nests the per-tab fragments under this fragment, and the tab
		// strip is bound only after the pager has its adapter, because the strip reads its tabs
		// from that adapter.
		ArtistGalleryViewPagerAdapter adapter = new ArtistGalleryViewPagerAdapter(
				fragment.getChildFragmentManager(), data);
		fragment.pager.setAdapter(adapter);
		fragment.tabStrip.setViewPager(fragment.pager);
		fragment.tabStrip.setDividerColor(color);
		fragment.tabStrip.setTextColor(color);
		fragment.tabStrip.setIndicatorColor(color);
		fragment.tabStrip.setIndicatorHeight(11);

		LoadingDialog.hideLoadingDialog();
	}

	public void handleFailure(GetArtistGalleryDao.ResponseData data) {
		LoadingDialog.hideLoadingDialog();
	}

	@Override
	public void onSuccess(CGResponse response) {
		// The cast assumes the worker hands back this ResponseData subtype; any other response
		// type throws ClassCastException.
		showGallery((GetArtistGalleryDao.ResponseData) response);
	}

	@Override
	public void onReturnFailed(CGResponse response) {
		handleFailure((GetArtistGalleryDao.ResponseData) response);
	}

	@Override
	public void onConnectionFailed(RetrofitError exception) {
		LoadingDialog.hideLoadingDialog();
	}
}
