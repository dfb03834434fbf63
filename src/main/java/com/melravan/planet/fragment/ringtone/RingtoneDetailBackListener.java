/*
 * Back button handler for the ringtone detail screen; it pops the top entry of the detail
 * fragment's back stack.
 */
package com.melravan.planet.fragment.ringtone;

import android.view.View;

class RingtoneDetailBackListener implements View.OnClickListener {
	/** 상세보기 컨텍스트 */
	final RingtoneDetailFragment detailFragment;

	/**
	 * 상세보기 컨텍스트를 설정한다.
	 * 
	 * @param ringtoneDetailFragment 상세보기 컨텍스트
	 */
	RingtoneDetailBackListener(RingtoneDetailFragment ringtoneDetailFragment) {
		detailFragment = ringtoneDetailFragment;
	}

	@Override
	public void onClick(View v) {
		detailFragment.getFragmentManager().popBackStack();
	}
}
