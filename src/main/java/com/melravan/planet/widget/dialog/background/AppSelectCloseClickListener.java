package com.melravan.planet.widget.dialog.background;

import android.view.View;

/**
 * Class that holds on click method for close button.
 * this class corresponds to close button, if this button is clicked, the dialog is closed. 
 */
class AppSelectCloseClickListener implements View.OnClickListener {

	final AppSelectDialog dialog;
	
	AppSelectCloseClickListener( AppSelectDialog dialog ) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		// Dismisses without calling closeListener, so no result is reported.
		dialog.dismiss();
	}
	
}
