/*
 * Shows a loading dialog, then loads the detail dialog's image by one of two paths picked from the
 * theme category. The "background" and "starbackground" categories, matched in any letter case, go
 * through the image loader to BackgroundImageLoadListener. Every other category is downloaded and
 * shown as a GIF through GifDownloadCompleteListener. All state it reads or sets lives on the
 * shared dialog.
 */
package com.melravan.planet.widget.dialog.background;

import android.view.View;

import com.melravan.planet.R;
import com.melravan.planet.activity.MainActivity;
import com.melravan.planet.common.imageloader.config.ImageLoaderConfigurations;
import com.melravan.planet.common.widget.dialog.LoadingDialog;
import com.melravan.planet.util.download.Downloader;

import java.io.File;

import pl.droidsonroids.gif.GifImageView;

/**
 * Class that loads the detail image / image from its resource path and fits it in Dialog
 */
class BackgroundDetailLoadRunnable implements Runnable {

	final BackgroundDetailDialog dialog;

	BackgroundDetailLoadRunnable(BackgroundDetailDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void run() {
		LoadingDialog.showLoadingDialog((MainActivity) dialog.context);
		
		if (dialog.themeDetail.getCategory().equalsIgnoreCase("background") || dialog.themeDetail.getCategory().equalsIgnoreCase("starbackground")) {
			// On this path the loading dialog stays up; BackgroundImageLoadListener hides it after
			// the bitmap is placed.
			dialog.imageLoader.loadImage(dialog.themeDetail.getFiles(), ImageLoaderConfigurations
					.getDefaultCacheOptions(), new BackgroundImageLoadListener(this));
			
		} else {
			String imageUrl = dialog.themeDetail.getFiles();
			
			if (imageUrl != null && !imageUrl.isEmpty()) {
				// The GIF image view is shown and the scrolling wrapper hidden before the download
				// starts.
				dialog.imageView = (GifImageView) dialog.findViewById(R.id.fragment_background_detail_dialog_gif_imageview);
				dialog.imageView.setVisibility(View.VISIBLE);
				dialog.imageWrapper.setVisibility(View.GONE);
				
				String fileName = new File(imageUrl).getName();
				
				Downloader downloader = new Downloader(dialog.context, dialog.themeDetail.getCategory(), 
											fileName, 7, new GifDownloadCompleteListener(this), true, false, true);
				downloader.execute(imageUrl);
			}
			
			// Runs right after the download is started, not when it finishes, and also when the
			// URL is null or empty.
			LoadingDialog.hideLoadingDialog();
		}
	}

}
