/*
 * Search confirm handler that passes the entered word to MainActivity.showSearchResultFragment
 * with "package" and 3, the category string the list screen requests and the list type used for
 * tagged category pages.
 */
package com.melravan.planet.fragment.themeset;

import com.melravan.planet.activity.MainActivity;
import com.melravan.planet.widget.dialog.search.SearchDialog;

class ThemesetListSearchConfirmListener implements SearchDialog.OnSearchComfirmListner {
	final ThemesetListSearchClickListener searchClickListener;

	ThemesetListSearchConfirmListener(ThemesetListSearchClickListener searchClickListener) {
		this.searchClickListener = searchClickListener;
	}

	@Override
	public void onSearchConfirm(String word) {
		MainActivity mainActivity = (MainActivity) searchClickListener.fragment.getActivity();
		mainActivity.showSearchResultFragment("package", 3, word);
	}

}
