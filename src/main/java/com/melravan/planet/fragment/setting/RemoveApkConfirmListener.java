/*
 * Runs when APK removal is confirmed. It deletes the APK directories through DownloadStorageUtil,
 * then shows a long toast, reaching the fragment for context and text through the click listener
 * that opened the dialog.
 */
package com.melravan.planet.fragment.setting;

import android.content.DialogInterface;
import android.widget.Toast;

import com.melravan.planet.R;
import com.melravan.planet.util.download.DownloadStorageUtil;

class RemoveApkConfirmListener implements DialogInterface.OnClickListener{
	final RemoveApkClickListener removeApkListener;

	RemoveApkConfirmListener(RemoveApkClickListener removeApkListener){
		this.removeApkListener = removeApkListener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		DownloadStorageUtil.removeApkDirs();

		Toast.makeText( removeApkListener.fragment.getActivity(), removeApkListener.fragment.getString(R.string.message_success_remove_cache), Toast.LENGTH_LONG ).show();
	}
}
