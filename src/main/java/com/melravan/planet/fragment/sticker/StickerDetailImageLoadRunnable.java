/*
 * Runnable posted onto the theme image view. It asks the fragment's image loader for the theme's
 * files URL with the default cache options. StickerDetailImageLoadingListener then receives the
 * bitmap, scales it and places it in the view.
 */
package com.melravan.planet.fragment.sticker;

import com.melravan.planet.api.dao.GetThemeDetailDao;
import com.melravan.planet.common.imageloader.config.ImageLoaderConfigurations;

class StickerDetailImageLoadRunnable implements Runnable {
	final StickerDetailCallback callback;
	private final GetThemeDetailDao.ResponseData themeData;

	StickerDetailImageLoadRunnable(StickerDetailCallback callback,
			GetThemeDetailDao.ResponseData themeData) {
		this.callback = callback;
		this.themeData = themeData;
	}

	@Override
	public void run() {
		callback.fragment.imageLoader.loadImage(themeData.getFiles(),
				ImageLoaderConfigurations.getDefaultCacheOptions(),
				new StickerDetailImageLoadingListener(this));
	}
}
