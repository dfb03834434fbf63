/*
 * Negative-button handler for the cache removal dialog; it does no work itself, and the dialog
 * closes as AlertDialog buttons do.
 */
package com.melravan.planet.fragment.setting;

import android.content.DialogInterface;

class RemoveCacheCancelListener implements DialogInterface.OnClickListener{
	final RemoveCacheClickListener removeCacheListener;

	RemoveCacheCancelListener(RemoveCacheClickListener removeCacheListener){
		this.removeCacheListener = removeCacheListener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {		
	}
}
