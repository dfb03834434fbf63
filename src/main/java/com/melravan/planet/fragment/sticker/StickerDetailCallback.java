/*
 * Receives the result of the theme-detail request and fills the detail fragment's views with it.
 * On success the response is cast to the theme detail type and stored on the fragment. The image
 * load is posted onto the theme image view, the texts are set, and a listener is attached to each
 * button. The success path and both failure paths hide the loading dialog that the fragment's
 * initView showed before the request.
 */
package com.melravan.planet.fragment.sticker;

import android.view.View;

import com.melravan.planet.api.dao.GetThemeDetailDao;
import com.melravan.planet.common.api.callback.CGWorkerCallback;
import com.melravan.planet.common.api.domain.CGResponse;
import com.melravan.planet.common.imageloader.config.ImageLoaderConfigurations;
import com.melravan.planet.common.widget.dialog.LoadingDialog;

import retrofit.RetrofitError;

class StickerDetailCallback implements CGWorkerCallback {
	final StickerDetailFragment fragment;

	StickerDetailCallback(StickerDetailFragment fragment) {
		this.fragment = fragment;
	}

	public void showThemeDetail(final GetThemeDetailDao.ResponseData themeData) {
		// Stored first because the download, favorite and themeset listeners read
		// fragment.themeDetail rather than their own copy.
		fragment.themeDetail = themeData;

		// load image
		fragment.themeImageView
				.post(new StickerDetailImageLoadRunnable(this, themeData));

		// set profile
		if (themeData.getProfileimgview() != null
				&& themeData.getProfileimgview().equals("1")) {
			// The profile image is shown only when getProfileimgview is exactly "1". A null or any
			// other value hides it with INVISIBLE, which keeps its layout space, and leaves it
			// without a click listener.
			fragment.imageLoader.displayImage(themeData.getProfileimgurl(),
					fragment.profileImageView,
					ImageLoaderConfigurations.getCircleOptions());
			fragment.profileImageView
					.setOnClickListener(new StickerDetailArtistGalleryClickListener(
							this, themeData));
		} else {
			fragment.profileImageView.setVisibility(View.INVISIBLE);
		}
		// set title
		fragment.titleView.setText(themeData.getSubject());
		fragment.titleView
				.setOnClickListener(new StickerDetailTitleClickListener(this,
						themeData));

		// set designer name
		fragment.artistNameView.setText(String.format("Artist. %s >",
				themeData.getName()));
		fragment.artistNameView
				.setOnClickListener(new StickerDetailArtistNameClickListener(
						this, themeData));

		// set button
		if (fragment.showThemesetButton && themeData.getPackage_name() != null
				&& !themeData.getPackage_name().isEmpty()) {
			// Shown only when the fragment was created with showThemesetButton and the theme has a
			// non-empty package name; otherwise the button keeps the visibility from the layout.
			fragment.themesetButton.setVisibility(View.VISIBLE);
			fragment.themesetButton
					.setOnClickListener(new StickerDetailThemesetClickListener(
							this));
		}

		fragment.downloadButton
				.setOnClickListener(new StickerDetailDownloadClickListener(
						this, themeData));
		fragment.favoriteButton
				.setOnClickListener(new StickerDetailFavoriteClickListener(
						this));
		fragment.shareButton
				.setOnClickListener(new StickerDetailShareClickListener(this));

		LoadingDialog.hideLoadingDialog();
	}

	/**
	 * Failure paths only dismiss the loading dialog. No button gets a listener, so taps on them do
	 * nothing.
	 */
	public void handleFailure(final GetThemeDetailDao.ResponseData themeData) {
		LoadingDialog.hideLoadingDialog();
	}

	@Override
	public void onConnectionFailed(RetrofitError e) {
		LoadingDialog.hideLoadingDialog();

	}

	@Override
	public void onReturnFailed(CGResponse response) {
		// The cast requires the failure response to be a GetThemeDetailDao.ResponseData, or it
		// throws ClassCastException.
		handleFailure((GetThemeDetailDao.ResponseData) response);
	}

	@Override
	public void onSuccess(CGResponse result) {
		showThemeDetail((GetThemeDetailDao.ResponseData) result);
	}
}
