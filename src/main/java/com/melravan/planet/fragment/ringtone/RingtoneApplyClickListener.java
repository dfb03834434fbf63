/*
 * Opens the ringtone apply dialog when the detail download button is tapped. The dialog is stored
 * on the detail fragment so that the dialog listener created here can later dismiss it through
 * this object.
 */
package com.melravan.planet.fragment.ringtone;

import android.view.View;

import com.melravan.planet.api.dao.GetThemeDetailDao;
import com.melravan.planet.widget.dialog.DirectApplyDialog;

class RingtoneApplyClickListener implements View.OnClickListener {
	/** 상세보기 콜백 */
	final RingtoneDetailCallback detailCallback;
	
	/** 테마 상세보기 데이터 */
	private final GetThemeDetailDao.ResponseData themeData;
	
	/**
	 * 다운로드 클릭 이벤트 초기화
	 * @param ringtoneDetailCallback
	 * @param data
	 */
	RingtoneApplyClickListener(RingtoneDetailCallback ringtoneDetailCallback, GetThemeDetailDao.ResponseData data) {
		detailCallback = ringtoneDetailCallback;
		themeData = data;
	}

	/**
	 * 적용 다이얼로그 표시
	 */
	@Override
	public void onClick(View v) {
		// Each click builds a new dialog and overwrites the fragment's applyDialog reference with
		// it.
		detailCallback.detailFragment.applyDialog = new DirectApplyDialog(detailCallback.detailFragment.getActivity(), "ringtone", new RingtoneApplyDialogListener(this, themeData));
		detailCallback.detailFragment.applyDialog.show();
	}
}
