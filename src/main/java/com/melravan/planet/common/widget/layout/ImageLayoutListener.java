/*
 * Waits for the first global layout after an ImageView is added to FixedHeightLinearLayout. It
 * then starts loading the URL through the layout's ImageLoader and removes itself, so each
 * listener starts one load.
 */
package com.melravan.planet.common.widget.layout;

import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.melravan.planet.util.common.CommonUtil;

class ImageLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	private final String imgUrl;
	private final ImageView img;
	final FixedHeightLinearLayout layout;
	
	ImageLayoutListener(FixedHeightLinearLayout layout, String imgUrl, ImageView img) {
		this.layout = layout;
		this.imgUrl = imgUrl;
		this.img = img;
	}
	
	@Override 
	public void onGlobalLayout() {
		layout.imageLoader.loadImage(imgUrl, new ScaledImageLoadingListener(this, img));
		CommonUtil.removeOnGlobalLayoutListener(img, this);
	}
}
