/*
 * Logs the user out by removing the stored user email, starting SplashActivity from the setting
 * fragment, and then clearing MainActivity's back stack.
 */
package com.melravan.planet.fragment.setting;

import android.content.Intent;
import android.view.View;

import com.melravan.planet.activity.MainActivity;
import com.melravan.planet.activity.SplashActivity;
import com.melravan.planet.util.common.CommonUtil;

class LogoutClickListener implements View.OnClickListener{
	final SettingFragment fragment;

	LogoutClickListener(SettingFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		CommonUtil.removeUserEmail(fragment.getActivity());
		
		Intent intent = new Intent( fragment.getActivity(), SplashActivity.class );

		// Because the fragment starts it, the result for request code 3001 is delivered to the
		// fragment's onActivityResult.
		fragment.startActivityForResult(intent, 3001);

		((MainActivity)fragment.getActivity()).clearBackStack();
	}
}
