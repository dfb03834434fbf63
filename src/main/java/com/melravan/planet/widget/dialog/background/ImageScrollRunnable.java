package com.melravan.planet.widget.dialog.background;

/**
 * Class that scrolls the image horizontally
 * for a selected item
 */
class ImageScrollRunnable implements Runnable {

	final BackgroundImageLoadListener listener;
	
	ImageScrollRunnable(BackgroundImageLoadListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		// position is set before this is posted. It scrolls the middle of the oversize image into
		// view.
		listener.loader.dialog.imageWrapper.smoothScrollTo(listener.loader.dialog.position, 0);
		listener.loader.dialog.imageWrapper.invalidate();
	}
	
}
