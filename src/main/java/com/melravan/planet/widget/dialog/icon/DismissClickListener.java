/*
 * Click handler for the app-select dialog's cancel button; it dismisses the dialog without calling
 * its result listener.
 */
package com.melravan.planet.widget.dialog.icon;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
	final IconDirectApplyAppSelectDialog dialog;
	
	DismissClickListener(IconDirectApplyAppSelectDialog appSelectDialog) {
		this.dialog = appSelectDialog;
	}
	
	@Override
	public void onClick(View view) {
		this.dialog.dismiss();
	}
	
}
