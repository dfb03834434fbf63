/*
 * Negative-button handler for the APK removal dialog; it does no work itself, and the dialog
 * closes as AlertDialog buttons do.
 */
package com.melravan.planet.fragment.setting;

import android.content.DialogInterface;

class RemoveApkCancelListener implements DialogInterface.OnClickListener{
	final RemoveApkClickListener removeApkListener;

	RemoveApkCancelListener(RemoveApkClickListener removeApkListener){
		this.removeApkListener = removeApkListener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {		
	}
}
