/*
 * Back-button handler for the favorite list screen that pops the top entry off the fragment
 * manager's back stack.
 */
package com.melravan.planet.fragment.favorite;

import android.view.View;

class FavoriteListBackClickListener implements View.OnClickListener {

	final FavoriteListFragment listFragment;
	
	FavoriteListBackClickListener(FavoriteListFragment listFragment) {
		this.listFragment = listFragment;
	}
	
	@Override
	public void onClick(View v) {
		listFragment.getFragmentManager().popBackStack();
	}

}
