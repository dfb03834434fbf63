/*
 * Starts the download flow from the theme detail screen. Each click reports a download hit for the
 * fragment's category and theme number before the dialog opens, so the count does not depend on
 * the choice made there. It then shows an AppSelectDialog whose result goes to an
 * AppSelectCloseListener holding this listener and the response.
 */
package com.melravan.planet.fragment.background;

import android.view.View;

import com.melravan.planet.api.dao.GetThemeDetailDao;
import com.melravan.planet.api.dao.SaveDownloadHitCountDao;
import com.melravan.planet.widget.dialog.background.AppSelectDialog;

class DownloadClickListener implements View.OnClickListener {
	final BackgroundDetailCallback owner;
	
	private final GetThemeDetailDao.ResponseData responseData;

	DownloadClickListener(BackgroundDetailCallback owner, GetThemeDetailDao.ResponseData responseData) {
		this.owner = owner;
		this.responseData = responseData;
	}

	@Override
	public void onClick(View v) {
		SaveDownloadHitCountDao.callDownloadHit(owner.fragment.category, owner.fragment.themeNo);
		new AppSelectDialog(owner.fragment.getActivity(), android.R.style.Theme_Translucent_NoTitleBar, new AppSelectCloseListener(this, responseData)).show();
	}
}
