/*
 * Opens a confirmation dialog before the cache is cleared. Delete is handled by
 * RemoveCacheConfirmListener and cancel by RemoveCacheCancelListener, each given this listener;
 * the confirm handler reaches the fragment through it.
 */
package com.melravan.planet.fragment.setting;

import android.app.AlertDialog;
import android.view.View;

import com.melravan.planet.R;

class RemoveCacheClickListener implements View.OnClickListener{
	final SettingFragment fragment;

	RemoveCacheClickListener(SettingFragment fragment){
		this.fragment = fragment;
	}	

	@Override
	public void onClick(View v) {
		AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());

		builder.setMessage( fragment.getString(R.string.message_confirm_remove_cache) );

		builder.setPositiveButton( fragment.getActivity().getString(R.string.message_delete), new RemoveCacheConfirmListener(this));

		builder.setNegativeButton( fragment.getActivity().getString(R.string.message_cancel), new RemoveCacheCancelListener(this));

		AlertDialog dialog = builder.create();

		dialog.show();
	}
}
