/*
 * Fills ThemeDetailFragment from a theme-detail response: onSuccess casts the response and
 * onDetailLoaded stores it, sets the header texts and profile image, and wires each button to a
 * listener that keeps this callback to reach the fragment. The '#'-separated preview URLs go to a
 * layout listener on the thumbnails area. Both failure callbacks and onDetailLoaded end by hiding
 * the loading dialog.
 */
package com.melravan.planet.fragment.theme;

import android.view.View;

import com.melravan.planet.api.dao.GetThemeDetailDao;
import com.melravan.planet.common.api.callback.CGWorkerCallback;
import com.melravan.planet.common.api.domain.CGResponse;
import com.melravan.planet.common.imageloader.config.ImageLoaderConfigurations;
import com.melravan.planet.common.widget.dialog.LoadingDialog;

import retrofit.RetrofitError;

class ThemeDetailCallback implements CGWorkerCallback {
    final ThemeDetailFragment fragment;

    ThemeDetailCallback(ThemeDetailFragment fragment) {
        this.fragment = fragment;
    }

    public void onDetailLoaded(GetThemeDetailDao.ResponseData data) {
        // Stored before the listeners are built, since some of them read fragment.themeDetail when
        // tapped.
        fragment.themeDetail = data;
        String previewUrl = fragment.themeDetail.getPreviewimgurl();
        // Every '#'-separated part is kept, e.g. "a.png#b.png#c.png" gives three entries; the
        // array goes to ImageListLayoutListener, registered on thumbnailsLayout's view tree
        // observer so it is called on global layout passes, after the layout has been measured.
        String[] images = previewUrl.split("#");

        //프로파일 이미지에 대한 정보
        if (data.getProfileimgview() != null && data.getProfileimgview().equals("1")) {
            // Only the exact string "1" shows the profile image; null or any other value makes it
            // INVISIBLE, so it still takes space.
            fragment.imageLoader.displayImage(data.getProfileimgurl(), fragment.artistProfileImage, ImageLoaderConfigurations.getCircleOptions());
            fragment.artistProfileImage.setOnClickListener(new ThemeDetailGalleryClickListener(this, data));
        } else {
            fragment.artistProfileImage.setVisibility(View.INVISIBLE);
        }

        //테마제목
        fragment.subjectText.setText(data.getSubject());
        fragment.subjectText.setOnClickListener(new ThemeDetailSubjectClickListener(this, data));
        //아티스트 페이지로 이동의 상세설명 팝업

        fragment.artistNameText.setText(String.format("Artist. %s >", data.getName()));//아티스트 이름 표시
        fragment.artistNameText.setOnClickListener(new ThemeDetailArtistClickListener(this, data));
        //아티스트 레이블을 클릭해서 상세팝업을 관련된 팝업을 호출

        if (fragment.showThemesetLink && data.getPackage_name() != null && !data.getPackage_name().isEmpty()) {
            // Shown only when the fragment permits the link and a non-empty package name exists;
            // otherwise visibility stays as it was.
            fragment.themesetButton.setVisibility(View.VISIBLE);
            fragment.themesetButton.setOnClickListener(new ThemeDetailPackageClickListener(this));//테마팩 페이지 이동
        }

        //다운로드
        fragment.downloadButton.setOnClickListener(new DownloadClickListener(this, data));
        //즐겨찾기
        fragment.favoriteButton.setOnClickListener(new FavoriteClickListener(this));
        //공유하기
        fragment.shareButton.setOnClickListener(new ShareClickListener(this));

        //테마 미리보기
        //images
        fragment.thumbnailsLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ImageListLayoutListener(this, images));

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
