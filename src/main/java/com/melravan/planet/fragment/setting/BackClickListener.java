/*
 * Back-button handler that pops the top entry off the setting fragment's back stack.
 */
package com.melravan.planet.fragment.setting;

import android.view.View;

class BackClickListener implements View.OnClickListener{
	final SettingFragment fragment;

	BackClickListener(SettingFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.getFragmentManager().popBackStack();
	}
}
