/*
 * Waits for the thumbnail's next global layout, then asks Universal Image Loader to fetch the
 * entry's viewimgurl with a ScaledImageLoadingListener. It then unregisters itself from the
 * thumbnail so later layouts don't start the load again.
 */
package com.melravan.planet.fragment.agallery;

import android.view.ViewTreeObserver;

import com.melravan.planet.api.dao.GetAgalleryDetailDao;
import com.melravan.planet.util.common.CommonUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

class ImageLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final DetailCallback listener;
	private final GetAgalleryDetailDao.ResponseData responseData;

	ImageLayoutListener(DetailCallback detailCallback, GetAgalleryDetailDao.ResponseData result) {
		this.listener = detailCallback;
		this.responseData = result;
	}

	@Override
	public void onGlobalLayout() {
		ImageLoader.getInstance().loadImage(responseData.getViewimgurl(), new ScaledImageLoadingListener(this));
		CommonUtil.removeOnGlobalLayoutListener(listener.fragment.thumbnail, this);
	}
}
