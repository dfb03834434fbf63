/*
 * Toggles the main activity's sliding menu when the ringtone list menu button is tapped; the cast
 * requires the fragment to be hosted by MainActivity.
 */
package com.melravan.planet.fragment.ringtone;

import android.view.View;

import com.melravan.planet.activity.MainActivity;

class RingtoneListMenuClickListener implements View.OnClickListener {
	/** 리스트 프래그먼트 */
	final RingtoneListFragment listFragment;
	
	/**
	 * 메뉴 이벤트로 초기화
	 * 
	 * @param ringtoneListFragment
	 */
	RingtoneListMenuClickListener(RingtoneListFragment ringtoneListFragment) {
		listFragment = ringtoneListFragment;
	}
	
	@Override
	public void onClick(View v) {
		((MainActivity)listFragment.getActivity()).getSlidingMenu().toggle();
	}
}
