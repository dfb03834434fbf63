package com.melravan.planet.widget.dialog.background;

import android.view.View;

/**
 * Class that holds on click method for close image view button
 * to close the dialog
 */
class ArtistDetailCloseClickListener implements View.OnClickListener {

	final ArtistDetailDialog dialog;
	
	ArtistDetailCloseClickListener( ArtistDetailDialog dialog ) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		// Only dismisses; nothing else runs when the dialog is closed.
		dialog.dismiss();
	}
	
}
