/*
 * On click, asks the hosting MainActivity to show the theme set detail for the package name of the
 * fragment's themeDetail, read at the time of the click.
 */
package com.melravan.planet.fragment.background;

import android.view.View;

import com.melravan.planet.activity.MainActivity;

class ThemesetDetailClickListener implements View.OnClickListener {
	final BackgroundDetailCallback owner;

	ThemesetDetailClickListener(BackgroundDetailCallback owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		((MainActivity)owner.fragment.getActivity()).showThemesetDetailFragment(owner.fragment.themeDetail.getPackage_name());
	}

}
