/*
 * Runs when cache removal is confirmed. It clears the cache through CacheManager with the
 * fragment's activity, then shows a long success toast, reaching the fragment through the click
 * listener that opened the dialog.
 */
package com.melravan.planet.fragment.setting;

import android.content.DialogInterface;
import android.widget.Toast;

import com.melravan.planet.R;
import com.melravan.planet.common.manager.CacheManager;

class RemoveCacheConfirmListener implements DialogInterface.OnClickListener{
	final RemoveCacheClickListener removeCacheListener;

	RemoveCacheConfirmListener(RemoveCacheClickListener removeCacheListener){
		this.removeCacheListener = removeCacheListener;
	}		

	@Override
	public void onClick(DialogInterface dialog, int which) {
		CacheManager.deleteCache(removeCacheListener.fragment.getActivity());

		Toast.makeText( removeCacheListener.fragment.getActivity(), removeCacheListener.fragment.getString(R.string.message_success_remove_cache), Toast.LENGTH_LONG ).show();
	}
}
