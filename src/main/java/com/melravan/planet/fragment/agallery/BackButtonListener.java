/*
 * Click listener that pops the detail fragment's back stack, returning to the screen shown before
 * it.
 */
package com.melravan.planet.fragment.agallery;

import android.view.View;

class BackButtonListener implements View.OnClickListener {
	final AgalleryDetailFragment fragment;

	BackButtonListener(AgalleryDetailFragment detailFragment) {
		this.fragment = detailFragment;
	}

	@Override
	public void onClick(View v) {
		fragment.getFragmentManager().popBackStack();
	}
}
