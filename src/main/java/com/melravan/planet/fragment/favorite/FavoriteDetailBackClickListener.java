/*
 * Back-button handler for the favorite detail screen that pops the top back-stack entry of the
 * fragment's manager.
 */
package com.melravan.planet.fragment.favorite;

import android.view.View;

class FavoriteDetailBackClickListener implements View.OnClickListener {

	final FavoriteDetailFragment detailFragment;
	
	FavoriteDetailBackClickListener(FavoriteDetailFragment detailFragment) {
		this.detailFragment = detailFragment;
	}
	
	@Override
	public void onClick(View v) {
		detailFragment.getFragmentManager().popBackStack();
	}
}
