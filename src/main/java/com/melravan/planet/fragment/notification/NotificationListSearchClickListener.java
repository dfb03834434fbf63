/*
 * Opens a SearchDialog with the SearchDialog style. The confirm listener gets this listener so it
 * can reach the fragment's activity and category once the user confirms.
 */
package com.melravan.planet.fragment.notification;

import android.view.View;

import com.melravan.planet.R;
import com.melravan.planet.widget.dialog.search.SearchDialog;

class NotificationListSearchClickListener implements View.OnClickListener {
	
	final NotificationListFragment fragment;

	NotificationListSearchClickListener(NotificationListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		new SearchDialog(this.fragment.getActivity(), R.style.SearchDialog, new NotificationSearchConfirmListener(this)).show();
	}
	
}
