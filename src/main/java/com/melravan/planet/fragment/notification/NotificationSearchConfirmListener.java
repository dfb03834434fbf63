/*
 * On confirm, asks the main activity to show search results for the keyword. It passes the list
 * fragment's category, reached through the click listener's fragment field, and the fixed value 1.
 */
package com.melravan.planet.fragment.notification;

import com.melravan.planet.activity.MainActivity;
import com.melravan.planet.widget.dialog.search.SearchDialog;

class NotificationSearchConfirmListener implements SearchDialog.OnSearchComfirmListner {
	
	final NotificationListSearchClickListener parent;

	NotificationSearchConfirmListener(NotificationListSearchClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onSearchConfirm(String searchKeyword) {
		((MainActivity) this.parent.fragment.getActivity()).showSearchResultFragment(this.parent.fragment.category, 1, searchKeyword);
	}
}
