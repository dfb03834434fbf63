/*
 * On each click, builds a new ArtistDetailDialog over the detail fragment's activity with the
 * platform's translucent no-title theme and shows it. The dialog is given the theme detail
 * response that was passed in at construction.
 */
package com.melravan.planet.fragment.background;

import android.view.View;

import com.melravan.planet.api.dao.GetThemeDetailDao;
import com.melravan.planet.widget.dialog.inquery.ArtistDetailDialog;

class ArtistDetailClickListener implements View.OnClickListener {
	final BackgroundDetailCallback owner;
	private final GetThemeDetailDao.ResponseData responseData;

	ArtistDetailClickListener(BackgroundDetailCallback owner, GetThemeDetailDao.ResponseData responseData) {
		this.owner = owner;
		this.responseData = responseData;
	}

	@Override
	public void onClick(View v) {
		new ArtistDetailDialog(owner.fragment.getActivity(), android.R.style.Theme_Translucent_NoTitleBar, this.responseData).show();
	}
}
