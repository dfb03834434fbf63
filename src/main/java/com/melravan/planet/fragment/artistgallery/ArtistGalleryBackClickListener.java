/*
 * Pops the fragment manager's back stack when the bound view is tapped, leaving the artist gallery
 * screen.
 */
package com.melravan.planet.fragment.artistgallery;

import android.view.View;

class ArtistGalleryBackClickListener implements View.OnClickListener {
	final ArtistGalleryFragment fragment;

	ArtistGalleryBackClickListener(ArtistGalleryFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.getFragmentManager().popBackStack();
	}
}
