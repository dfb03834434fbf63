package com.melravan.planet.widget.dialog.background;

import android.widget.ImageView;

import com.melravan.planet.util.download.Downloader;

import java.io.IOException;

import pl.droidsonroids.gif.GifDrawable;

/**
 * Class that sets the downloaded GIF on the image view
 * in order to show the GIF
 */
class GifDownloadCompleteListener implements Downloader.OnDownloadComplete {
	
	final BackgroundDetailLoadRunnable loader;
	
	GifDownloadCompleteListener(BackgroundDetailLoadRunnable loader) {
		this.loader = loader;
	}

	@Override
	public void onDownloadComplete(String filePath) {
		try {
			// CENTER_INSIDE shrinks a GIF larger than the view to fit but never enlarges a smaller
			// one.
			loader.dialog.imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
			loader.dialog.imageView.setImageDrawable(new GifDrawable(filePath));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

}
