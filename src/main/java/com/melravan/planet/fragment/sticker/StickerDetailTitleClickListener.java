/*
 * Opens the same ArtistDetailDialog as the artist name listener when the title is tapped. The
 * dialog is translucent with no title bar and gets the theme detail this listener was created
 * with.
 */
package com.melravan.planet.fragment.sticker;

import android.view.View;

import com.melravan.planet.api.dao.GetThemeDetailDao;
import com.melravan.planet.widget.dialog.inquery.ArtistDetailDialog;

class StickerDetailTitleClickListener implements View.OnClickListener {
	final StickerDetailCallback callback;
	private final GetThemeDetailDao.ResponseData themeData;

	StickerDetailTitleClickListener(StickerDetailCallback callback,
			GetThemeDetailDao.ResponseData themeData) {
		this.callback = callback;
		this.themeData = themeData;
	}

	@Override
	public void onClick(View view) {
		new ArtistDetailDialog(callback.fragment.getActivity(),
				android.R.style.Theme_Translucent_NoTitleBar, themeData).show();
	}
}
