/*
 * Shows an ArtistDetailDialog for the theme when the artist name is tapped, using the activity of
 * the callback's fragment.
 */
package com.melravan.planet.fragment.sticker;

import android.view.View;

import com.melravan.planet.api.dao.GetThemeDetailDao;
import com.melravan.planet.widget.dialog.inquery.ArtistDetailDialog;

class StickerDetailArtistNameClickListener implements View.OnClickListener {
	final StickerDetailCallback callback;
	private final GetThemeDetailDao.ResponseData themeData;

	StickerDetailArtistNameClickListener(StickerDetailCallback callback,
			GetThemeDetailDao.ResponseData themeData) {
		this.callback = callback;
		this.themeData = themeData;
	}

	@Override
	public void onClick(View view) {
		// The dialog gets the whole theme detail object it was built with, not only the artist
		// name.
		new ArtistDetailDialog(callback.fragment.getActivity(),
				android.R.style.Theme_Translucent_NoTitleBar, themeData).show();
	}
}
