/*
 * Shows the same ArtistDetailDialog as ArtistDetailClickListener, built from the stored theme
 * detail response over the detail fragment's activity with the translucent no-title theme; each
 * click creates a fresh dialog.
 */
package com.melravan.planet.fragment.background;

import android.view.View;

import com.melravan.planet.api.dao.GetThemeDetailDao;
import com.melravan.planet.widget.dialog.inquery.ArtistDetailDialog;

class ArtistInfoClickListener implements View.OnClickListener {
	final BackgroundDetailCallback owner;
	
	private final GetThemeDetailDao.ResponseData responseData;

	ArtistInfoClickListener(BackgroundDetailCallback owner, GetThemeDetailDao.ResponseData responseData) {
		this.owner = owner;
		this.responseData = responseData;
	}

	@Override
	public void onClick(View v) {
		new ArtistDetailDialog(owner.fragment.getActivity(), android.R.style.Theme_Translucent_NoTitleBar, this.responseData).show();
	}
}
