/*
 * Click handler for the detail screen's back button that pops the top entry off the owning
 * fragment's back stack.
 */
package com.melravan.planet.fragment.themeset;

import android.view.View;

class BackClickListener implements View.OnClickListener {
	final ThemesetDetailFragment fragment;

	BackClickListener(ThemesetDetailFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.getFragmentManager().popBackStack();
	}

}
