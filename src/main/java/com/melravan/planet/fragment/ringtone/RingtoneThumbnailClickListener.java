package com.melravan.planet.fragment.ringtone;

import android.view.View;

import com.melravan.planet.util.common.CommonUtil;

/**
 * Opens the ringtone's YouTube link when its thumbnail (with the play overlay) is tapped.
 */
class RingtoneThumbnailClickListener implements View.OnClickListener {
	/** 상세보기 콜백 */
	final RingtoneDetailCallback detailCallback;

	/**
	 * 썸네일 클릭 이벤트 초기화
	 * 
	 * @param ringtoneDetailCallback 객체
	 */
	RingtoneThumbnailClickListener(RingtoneDetailCallback ringtoneDetailCallback) {
		detailCallback = ringtoneDetailCallback;
	}

	@Override
	public void onClick(View v) {
		CommonUtil.moveUrl(detailCallback.detailFragment.getActivity(), detailCallback.detailFragment.detailData.getYoutubelinkurl());
	}
}
