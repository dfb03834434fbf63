package com.melravan.planet.fragment.ringtone;

import android.content.Intent;
import android.view.View;

import com.melravan.planet.R;
import com.melravan.planet.api.dao.SaveShareCountDao;
import com.melravan.planet.util.common.CommonUtil;

/**
 * Opens the system share chooser with the ringtone's share text and records a share count.
 */
class RingtoneShareClickListener implements View.OnClickListener {
	/** 상세보기 콜백 */
	final RingtoneDetailCallback detailCallback;

	/**
	 * 공유 클릭 이벤트 초기화
	 * 
	 * @param ringtoneDetailCallback 객체
	 */
	RingtoneShareClickListener(RingtoneDetailCallback ringtoneDetailCallback) {
		detailCallback = ringtoneDetailCallback;
	}

	@Override
	public void onClick(View v) {
		Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("text/plain");
		share.putExtra(Intent.EXTRA_TEXT, CommonUtil.getShareUrls(detailCallback.detailFragment.getActivity(), "ringtone",
				detailCallback.detailFragment.detailData.getSubject(), new RingtoneSharePayloadMap(this)));

		/* 공유 횟수 */
		SaveShareCountDao.callDownloadHit("ringtone", detailCallback.detailFragment.themeNo);

		detailCallback.detailFragment.startActivity(Intent.createChooser(share, detailCallback.detailFragment.getActivity().getString(R.string.message_share)));
	}
}
