/*
 * Menu button handler that toggles MainActivity's sliding menu; the cast requires the list
 * fragment to be hosted by MainActivity.
 */
package com.melravan.planet.fragment.themeset;

import android.view.View;

import com.melravan.planet.activity.MainActivity;

class ThemesetListMenuClickListener implements View.OnClickListener {
	final ThemesetListFragment fragment;

	ThemesetListMenuClickListener(ThemesetListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		MainActivity mainActivity = (MainActivity) fragment.getActivity();
		mainActivity.getSlidingMenu().toggle();
	}

}
