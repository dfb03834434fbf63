/*
 * Returns from the detail screen by popping the top entry of the fragment manager's back stack.
 */
package com.melravan.planet.fragment.sticker;

import android.view.View;

class StickerDetailBackClickListener implements View.OnClickListener {
	final StickerDetailFragment fragment;

	StickerDetailBackClickListener(StickerDetailFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		fragment.getFragmentManager().popBackStack();
	}
}
