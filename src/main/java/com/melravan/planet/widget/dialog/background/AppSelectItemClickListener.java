package com.melravan.planet.widget.dialog.background;

import android.view.View;
import android.widget.AdapterView;

import com.melravan.planet.widget.dialog.background.domain.AppResolveInfo;

/**
 * Class that holds on click method for each app resolve info item
 * When a user click one of above items, do the appropriate action corresponding to the item clicked.
 * 
 * 1. if Gallery item clicked, close app select dialog and invoke onDialogResultSetGallery()
 * method, and the method opens Gallery application and let an user to choose any image from 
 * it.
 * 
 * 2. if any android external application blow Gallery item clicked, invoke and send 
 * onDialogResult(String packageName, String appName) method and pass packagename of selected
 * item to this method.
 */
class AppSelectItemClickListener implements AdapterView.OnItemClickListener {

	final AppSelectDialog dialog;

	AppSelectItemClickListener(AppSelectDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// position indexes dialog.resolveInfos directly, so the adapter must show that same list
		// in the same order.
		AppResolveInfo appInfo = dialog.resolveInfos.get(position);

		// resolve type 1 is the gallery item, 2 an external application
		if (appInfo.getResolveType() == AppResolveInfo.TYPE_SAVE_GALLERY) {
			dialog.closeListener.onDialogResultSetGallery();
		} else if (appInfo.getResolveType() == AppResolveInfo.TYPE_SELECT_APP) {
			// The activity class name is passed as the app name.
			dialog.closeListener.onDialogResult(appInfo.getResolveInfo().activityInfo.packageName, appInfo.getResolveInfo().activityInfo.name);
		}

		// Dismisses for every type. A type other than 1 or 2 closes the dialog with no callback.
		dialog.dismiss();
	}

}
