/*
 * Forwards a confirmed search keyword to the hosting MainActivity, which shows search results for
 * the list fragment's category with the fixed value 1. The fragment is reached through the parent
 * SearchClickListener.
 */
package com.melravan.planet.fragment.background;

import com.melravan.planet.activity.MainActivity;
import com.melravan.planet.widget.dialog.search.SearchDialog;

class SearchConfirmListener implements SearchDialog.OnSearchComfirmListner {
	final SearchClickListener parent;

	SearchConfirmListener(SearchClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onSearchConfirm(String keyWord) {
		((MainActivity) parent.fragment.getActivity()).showSearchResultFragment(parent.fragment.category, 1, keyWord);
	}
}
