/*
 * Opens a confirmation dialog before downloaded APK directories are removed. Delete is handled by
 * RemoveApkConfirmListener and cancel by RemoveApkCancelListener, each given this listener; the
 * confirm handler reaches the fragment through it.
 */
package com.melravan.planet.fragment.setting;

import android.app.AlertDialog;
import android.view.View;

import com.melravan.planet.R;

class RemoveApkClickListener implements View.OnClickListener{
	final SettingFragment fragment;

	RemoveApkClickListener(SettingFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());

		builder.setMessage( fragment.getString(R.string.message_confirm_remove_apk) );

		builder.setPositiveButton( fragment.getActivity().getString(R.string.message_delete), new RemoveApkConfirmListener(this));

		builder.setNegativeButton( fragment.getActivity().getString(R.string.message_cancel), new RemoveApkCancelListener(this));

		AlertDialog dialog = builder.create();

		dialog.show();
	}
}
