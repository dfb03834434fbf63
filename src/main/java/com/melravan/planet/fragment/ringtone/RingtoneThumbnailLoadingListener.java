/*
 * Scales a loaded thumbnail to the full screen width, keeps its aspect ratio, and shows it with
 * the play overlay. The computed size is stored on the detail fragment and applied to both the
 * bitmap and the view's layout params. Cancel, failure and start are ignored, so on failure the
 * image view is left untouched and the play layout is not made visible.
 */
package com.melravan.planet.fragment.ringtone;

import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RelativeLayout;

import com.melravan.planet.activity.MainActivity;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class RingtoneThumbnailLoadingListener implements ImageLoadingListener {
	/** 썸네일 콜백 */
	final RingtoneThumbnailLayoutListener layoutListener;

	/**
	 * 썸네일 콘텍스트를 설정한다.
	 * 
	 * @param ringtoneThumnailLayoutListener
	 *            썸네일 콘텍스트
	 */
	RingtoneThumbnailLoadingListener(RingtoneThumbnailLayoutListener ringtoneThumnailLayoutListener) {
		layoutListener = ringtoneThumnailLayoutListener;
	}

	/**
	 * 이미지 로딩이 캔슬되었을때
	 */
	@Override
	public void onLoadingCancelled(String url, View view) { }

	/**
	 * 이미지 로딩이 끝난 후에
	 * 
	 * @param url 이미지 주소
	 * @param view 이미지 뷰
	 * @param loadedImage 핸들링할 비트맵
	 */
	@Override
	public void onLoadingComplete(String url, View view, Bitmap loadedImage) {
		/* 가로 세로 구하기 */
		final int imageWidth = loadedImage.getWidth();
		final int imageHeight = loadedImage.getHeight();
		
		DisplayMetrics displayMetrics = new DisplayMetrics();
		
		// Returns early when the fragment is no longer attached, since the image can arrive after
		// the screen has been left.
		if(layoutListener.detailCallback.detailFragment.getActivity() == null || 
			((MainActivity)layoutListener.detailCallback.detailFragment.getActivity()).getWindowManager() == null) return;
		
		layoutListener.detailCallback.detailFragment.getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		
		layoutListener.detailCallback.detailFragment.thumbnailWidth = displayMetrics.widthPixels;
		// The height keeps the image's ratio: a 480x360 image on a 1080-pixel-wide screen gives
		// 360 * (1080/480) = 810.
		layoutListener.detailCallback.detailFragment.thumbnailHeight = (int) (imageHeight * ((double)layoutListener.detailCallback.detailFragment.thumbnailWidth/(double)imageWidth));
		
		/* 이미지 설정 */
		Bitmap bitmap = Bitmap.createScaledBitmap(loadedImage, layoutListener.detailCallback.detailFragment.thumbnailWidth, layoutListener.detailCallback.detailFragment.thumbnailHeight, false);
		
		layoutListener.detailCallback.detailFragment.thumbnailView.setImageBitmap(bitmap);	
		// These are RelativeLayout params, so the thumbnail's parent must be a RelativeLayout for
		// them to apply.
		layoutListener.detailCallback.detailFragment.thumbnailView.setLayoutParams(new RelativeLayout.LayoutParams(layoutListener.detailCallback.detailFragment.thumbnailWidth, layoutListener.detailCallback.detailFragment.thumbnailHeight));
		// The play overlay appears only after a successful load.
		layoutListener.detailCallback.detailFragment.playLayout.setVisibility(View.VISIBLE);
	}

	/**
	 * 이미지 로딩이 실패시
	 */
	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) { }

	/**
	 * 이미지 로딩이 시작될떄
	 */
	@Override
	public void onLoadingStarted(String url, View view) { }
}
