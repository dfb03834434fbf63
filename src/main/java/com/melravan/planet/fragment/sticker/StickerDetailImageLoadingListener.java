/*
 * Receives the theme bitmap from the image loader and shows it, scaled, in the detail fragment's
 * theme image view. The cancel, fail and start callbacks do nothing, so a failed load leaves the
 * view unchanged.
 */
package com.melravan.planet.fragment.sticker;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class StickerDetailImageLoadingListener implements ImageLoadingListener {
	final StickerDetailImageLoadRunnable runnable;

	StickerDetailImageLoadingListener(StickerDetailImageLoadRunnable runnable) {
		this.runnable = runnable;
	}

	@Override
	public void onLoadingCancelled(String imageUri, View view) {
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		int dstWidth = 2048;
		int dstHeigth = 2048;

		// scale the longer side to 2048 and keep the aspect ratio
		if (loadedImage.getWidth() > loadedImage.getHeight()) {
			// For example, a 4000x1000 image gives a ratio of 0.25, so the result is 2048x512.
			double temp = (double) loadedImage.getHeight() / (double) loadedImage.getWidth();
			dstHeigth = (int) (temp * dstHeigth);
		} else {
			// A square image also takes this branch with a ratio of 1 and becomes 2048x2048; a
			// 1000x4000 image becomes 512x2048.
			double temp = (double) loadedImage.getWidth() / (double) loadedImage.getHeight();
			dstWidth = (int) (temp * dstWidth);
		}

		// Smaller images are scaled up as well, and the false filter flag turns off bilinear
		// filtering.
		Bitmap resizeBmp = Bitmap.createScaledBitmap(loadedImage, dstWidth, dstHeigth,
				false);
		runnable.callback.fragment.themeImageView.setImageBitmap(resizeBmp);
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {
	}
}
