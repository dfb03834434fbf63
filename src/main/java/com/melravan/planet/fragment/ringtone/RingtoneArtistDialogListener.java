package com.melravan.planet.fragment.ringtone;

import android.view.View;

import com.melravan.planet.api.dao.GetThemeDetailDao;
import com.melravan.planet.widget.dialog.inquery.ArtistDetailDialog;

/**
 * A title click shows the artist detail dialog with a translucent theme and no title bar, built
 * from the response kept when the views were bound.
 */
class RingtoneArtistDialogListener implements View.OnClickListener {
	/** 상세보기 콜백 */
	final RingtoneDetailCallback detailCallback;
	
	/** 테마 상세보기 데이터 */
	private final GetThemeDetailDao.ResponseData themeData;
	
	/**
	 * 타이틀 클릭 이벤트 초기화
	 * 
	 * @param themeDetailCallback
	 *            상세보기 콜백
	 * @param data
	 *            테마 상세보기 데이터
	 */
	RingtoneArtistDialogListener(RingtoneDetailCallback themeDetailCallback, GetThemeDetailDao.ResponseData data) {
		detailCallback = themeDetailCallback;
		themeData = data;
	}
	
	/**
	 * 아티스트 다이얼로그 호출
	 */
	@Override
	public void onClick(View v) {
		ArtistDetailDialog artistDetailDialog = new ArtistDetailDialog(detailCallback.detailFragment.getActivity(), android.R.style.Theme_Translucent_NoTitleBar, themeData);
		artistDetailDialog.show();
	}
}
