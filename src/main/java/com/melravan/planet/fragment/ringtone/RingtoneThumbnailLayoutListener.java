/*
 * Starts loading the video thumbnail once the thumbnail view has been laid out, then unregisters
 * itself so only one load starts per registration. The loading listener it creates gets this
 * object so it can reach the fragment's views.
 */
package com.melravan.planet.fragment.ringtone;

import android.view.ViewTreeObserver;

import com.melravan.planet.api.dao.GetThemeDetailDao;
import com.melravan.planet.common.imageloader.config.ImageLoaderConfigurations;
import com.melravan.planet.util.common.CommonUtil;

class RingtoneThumbnailLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	/** 상세보기 CallBack */
	final RingtoneDetailCallback detailCallback;
	
	/** 테마 상세보기 데이터 */
	private final GetThemeDetailDao.ResponseData themeData;

	/**
	 * 썸네일 이미지를 세팅
	 * 
	 * @param ringtoneDetailCallback
	 *            상세보기 콜백
	 * @param data
	 *            테마 상세보기 데이터
	 */
	RingtoneThumbnailLayoutListener(RingtoneDetailCallback ringtoneDetailCallback, GetThemeDetailDao.ResponseData data) {
		detailCallback = ringtoneDetailCallback;
		themeData = data;
	}

	/**
	 * 썸네일 이미지를 로딩한다.
	 */
	@Override
	public void onGlobalLayout() {
		// Uses the default cache options; the loading listener scales the result to the screen
		// width.
		detailCallback.detailFragment.imageLoader.loadImage(themeData.getYoutubethumbnailurl(), ImageLoaderConfigurations.getDefaultCacheOptions(), new RingtoneThumbnailLoadingListener(this));
		// Without this removal, every later layout pass would start another load.
		CommonUtil.removeOnGlobalLayoutListener(detailCallback.detailFragment.thumbnailView, this);
	}
}
