/*
 * Click handler for the email-denied row that asks the hosting MainActivity, via a cast, to show
 * the terms screen with code 3.
 */
package com.melravan.planet.fragment.setting;

import android.view.View;

import com.melravan.planet.activity.MainActivity;

class EmailDeniedClickListener implements View.OnClickListener{
	final SettingFragment fragment;

	EmailDeniedClickListener(SettingFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		((MainActivity)fragment.getActivity()).showTermsFragment(3);
	}
}
