/*
 * Click listener for the ads row, holding the setting fragment that created it.
 */
package com.melravan.planet.fragment.setting;

import android.view.View;

class AdsClickListener implements View.OnClickListener {
	final SettingFragment fragment;

	AdsClickListener(SettingFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
	}
}
