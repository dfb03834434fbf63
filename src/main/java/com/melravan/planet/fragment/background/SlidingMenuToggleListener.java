/*
 * Each click toggles the hosting MainActivity's sliding menu; the cast means the list fragment
 * must live inside a MainActivity.
 */
package com.melravan.planet.fragment.background;

import android.view.View;

import com.melravan.planet.activity.MainActivity;

class SlidingMenuToggleListener implements View.OnClickListener {
	final BackgroundListFragment fragment;

	SlidingMenuToggleListener(BackgroundListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		((MainActivity) fragment.getActivity()).getSlidingMenu().toggle();
	}
}
