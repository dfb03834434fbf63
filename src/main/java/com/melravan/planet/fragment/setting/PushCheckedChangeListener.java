/*
 * Saves the push checkbox's new state as the "is_received_push" flag in the setting fragment's
 * shared preferences.
 */
package com.melravan.planet.fragment.setting;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

class PushCheckedChangeListener implements CompoundButton.OnCheckedChangeListener{
	final SettingFragment fragment;

	PushCheckedChangeListener(SettingFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		SharedPreferences.Editor editor = fragment.settingsPrefs.edit();
		
		if( isChecked == true ){
			editor.putBoolean("is_received_push", true);
			// commit writes to storage synchronously. Either branch stores the same value as
			// isChecked.
			editor.commit();
		}else{
			editor.putBoolean("is_received_push", false);
			editor.commit();
		}
	}
}
