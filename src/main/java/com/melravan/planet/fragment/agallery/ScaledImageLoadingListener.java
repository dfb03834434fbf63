/*
 * Scales a downloaded image to the width of the fragment's thumbnail view while keeping its aspect
 * ratio, then resizes the view to match. Only onLoadingComplete acts. It reaches the fragment
 * through callback.listener, stores the target width and height in the fragment's pageIndex and
 * pageCount fields, and reuses those fields as the new layout size.
 */
package com.melravan.planet.fragment.agallery;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.LinearLayout;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * 이미지뷰관련 리스너로서 이미지로드 완료시에 이미지뷰크기자동화, 이미지크기화면크기에 맞게조정 등의
 * 작업을 진행한다.
 * 
 */
class ScaledImageLoadingListener implements ImageLoadingListener {
	final ImageLayoutListener callback;

	ScaledImageLoadingListener(ImageLayoutListener callback) {
		this.callback = callback;
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		int toPixel = callback.listener.fragment.thumbnail.getWidth();
		if (loadedImage != null) {
			int fromPixel = loadedImage.getWidth();
			// Example: a thumbnail 500 px wide and an image 1000 by 600 give times 0.5 and height
			// 300. The int cast truncates, so 400 by 333 scaled into 300 gives 249.75 and then
			// 249.
			double times = (double) toPixel / fromPixel;
			int h = loadedImage.getHeight();
			int height = (int) (times * h);
			callback.listener.fragment.pageIndex = toPixel;
			callback.listener.fragment.pageCount = height;
			Bitmap map =
				Bitmap.createScaledBitmap(loadedImage,
						toPixel, height,
						false);
			callback.listener.fragment.thumbnail.setImageBitmap(map);
			callback.listener.fragment.thumbnail.setLayoutParams(new LinearLayout.LayoutParams(
					callback.listener.fragment.pageIndex, callback.listener.fragment.pageCount));
			callback.listener.fragment.thumbnail.invalidate();
		}
	}

	@Override
	public void onLoadingCancelled(String imageUri, View view) {
	}
}
