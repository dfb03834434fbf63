/*
 * Fills the GIF profile detail screen from a theme-detail response: onSuccess casts the response
 * and onDetailLoaded stores it on the fragment, sets the header texts and profile image, and wires
 * each button to a listener that holds this callback. With a two-part '#'-separated preview URL,
 * it loads the second part as a bitmap and hands the first to ProfileImageLoadingListener for the
 * GIF download. Both failure callbacks and each normal return of onDetailLoaded hide the loading
 * dialog.
 */
package com.melravan.planet.fragment.theme;

import android.view.View;

import com.melravan.planet.api.dao.GetThemeDetailDao;
import com.melravan.planet.common.api.callback.CGWorkerCallback;
import com.melravan.planet.common.api.domain.CGResponse;
import com.melravan.planet.common.imageloader.config.ImageLoaderConfigurations;
import com.melravan.planet.common.widget.dialog.LoadingDialog;

import retrofit.RetrofitError;

class KakaoProfileGifDetailCallback implements CGWorkerCallback{
	final KakaoProfileGifThemeDetailFragment fragment;

	KakaoProfileGifDetailCallback(KakaoProfileGifThemeDetailFragment fragment) {
		this.fragment = fragment;
	}

	public void onDetailLoaded(GetThemeDetailDao.ResponseData data) {
		// Set first, because listeners built below read fragment.themeDetail when they are tapped.
		fragment.themeDetail = data;

		if (data.getProfileimgview() != null && data.getProfileimgview().equals("1")) {
            // Only the exact string "1" shows the image; null or any other value makes it
            // INVISIBLE, so it still takes its space.
            fragment.imageLoader.displayImage(data.getProfileimgurl(), fragment.artistProfileImage, ImageLoaderConfigurations.getCircleOptions());
            fragment.artistProfileImage.setOnClickListener(new ArtistGalleryClickListener(this, data));
        } else {
			fragment.artistProfileImage.setVisibility(View.INVISIBLE);
		}

		//테마제목
		fragment.subjectText.setText(data.getSubject());
		fragment.subjectText.setOnClickListener(new SubjectDetailClickListener(this, data));
		//아티스트 페이지로 이동의 상세설명 팝업

		fragment.artistNameText.setText(String.format("Artist. %s >", data.getName()));//아티스트 이름 표시
		fragment.artistNameText.setOnClickListener(new ArtistLabelDetailClickListener(this, data));
		//아티스트 레이블을 클릭해서 상세팝업을 관련된 팝업을 호출

		if (fragment.showThemesetLink && data.getPackage_name() != null && !data.getPackage_name().isEmpty()) {
			// Shown only when the fragment permits the link and the package name is non-empty;
			// otherwise the button's visibility is left unchanged.
			fragment.themesetButton.setVisibility(View.VISIBLE);
			fragment.themesetButton.setOnClickListener(new ThemesetPackageClickListener(this));//테마팩 페이지 이동
		}

		//다운로드
		fragment.downloadButton.setOnClickListener(new ThemeDownloadClickListener(this, data));
		//즐겨찾기
		fragment.favoriteButton.setOnClickListener(new ThemeFavoriteClickListener(this));
		//공유하기
		fragment.shareButton.setOnClickListener(new ThemeShareClickListener(this));

		//테마 미리보기
		//images
		if (fragment.themeDetail.getPreviewimgurl() != null) {
			System.out.println(fragment.themeDetail.getPreviewimgurl());
			// Example: "a.png#b.png" gives overlayImageUrl "a.png", downloaded later as the GIF,
			// and "b.png", loaded now as the base image; a URL without '#' yields one element and
			// returns early after hiding the dialog.
			String[] previewImages = fragment.themeDetail.getPreviewimgurl().split("#");
			if (previewImages.length < 2) {
				System.out.println("not found images");
				LoadingDialog.hideLoadingDialog();
				return;
			}
			String overlayImageUrl = previewImages[0];
			String imageUrl2 = previewImages[1];

			fragment.imageLoader.loadImage(imageUrl2, new ProfileImageLoadingListener(this, overlayImageUrl));
		}

        LoadingDialog.hideLoadingDialog();
	}

	public void onDetailFailed(GetThemeDetailDao.ResponseData data) {
		//TODO error message
		LoadingDialog.hideLoadingDialog();
	}

	@Override
	public void onConnectionFailed(RetrofitError e) {
        LoadingDialog.hideLoadingDialog();
		//TODO error message
	}

	@Override
	public void onReturnFailed(CGResponse response) {
		onDetailFailed((GetThemeDetailDao.ResponseData) response);
	}

	@Override
	public void onSuccess(CGResponse response) {
		onDetailLoaded((GetThemeDetailDao.ResponseData) response);
	}
}
