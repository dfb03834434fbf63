/*
 * Opens the search dialog from the ringtone list and gives it a confirm listener that holds this
 * object. Through it, the entered query reaches the list fragment's category and its activity.
 */
package com.melravan.planet.fragment.ringtone;

import android.view.View;

import com.melravan.planet.R;
import com.melravan.planet.widget.dialog.search.SearchDialog;

class RingtoneListSearchClickListener implements View.OnClickListener {
	/** 리스트 프래그먼트 */
	final RingtoneListFragment listFragment;
	
	/**
	 * 서치 이벤트로 초기화
	 * 
	 * @param ringtoneListFragment
	 */
	RingtoneListSearchClickListener(RingtoneListFragment ringtoneListFragment) {
		listFragment = ringtoneListFragment;
	}
	
	@Override
	public void onClick(View v) {
		SearchDialog dialog = new SearchDialog(listFragment.getActivity(), R.style.SearchDialog, new RingtoneSearchConfirmListener(this));
		dialog.show();
	}
}
