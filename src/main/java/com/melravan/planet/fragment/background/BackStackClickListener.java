/*
 * On click, pops the top entry off the tag list fragment's back stack, returning to the previous
 * fragment state.
 */
package com.melravan.planet.fragment.background;

import android.view.View;

class BackStackClickListener implements View.OnClickListener {
	final BackgroundTagListFragment fragment;

	BackStackClickListener(BackgroundTagListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		this.fragment.getFragmentManager().popBackStack();
	}
}
