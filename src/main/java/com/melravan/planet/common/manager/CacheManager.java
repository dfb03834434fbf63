package com.melravan.planet.common.manager;

import android.support.v4.app.FragmentActivity;

import java.io.File;

/**
 * Clears the app's cache directory, which also holds the image loader's disk cache.
 */
public class CacheManager {

	/**
	 * Deletes everything inside the cache directory. The directory itself stays, so the image
	 * loader can keep writing to it.
	 */
	public static void deleteCache(FragmentActivity activity) {
		File[] files = activity.getCacheDir().listFiles();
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
