package com.melravan.planet.fragment.ringtone;

import android.view.View;

import com.melravan.planet.activity.MainActivity;

/**
 * Reads the package name from detailData at click time. The button is only made visible when that
 * name is non-empty. The host must be MainActivity.
 */
class RingtoneThemesetClickListener implements View.OnClickListener {
	/** 상세보기 콜백 */
	final RingtoneDetailCallback detailCallback;
	
	/**
	 * 테마셋 클릭 이벤트 초기화
	 * 
	 * @param themeDetailCallback
	 *            상세보기 콜백
	 */
	RingtoneThemesetClickListener(RingtoneDetailCallback themeDetailCallback) {
		detailCallback = themeDetailCallback;
	}

	/**
	 * 패기지 정보를 넘겨서 ThemesetDetailFragment로 이동
	 */
	@Override
	public void onClick(View v) {
		((MainActivity)detailCallback.detailFragment.getActivity()).showThemesetDetailFragment(detailCallback.detailFragment.detailData.getPackage_name());
	}
}
