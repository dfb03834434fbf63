package com.melravan.planet.fragment.favorite.widget.listview;

import android.graphics.Bitmap;
import android.view.View;

import com.melravan.planet.common.imageloader.util.ImageHelper;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * For a "gif" item: once the first frame is shown, plays the whole GIF from the image loader's disk
 * cache with the same corner radius. If the file is no GIF, the still frame stays.
 */
class ThemeImageLoadListener implements ImageLoadingListener {
	final FavoriteDetailThemeListAdapter adapter;
	private final FavoriteDetailThemeListAdapter.FavoriteDetailGeneralViewHolder holder;

	ThemeImageLoadListener(FavoriteDetailThemeListAdapter adapter, FavoriteDetailThemeListAdapter.FavoriteDetailGeneralViewHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		ImageHelper.showGifFromDiskCache(holder.imageView, imageUri, 20);
	}

	@Override
	public void onLoadingCancelled(String imageUri, View view) {
	}
}
