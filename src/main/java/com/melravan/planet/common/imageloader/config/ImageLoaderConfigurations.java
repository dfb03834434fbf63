/*
 * Builds Universal Image Loader settings: one loader-wide configuration from getDefaultOptions,
 * and several per-display option sets that all cache in memory and on disk and decode to RGB_565.
 * The rounded variants add a RoundedBitmapDisplayer. The overloads taking a resource id also show
 * that resource while an image loads.
 */
package com.melravan.planet.common.imageloader.config;

import android.content.Context;
import android.graphics.Bitmap;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiscCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.io.File;

public class ImageLoaderConfigurations {
	/**
	 * Built once when the class loads and shared by every caller of getCircleOptions.
	 * showImageOnLoading(null) sets no placeholder, and the radius of 1000 is passed to
	 * RoundedBitmapDisplayer as is.
	 */
	private static DisplayImageOptions circleOptions = new DisplayImageOptions.Builder().cacheInMemory(true)
			.cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565).showImageOnLoading(null).displayer(new RoundedBitmapDisplayer(1000)).build();

	public static DisplayImageOptions getCircleOptions() {
		return circleOptions;
	}

	/**
	 * default 이미지 설정...
	 */
	public static DisplayImageOptions getDefaultCacheOptions() {
		// Each call builds a new options object, so callers never share one. RGB_565 stores two
		// bytes per pixel instead of four and keeps no alpha channel.
		return new DisplayImageOptions.Builder().cacheInMemory(true)
				.cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565).build();
	}

	public static DisplayImageOptions getDefaultCacheOptions(int loadingresource) {
		return new DisplayImageOptions.Builder().cacheInMemory(true)
				.cacheOnDisk(true).showImageOnLoading(loadingresource).bitmapConfig(Bitmap.Config.RGB_565).build();
	}

	/**
	 * 기본 imageloader 사용 설정
	 */
	public static ImageLoaderConfiguration getDefaultOptions(Context context,
			File cacheDir) {
		// Priority 3 is below Android's normal thread priority of 5. Half of the app's available
		// memory may go to the memory cache, and only one decoded size is kept per URI. Disk cache
		// files are named by the MD5 of the URI, the disk cache has no size limit, and tasks run
		// in the order they were queued.
		return new ImageLoaderConfiguration.Builder(context).threadPriority(3)
				.memoryCacheSizePercentage(50)
				.denyCacheImageMultipleSizesInMemory()
				.diskCacheFileNameGenerator(new Md5FileNameGenerator())
				.diskCache(new UnlimitedDiscCache(cacheDir))
				.tasksProcessingOrder(QueueProcessingType.FIFO).build();
	}

	/**
	 * 라운디드이미지
	 */
	public static DisplayImageOptions getRoundedOptions(int cornerRadius) {
		// cornerRadius is handed to RoundedBitmapDisplayer unchanged, and each call returns a new
		// options object.
		return new DisplayImageOptions.Builder().cacheInMemory(true)
				.cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565)
				.displayer(new RoundedBitmapDisplayer(cornerRadius)).build();
	}

	public static DisplayImageOptions getRoundedOptions(int cornerRadius, int loadingresource) {
		return new DisplayImageOptions.Builder().cacheInMemory(true)
				.cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565).showImageOnLoading(loadingresource)
				.displayer(new RoundedBitmapDisplayer(cornerRadius)).build();
	}
}
