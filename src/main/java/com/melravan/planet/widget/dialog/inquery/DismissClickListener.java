/*
 * Closes the artist detail dialog on any click of the view it is attached to.
 */
package com.melravan.planet.widget.dialog.inquery;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
	final ArtistDetailDialog dialog;

	DismissClickListener(ArtistDetailDialog dialog){
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		this.dialog.dismiss();
	}
}
