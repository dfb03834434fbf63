package com.melravan.planet.common.manager;

import android.support.v4.app.FragmentActivity;

import com.nostra13.universalimageloader.utils.StorageUtils;

import java.io.File;

/**
 * Clears the image loader's disk cache directory, the one MainActivity gives it (the external
 * cache when storage is mounted, else the app's cache directory).
 */
public class CacheManager {

	/**
	 * Deletes everything inside the cache directory. The directory itself stays, so the image
	 * loader can keep writing to it.
	 */
	public static void deleteCache(FragmentActivity activity) {
		File[] files = StorageUtils.getCacheDirectory(activity.getApplicationContext()).listFiles();
		if (files != null) {
			for (File file : files) {
				deleteFile(file);
			}
		}
	}

	private static void deleteFile(File file) {
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				deleteFile(child);
			}
		}
		file.delete();
	}
}
