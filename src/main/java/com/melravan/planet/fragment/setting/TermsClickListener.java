/*
 * Click handler for the terms row that asks the hosting MainActivity, via a cast, to show the
 * terms screen with code 1.
 */
package com.melravan.planet.fragment.setting;

import android.view.View;

import com.melravan.planet.activity.MainActivity;

class TermsClickListener implements View.OnClickListener{
	final SettingFragment fragment;

	TermsClickListener(SettingFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		((MainActivity)fragment.getActivity()).showTermsFragment(1);
	}
}
