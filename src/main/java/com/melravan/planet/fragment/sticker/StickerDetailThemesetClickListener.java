/*
 * Opens the themeset detail screen for the package name of the loaded theme. The callback attaches
 * this listener only when that name is non-empty and the fragment was asked to show the button.
 */
package com.melravan.planet.fragment.sticker;

import android.view.View;

import com.melravan.planet.activity.MainActivity;

class StickerDetailThemesetClickListener implements View.OnClickListener {
	final StickerDetailCallback callback;

	StickerDetailThemesetClickListener(StickerDetailCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onClick(View view) {
		final MainActivity activity = (MainActivity) callback.fragment
				.getActivity();
		activity.showThemesetDetailFragment(callback.fragment.themeDetail
				.getPackage_name());
	}
}
