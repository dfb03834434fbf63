/*
 * Toggles the sliding menu of the host MainActivity when the menu button is tapped; the cast
 * requires that host.
 */
package com.melravan.planet.fragment.sticker;

import android.view.View;

import com.melravan.planet.activity.MainActivity;

class StickerListMenuClickListener implements View.OnClickListener {
	final StickerListFragment fragment;

	StickerListMenuClickListener(StickerListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		MainActivity activity = (MainActivity) fragment.getActivity();
		activity.getSlidingMenu().toggle();
	}
}
