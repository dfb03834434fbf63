/*
 * Scales each loaded bitmap to the current height of the owning FixedHeightLinearLayout, keeps its
 * aspect ratio and puts it into the ImageView. With more than one URL, each view gets the exact
 * scaled size and a 5 pixel right margin. With a single URL, the view spans the screen width and
 * is centered. The start, fail and cancel callbacks do nothing.
 */
package com.melravan.planet.common.widget.layout;

import android.app.Activity;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.melravan.planet.activity.MainActivity;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class ScaledImageLoadingListener implements ImageLoadingListener {
	final ImageLayoutListener layoutListener;
	private final ImageView imageView;
	
	ScaledImageLoadingListener(ImageLayoutListener layoutListener, ImageView imageView) {
		this.layoutListener = layoutListener;
		this.imageView = imageView;
	}
	
	@Override
	public void onLoadingStarted(String imageUri, View view) {
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		// imageHeight and imageWidth live on the layout, so every completed load overwrites them
		// with its own values.
		this.layoutListener.layout.imageHeight = this.layoutListener.layout.getHeight();
		// Example: a layout height of 300 and a 600x400 bitmap give a ratio of 0.75 and a width of
		// (int)(0.75*600) = 450.
		double ratio = (double)this.layoutListener.layout.imageHeight / loadedImage.getHeight();
		this.layoutListener.layout.imageWidth = (int) (ratio * loadedImage.getWidth());

		// 이미지의 width를 조절해줌. 
		Bitmap newImg = Bitmap.createScaledBitmap(loadedImage, this.layoutListener.layout.imageWidth, this.layoutListener.layout.imageHeight, false);

		imageView.setImageBitmap(newImg);
		
		// The list size is read when the load completes, from whatever list the layout holds at
		// that moment.
		if(this.layoutListener.layout.imageList.size() > 1) {
			LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(this.layoutListener.layout.imageWidth, this.layoutListener.layout.imageHeight);
			layoutParam.setMargins(0	// left
					, 0					// top
					, 5, 0);			// right, bottom
			
			imageView.setLayoutParams(layoutParam);
		} else {
			// 이미지가 한장일때는 이미지 중앙 배치.
			DisplayMetrics displaymetrics = new DisplayMetrics();
			// The context is cast to Activity here and to MainActivity below, so the layout must
			// be created with a MainActivity context.
			if(this.layoutListener.layout.context == null || ((Activity)this.layoutListener.layout.context).getWindowManager() == null) {
				return;
			}
			((MainActivity)this.layoutListener.layout.context).getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);

			// The view is as wide as the screen and as tall as the layout. The CENTER_INSIDE scale
			// type set by the layout keeps the bitmap centered inside it.
			LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(displaymetrics.widthPixels, this.layoutListener.layout.imageHeight);
			layoutParam.gravity = Gravity.CENTER;

			imageView.setLayoutParams(layoutParam);
		}
	}

	@Override
	public void onLoadingCancelled(String imageUri, View view) {
	}
}
