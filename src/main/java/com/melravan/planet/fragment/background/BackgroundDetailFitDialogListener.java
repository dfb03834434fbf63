/*
 * Click handler that BackgroundDetailImageLoadingListener sets on the image when the loaded bitmap
 * already fitted the view and was shown unscaled. Each click opens a new BackgroundDetailDialog
 * over the fragment's activity with a translucent, title-less theme and the theme detail, reaching
 * the fragment through the loading listener's callback.
 */
package com.melravan.planet.fragment.background;

import android.view.View;

import com.melravan.planet.api.dao.GetThemeDetailDao;
import com.melravan.planet.widget.dialog.background.BackgroundDetailDialog;

class BackgroundDetailFitDialogListener implements View.OnClickListener
{
	final BackgroundDetailImageLoadingListener backgroundDetailImageLoadingListener;
	private final GetThemeDetailDao.ResponseData detailData;

	BackgroundDetailFitDialogListener(BackgroundDetailImageLoadingListener backgroundDetailImageLoadingListener, GetThemeDetailDao.ResponseData detailData)
	{
		this.backgroundDetailImageLoadingListener = backgroundDetailImageLoadingListener;
		this.detailData = detailData;
	}

	@Override
	public void onClick(View v) {
		BackgroundDetailDialog dialog = new BackgroundDetailDialog(backgroundDetailImageLoadingListener.callback.fragment.getActivity(),
				android.R.style.Theme_Translucent_NoTitleBar,detailData);

		dialog.show();
	}
}
