/*
 * Handles the theme detail response for MelravanShopDetailFragment. On success it stores the
 * response in the fragment, fills the title, artist and profile image, attaches the button
 * listeners, and queues thumbnail loading for the first layout pass. Every outcome hides the
 * loading dialog that initView showed. The click and layout listeners reach the fragment through
 * this callback's fragment field.
 */
package com.melravan.planet.fragment.cogulshop;

import android.view.View;

import com.melravan.planet.api.dao.GetThemeDetailDao;
import com.melravan.planet.common.api.callback.CGWorkerCallback;
import com.melravan.planet.common.api.domain.CGResponse;
import com.melravan.planet.common.imageloader.config.ImageLoaderConfigurations;
import com.melravan.planet.common.widget.dialog.LoadingDialog;

import retrofit.RetrofitError;

class ThemeDetailCallback implements CGWorkerCallback {

    final MelravanShopDetailFragment fragment;

    ThemeDetailCallback(final MelravanShopDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(CGResponse result) {
        handleThemeDetail((GetThemeDetailDao.ResponseData) result);
    }

    @Override
    public void onReturnFailed(CGResponse error) {
        handleThemeFailure((GetThemeDetailDao.ResponseData) error);
    }

    @Override
    public void onConnectionFailed(RetrofitError error) {
        // Only the dialog is dismissed, so the screen stays without data or button listeners.
        LoadingDialog.hideLoadingDialog();
    }

    public void handleThemeDetail(GetThemeDetailDao.ResponseData data) {
        fragment.themeData = data;

        // The preview URLs arrive as one string separated by "#", so "a.jpg#b.jpg" gives two
        // thumbnails.
        String[] previewImageArray = data.getPreviewimgurl().split("#");

        // The profile image is shown and clickable only when profileimgview is exactly "1"; a null
        // value counts as not shown.
        if (data.getProfileimgview() != null && data.getProfileimgview().equals("1")) {
            fragment.imageLoader.displayImage(data.getProfileimgurl(), fragment.profileImage, ImageLoaderConfigurations.getCircleOptions());
            fragment.profileImage.setOnClickListener(new ProfileImageClickListener(this, data));
        } else {
            // INVISIBLE rather than GONE keeps the image's space, so the surrounding layout does
            // not shift.
            fragment.profileImage.setVisibility(View.INVISIBLE);
        }

        fragment.titleView.setText(data.getSubject());
        fragment.titleView.setOnClickListener(new ThemeTitleClickListener(this, data));

        fragment.artistView.setText(String.format("Artist. %s >", data.getName()));
        fragment.artistView.setOnClickListener(new ArtistNameClickListener(this, data));


        // The themeset button is shown only when the caller asked for it and the theme has a
        // non-empty package name. Otherwise its visibility is left as the layout defines it.
        if (fragment.showThemesetButton && data.getPackage_name() != null && !data.getPackage_name().isEmpty()) {
            fragment.themesetButton.setVisibility(View.VISIBLE);
            fragment.themesetButton.setOnClickListener(new ThemesetClickListener(this));
        }

        fragment.buyNowButton.setOnClickListener(new BuyNowClickListener(this, data));
        fragment.favoriteButton.setOnClickListener(new FavoriteClickListener(this));
        fragment.shareButton.setOnClickListener(new ShareClickListener(this));

        // Thumbnails wait for the container's layout so its measured width is known when the
        // images are sized.
        fragment.thumbnailContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ThumbnailLayoutListener(this, previewImageArray));

        // Hidden last, after every view and listener is set.
        LoadingDialog.hideLoadingDialog();
    }

    public void handleThemeFailure(GetThemeDetailDao.ResponseData data) {
        LoadingDialog.hideLoadingDialog();
    }

}
