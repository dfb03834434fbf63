package com.melravan.planet.fragment.ringtone;

import android.view.View;

import com.melravan.planet.activity.MainActivity;
import com.melravan.planet.api.dao.GetThemeDetailDao;

/**
 * Opens the artist gallery for the response's designer. The host activity must be MainActivity, or
 * the cast fails.
 */
class RingtoneDesignerClickListener implements View.OnClickListener {
	/** 상세보기 콜백 */
	final RingtoneDetailCallback detailCallback;
	
	/** 테마 상세보기 데이터 */
	private final GetThemeDetailDao.ResponseData themeData;

	/**
	 * 프로필 이미지 클릭 이벤트 초기화
	 * 
	 * @param themeDetailCallback
	 *            상세보기 콜백
	 * @param data
	 *            테마 상세보기 데이터
	 */
	RingtoneDesignerClickListener(RingtoneDetailCallback themeDetailCallback, GetThemeDetailDao.ResponseData data) {
		detailCallback = themeDetailCallback;
		themeData = data;
	}
	
	/**
	 * 아티스트 갤러리로 이동
	 */
	@Override
	public void onClick(View v) {
		((MainActivity)detailCallback.detailFragment.getActivity()).showAritstAgalleryFragment(themeData.getDesigner());
	}
}
