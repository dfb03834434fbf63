/*
 * Handles a tap on an app row. It looks the app up through the adapter, reports it with the
 * dialog's stored position, then dismisses the dialog.
 */
package com.melravan.planet.widget.dialog.icon;

import android.view.View;
import android.widget.AdapterView;

import com.melravan.planet.util.common.domain.AppInfo;
import com.melravan.planet.widget.dialog.icon.widget.listview.IconDirectApplyAppSelectListAdapter;

class ItemClickListener implements AdapterView.OnItemClickListener {
	final IconDirectApplyAppSelectDialog dialog;
	private final IconDirectApplyAppSelectListAdapter adapter;
	ItemClickListener(IconDirectApplyAppSelectDialog dialog, IconDirectApplyAppSelectListAdapter adapter) {
		this.dialog = dialog;
		this.adapter = adapter;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The tapped position indexes the filtered list, so getItem returns the app actually shown
        // in that row, not the entry at that index in the full list.
        AppInfo appInfo = adapter.getItem(position);
        dialog.closeListener.onDialogResult(this.dialog.position, appInfo);
        this.dialog.dismiss();
    }
}
