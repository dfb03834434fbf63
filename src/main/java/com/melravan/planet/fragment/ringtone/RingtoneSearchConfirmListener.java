/*
 * Turns a confirmed search query into a search result screen by asking the hosting MainActivity to
 * show results for the list fragment's category. It passes the fixed value 2 along with the query.
 */
package com.melravan.planet.fragment.ringtone;

import com.melravan.planet.activity.MainActivity;
import com.melravan.planet.widget.dialog.search.SearchDialog;

class RingtoneSearchConfirmListener implements SearchDialog.OnSearchComfirmListner {
	/** 링톤 검색 클릭 */
	final RingtoneListSearchClickListener searchClick;

	/**
	 * 링톤 컨펌 셋팅
	 * 
	 * @param ringtoneListSearchClickListener
	 */
	RingtoneSearchConfirmListener(RingtoneListSearchClickListener ringtoneListSearchClickListener) {
		searchClick = ringtoneListSearchClickListener;
	}

	@Override
	public void onSearchConfirm(String query) {
		((MainActivity)searchClick.listFragment.getActivity()).showSearchResultFragment(searchClick.listFragment.category, 2, query);		
	}
}
