package com.melravan.planet.fragment.ringtone;

import android.view.View;

import com.melravan.planet.api.dao.GetThemeDetailDao;
import com.melravan.planet.widget.dialog.inquery.ArtistDetailDialog;

/**
 * A name click does the same as a title click. It opens the artist dialog for the response kept
 * when the views were bound.
 */
class RingtoneArtistNameClickListener implements View.OnClickListener {
	/** 상세보기 콜백 */
	final RingtoneDetailCallback detailCallback;
	
	/** 테마 상세보기 데이터 */
	private final GetThemeDetailDao.ResponseData themeData;
	
	/**
	 * 이름 클릭 이벤트 초기화
	 * 
	 * @param themeDetailCallback
	 *            상세보기 콜백
	 * @param data
	 *            테마 상세보기 데이터
	 */
	RingtoneArtistNameClickListener(RingtoneDetailCallback themeDetailCallback, GetThemeDetailDao.ResponseData data) {
		detailCallback = themeDetailCallback;
		themeData = data;
	}
	
	/**
	 * 아티스트 다이얼로그 호출
	 */
	@Override
	public void onClick(View v) {
		// The fragment's activity is the dialog's context, so this only works while the fragment
		// is attached.
		ArtistDetailDialog artistDetailDialog = new ArtistDetailDialog(detailCallback.detailFragment.getActivity(), android.R.style.Theme_Translucent_NoTitleBar, themeData);
		artistDetailDialog.show();
	}
}
