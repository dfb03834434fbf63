/*
 * Handles the end of a GIF download: it decodes the file at the given path into a GifDrawable,
 * shows it in the fragment's image view, and only then makes the image clickable so that it opens
 * the detail dialog.
 */
package com.melravan.planet.fragment.background;

import com.melravan.planet.api.dao.GetThemeDetailDao;
import com.melravan.planet.util.download.Downloader;

import java.io.IOException;

import pl.droidsonroids.gif.GifDrawable;

class BackgroundDetailGifDownloadListener implements Downloader.OnDownloadComplete
{
	final BackgroundDetailCallback callback;
	private final GetThemeDetailDao.ResponseData detailData;

	BackgroundDetailGifDownloadListener(BackgroundDetailCallback backgroundDetailCallback, GetThemeDetailDao.ResponseData detailData)
	{
		this.callback = backgroundDetailCallback;
		this.detailData = detailData;
	}

	@Override
	public void onDownloadComplete(String resultFileName)
	{

		try
		{
			GifDrawable gifFromFile = new GifDrawable(resultFileName);
			this.callback.fragment.imageView.setImageDrawable(gifFromFile);
			this.callback.fragment.imageView
					.setOnClickListener(new BackgroundDetailGifDialogListener(this, detailData));
		}
		catch (IOException e1)
		{
			e1.printStackTrace();
		}

	}
	
}
