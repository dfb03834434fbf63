/*
 * Click handler that BackgroundDetailGifDownloadListener sets on the image after a GIF is shown.
 * Each click opens a new BackgroundDetailDialog over the fragment's activity with a translucent,
 * title-less theme and the theme detail, reaching the fragment through the download listener's
 * callback.
 */
package com.melravan.planet.fragment.background;

import android.view.View;

import com.melravan.planet.api.dao.GetThemeDetailDao;
import com.melravan.planet.widget.dialog.background.BackgroundDetailDialog;

class BackgroundDetailGifDialogListener implements View.OnClickListener
{

	final BackgroundDetailGifDownloadListener  backgroundDetailGifDownloadListener;
	private final GetThemeDetailDao.ResponseData detailData;

	BackgroundDetailGifDialogListener(BackgroundDetailGifDownloadListener backgroundDetailGifDownloadListener, GetThemeDetailDao.ResponseData detailData)
	{
		this.backgroundDetailGifDownloadListener=backgroundDetailGifDownloadListener;
		this.detailData = detailData;
	}

	@Override
	public void onClick(View v)
	{
		BackgroundDetailDialog dialog = new BackgroundDetailDialog(this.backgroundDetailGifDownloadListener.callback.fragment.getActivity(), 
				android.R.style.Theme_Translucent_NoTitleBar, detailData);
		dialog.show();
	}
	
	

}
