/*
 * Takes the image loader's bitmap, scales it to the image view's height with its aspect ratio
 * kept, and then chooses between two layouts. If the scaled image is wider than the screen, it is
 * set as is, the dialog is marked loaded with the offset that centres it, and the tip view is
 * shown while ImageScrollRunnable scrolls the wrapper to that offset. If it is not wider, it is
 * centred on a screen-wide bitmap and the tip view is hidden.
 */
package com.melravan.planet.widget.dialog.background;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.DisplayMetrics;
import android.view.View;

import com.melravan.planet.activity.MainActivity;
import com.melravan.planet.common.widget.dialog.LoadingDialog;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * Class that listen the status of image load from the selected
 * image path
 */
class BackgroundImageLoadListener implements ImageLoadingListener {

	final BackgroundDetailLoadRunnable loader;
	
	BackgroundImageLoadListener(BackgroundDetailLoadRunnable loader) {
		this.loader = loader;
	}

	@Override
	public void onLoadingCancelled(String imageUri, View view) {
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		int bWidth = loadedImage.getWidth();
		int bHeight = loadedImage.getHeight();
		
		DisplayMetrics metrics = new DisplayMetrics();
		
		// Returning here skips the scaling and also the hideLoadingDialog call below.
		if (loader.dialog.context == null || ((MainActivity) loader.dialog.context).getWindowManager() == null) {
			return;
		}
		
		((Activity)loader.dialog.context).getWindowManager().getDefaultDisplay().getMetrics(metrics);

		int width = metrics.widthPixels;

		int height = loader.dialog.imageView.getHeight();
		// Example: a 1000x500 bitmap in a 1200-pixel-high view gives a scale of 2.4 and a
		// targetWidth of 2400.
		double scale = ((double) height) / bHeight;
		int targetWidth = (int) (bWidth * scale);

		Bitmap newBitmap = Bitmap.createScaledBitmap(loadedImage, targetWidth, height,
				false);
		Bitmap bitmap;
		if (targetWidth > width) {

			loader.dialog.loaded = true;
			// This is the scroll offset that centres the wide image; with targetWidth 2400 and a
			// 1080-pixel-wide screen it is 660.
			loader.dialog.position = (targetWidth - width) / 2;
			loader.dialog.imageView.setImageBitmap(newBitmap);
		} else {
			// A narrower image is drawn onto a new screen-wide ARGB_8888 bitmap, which starts
			// transparent, at left = (width - targetWidth) / 2, so it shows centred.
			bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
			Bitmap tBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

			Canvas canvas = new Canvas(bitmap);
			int left = (width - targetWidth) / 2;

			canvas.drawBitmap(tBitmap, 0, 0, null);
			canvas.drawBitmap(newBitmap, left, 0, null);

			loader.dialog.imageView.setImageBitmap(bitmap);

		}
		
		LoadingDialog.hideLoadingDialog();
		
		if (loader.dialog.loaded) {
			loader.dialog.tipView.setVisibility(View.VISIBLE);
			loader.dialog.tipView.setOnClickListener(new LoadedImageClickListener(this));
			
			if (loader.dialog.position > 0) {
				// The scroll is posted to the view's queue so it runs on a later UI pass, after
				// the new bitmap has been set.
				loader.dialog.imageView.post(new ImageScrollRunnable(this));
			}
			
		} else {
			loader.dialog.tipView.setVisibility(View.GONE);
		}
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {
	}
}
