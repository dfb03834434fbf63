/*
 * Pops the top entry of the fragment's back stack when the back button is clicked. The pop runs
 * asynchronously.
 */
package com.melravan.planet.fragment.notification;

import android.view.View;

class NotificationTagBackClickListener implements View.OnClickListener {
	
	final NotificationTagListFragment fragment;

	NotificationTagBackClickListener(NotificationTagListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		this.fragment.getFragmentManager().popBackStack();
	}
}
