/*
 * On click, asks the hosting MainActivity to show the artist gallery for the response's designer.
 * The cast requires the detail fragment to sit in a MainActivity; otherwise it fails with a
 * ClassCastException.
 */
package com.melravan.planet.fragment.background;

import android.view.View;

import com.melravan.planet.activity.MainActivity;
import com.melravan.planet.api.dao.GetThemeDetailDao;

class DesignerClickListener implements View.OnClickListener {
	final BackgroundDetailCallback owner;
	
	private final GetThemeDetailDao.ResponseData responseData;

	DesignerClickListener(BackgroundDetailCallback owner, GetThemeDetailDao.ResponseData responseData) {
		this.owner = owner;
		this.responseData = responseData;
	}

	@Override
	public void onClick(View v) {
		((MainActivity) owner.fragment.getActivity()).showAritstAgalleryFragment(this.responseData.getDesigner());
	}
}
