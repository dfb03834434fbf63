/*
 * Opens the artist gallery screen for the designer of the loaded theme when the profile image is
 * tapped.
 */
package com.melravan.planet.fragment.sticker;

import android.view.View;

import com.melravan.planet.activity.MainActivity;
import com.melravan.planet.api.dao.GetThemeDetailDao;

class StickerDetailArtistGalleryClickListener implements View.OnClickListener {
	final StickerDetailCallback callback;
	private final GetThemeDetailDao.ResponseData themeData;

	StickerDetailArtistGalleryClickListener(StickerDetailCallback callback,
			GetThemeDetailDao.ResponseData themeData) {
		this.callback = callback;
		this.themeData = themeData;
	}

	@Override
	public void onClick(View view) {
		// The cast requires the fragment to be hosted by MainActivity; any other host throws
		// ClassCastException here.
		final MainActivity activity = (MainActivity) callback.fragment
				.getActivity();
		activity.showAritstAgalleryFragment(themeData.getDesigner());
	}
}
