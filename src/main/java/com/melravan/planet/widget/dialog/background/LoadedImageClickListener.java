package com.melravan.planet.widget.dialog.background;

import android.view.View;

/**
 * Class that handle image click event
 * by hiding the image instructions.
 */
class LoadedImageClickListener implements View.OnClickListener {

	final BackgroundImageLoadListener listener;
	
	LoadedImageClickListener(BackgroundImageLoadListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		// Hides the tip. It comes back only when another wide image is loaded.
		listener.loader.dialog.tipView.setVisibility(View.GONE);
	}

}
