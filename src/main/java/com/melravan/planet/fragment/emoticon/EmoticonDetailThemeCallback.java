/*
 * Receives the theme detail response and binds it to the detail fragment's widgets, installing the
 * click listeners that need the response. Success, a returned failure and a connection failure all
 * hide the loading dialog that initView showed. Listeners are given this callback rather than the
 * fragment, and they reach the fragment's fields through it.
 */
package com.melravan.planet.fragment.emoticon;

import android.view.View;

import com.melravan.planet.api.dao.GetThemeDetailDao;
import com.melravan.planet.common.api.callback.CGWorkerCallback;
import com.melravan.planet.common.api.domain.CGResponse;
import com.melravan.planet.common.imageloader.config.ImageLoaderConfigurations;
import com.melravan.planet.common.widget.dialog.LoadingDialog;
import com.nostra13.universalimageloader.core.ImageLoader;

import retrofit.RetrofitError;

class EmoticonDetailThemeCallback implements CGWorkerCallback {

    final EmoticonDetailFragment fragment;

    EmoticonDetailThemeCallback(EmoticonDetailFragment fragment) {
        this.fragment = fragment;
    }

    public void bindDetail(final GetThemeDetailDao.ResponseData responseData) {
        fragment.responseData = responseData;
        // Preview image URLs arrive as one '#'-separated string, so "a.png#b.png" yields two
        // entries. They are applied on the thumbnail layout's next global layout rather than
        // immediately.
        final String[] previewSplit = responseData.getPreviewimgurl().split("#");
        fragment.thumbnailsLayout.getViewTreeObserver().addOnGlobalLayoutListener(new EmoticonPreviewLayoutListener(this, previewSplit));
        // The profile image is shown and made tappable only when the flag equals "1". Any other
        // value, including null, hides it while keeping its space.
        if(responseData.getProfileimgview() != null && responseData.getProfileimgview().equals("1")) {
            ImageLoader.getInstance().displayImage(responseData.getProfileimgurl(), fragment.profileImageView, ImageLoaderConfigurations.getCircleOptions());
            fragment.profileImageView.setOnClickListener(new EmoticonDesignerClickListener(this, responseData));
        } else {
            fragment.profileImageView.setVisibility(View.INVISIBLE);
        }
        fragment.titleView.setText(responseData.getSubject());
        fragment.titleView.setOnClickListener(new EmoticonSubjectClickListener(this, responseData));
        fragment.nameView.setText(String.format("Artist. %s >", responseData.getName()));
        fragment.nameView.setOnClickListener(new EmoticonArtistClickListener(this, responseData));
        // The theme-set button becomes visible only when the caller asked for it and the response
        // has a non-empty package name; otherwise its visibility stays as the layout set it.
        if(fragment.showThemesetButton && responseData.getPackage_name() != null && !responseData.getPackage_name().isEmpty()) {
            fragment.themesetButton.setVisibility(View.VISIBLE);
            fragment.themesetButton.setOnClickListener(new EmoticonThemesetClickListener(this));
        }
        fragment.downloadButton.setOnClickListener(new EmoticonLinkClickListener(this));
        fragment.favoriteButton.setOnClickListener(new EmoticonFavoriteClickListener(this));
        fragment.shareButton.setOnClickListener(new EmoticonShareClickListener(this));
        LoadingDialog.hideLoadingDialog();
    }

    public void onDetailFailed(GetThemeDetailDao.ResponseData responseData) {
        LoadingDialog.hideLoadingDialog();
    }

    @Override
    public void onConnectionFailed(RetrofitError retrofitError) {
        LoadingDialog.hideLoadingDialog();
    }

    @Override
    public void onReturnFailed(CGResponse cgResponse) {
        onDetailFailed((GetThemeDetailDao.ResponseData) cgResponse);
    }

    @Override
    public void onSuccess(CGResponse cgResponse) {
        bindDetail((GetThemeDetailDao.ResponseData) cgResponse);
    }

}
