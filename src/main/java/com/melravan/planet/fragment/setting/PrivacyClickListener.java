/*
 * Click handler for the privacy row that asks the hosting MainActivity, via a cast, to show the
 * terms screen with code 2.
 */
package com.melravan.planet.fragment.setting;

import android.view.View;

import com.melravan.planet.activity.MainActivity;

class PrivacyClickListener implements View.OnClickListener{
	final SettingFragment fragment;

	PrivacyClickListener(SettingFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		((MainActivity)fragment.getActivity()).showTermsFragment(2);
	}
}
