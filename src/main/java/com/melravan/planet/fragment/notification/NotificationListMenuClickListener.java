/*
 * Toggles the main activity's sliding menu when the list's menu button is clicked. The fragment's
 * activity must be a MainActivity or the cast throws.
 */
package com.melravan.planet.fragment.notification;

import android.view.View;

import com.melravan.planet.activity.MainActivity;

class NotificationListMenuClickListener implements View.OnClickListener {
	
	final NotificationListFragment fragment;

	NotificationListMenuClickListener(NotificationListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		((MainActivity) this.fragment.getActivity()).getSlidingMenu().toggle();
	}
}
