/*
 * Receives the result of the ringtone detail request that the detail fragment starts, and fills
 * the fragment's views from it. On success it stores the response as the fragment's detailData. It
 * then binds text, images and click listeners, each of which keeps this callback to reach the
 * fragment. The success path, the return failure and the connection failure each end by hiding the
 * loading dialog that the fragment showed before the request.
 */
package com.melravan.planet.fragment.ringtone;

import android.view.View;

import com.melravan.planet.api.dao.GetThemeDetailDao;
import com.melravan.planet.common.api.callback.CGWorkerCallback;
import com.melravan.planet.common.api.domain.CGResponse;
import com.melravan.planet.common.imageloader.config.ImageLoaderConfigurations;
import com.melravan.planet.common.widget.dialog.LoadingDialog;

import retrofit.RetrofitError;

class RingtoneDetailCallback implements CGWorkerCallback {
	/** 상세보기 컨텍스트 */
	final RingtoneDetailFragment detailFragment;

	/**
	 * 상세보기 컨텍스트를 설정한다.
	 * 
	 * @param ringtoneDetailFragment 상세보기 컨텍스트
	 */
	RingtoneDetailCallback(RingtoneDetailFragment ringtoneDetailFragment) {
		detailFragment = ringtoneDetailFragment;
	}

	/**
	 * detailData is assigned first because the favorite and themeset listeners read it from the
	 * fragment at click time rather than from response.
	 */
	public void handleSuccess(final GetThemeDetailDao.ResponseData response) {
		/* 전역 변수에 할당 */
		detailFragment.detailData = response;
		
		/* 썸네일 */
		detailFragment.thumbnailView.getViewTreeObserver().addOnGlobalLayoutListener(new RingtoneThumbnailLayoutListener(this, response));
		detailFragment.thumbnailView.setOnClickListener(new RingtoneThumbnailClickListener(this));
		
		/* 프로필 이미지 */
		if(response.getProfileimgview() != null && response.getProfileimgview().equals("1")) {
			/* 프로필 이미지 설정 */
			detailFragment.imageLoader.displayImage(response.getProfileimgurl(), detailFragment.profileImageView, ImageLoaderConfigurations.getCircleOptions());
			detailFragment.profileImageView.setOnClickListener(new RingtoneDesignerClickListener(this, response));
		} 
		else {
			detailFragment.profileImageView.setVisibility(View.INVISIBLE);
		}

		/* 타이틀 */
		detailFragment.titleView.setText(response.getSubject());
		detailFragment.titleView.setOnClickListener(new RingtoneArtistDialogListener(this, response));
		
		/* 이름 */
		detailFragment.nameView.setText(String.format("Artist. %s >", response.getName()));
		detailFragment.nameView.setOnClickListener(new RingtoneArtistNameClickListener(this, response));
		
		/* 테마셋 버튼 */
		if(detailFragment.showThemesetButton && (response.getPackage_name() != null && !response.getPackage_name().isEmpty())) {
			detailFragment.themesetButton.setVisibility(View.VISIBLE);
			detailFragment.themesetButton.setOnClickListener(new RingtoneThemesetClickListener(this));
		}
		
		/* 다운로드 */
		detailFragment.downloadButton.setOnClickListener(new RingtoneApplyClickListener(this, response));
		
		/* 즐겨찾기 */
		detailFragment.favoriteButton.setOnClickListener(new RingtoneFavoriteClickListener(this));
		
		/* 공유 */
		detailFragment.shareButton.setOnClickListener(new RingtoneShareClickListener(this));
		detailFragment.youtubeMentView.setText(response.getMent());

		/* 대기 다이얼로그 보임 끔 */
		LoadingDialog.hideLoadingDialog();
	}

	public void handleFailure(final GetThemeDetailDao.ResponseData response) {
		/* 대기 다이얼로그 보임 끔 */
		LoadingDialog.hideLoadingDialog();
	}

	@Override
	public void onConnectionFailed(RetrofitError ex) {
		/* 대기 다이얼로그 보임 끔 */
		LoadingDialog.hideLoadingDialog();
	}

	@Override
	public void onReturnFailed(CGResponse response) {
		// The cast assumes the request returns the detail response type; any other type throws
		// ClassCastException.
		handleFailure((GetThemeDetailDao.ResponseData) response);
	}

	@Override
	public void onSuccess(CGResponse response) {
		handleSuccess((GetThemeDetailDao.ResponseData) response);
	}
}
