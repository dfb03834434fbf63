/*
 * Scales the introduction image to a given width and puts it into the fragment's main image view
 * once the loader finishes. Start, failure and cancel events are ignored, so on failure the view
 * keeps whatever it showed before. The computed size is also kept on the fragment.
 */
package com.melravan.planet.fragment.artistgallery;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.LinearLayout;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class ArtistGalleryImageLoadListener implements ImageLoadingListener {

	final ArtistGalleryIntroductionsCallback callback;
	private final int width;

	ArtistGalleryImageLoadListener(ArtistGalleryIntroductionsCallback callback, int width) {
		this.callback = callback;
		this.width = width;
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
	}

	@Override
	public void onLoadingCancelled(String imageUri, View view) {
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		int newWidth = width;
		// scale the height to keep the aspect ratio at the screen width
		int newHeight = (int) ((double) newWidth / loadedImage.getWidth() * loadedImage.getHeight());

		callback.fragment.imageWidth = newWidth;
		callback.fragment.imageHeight = newHeight;

		// Passing false skips bilinear filtering, so the scaling uses nearest-neighbour sampling.
		Bitmap bitmap = Bitmap.createScaledBitmap(loadedImage, newWidth, newHeight, false);

		callback.fragment.mainImage.setImageBitmap(bitmap);
		// The view's size is set to exactly the scaled bitmap's size, using LinearLayout
		// parameters.
		callback.fragment.mainImage.setLayoutParams(new LinearLayout.LayoutParams(callback.fragment.imageWidth,
				callback.fragment.imageHeight));
		callback.fragment.mainImage.invalidate();
	}

}
