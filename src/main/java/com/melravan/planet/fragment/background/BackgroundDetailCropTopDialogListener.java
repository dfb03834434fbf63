/*
 * Click handler that BackgroundDetailImageLoadingListener sets on the image when the loaded bitmap
 * was scaled to the view's width and cropped at the top and bottom. Each click opens a new
 * BackgroundDetailDialog over the fragment's activity with a translucent, title-less theme and the
 * theme detail; the fragment is reached through the loading listener's callback.
 */
package com.melravan.planet.fragment.background;

import android.view.View;

import com.melravan.planet.api.dao.GetThemeDetailDao;
import com.melravan.planet.widget.dialog.background.BackgroundDetailDialog;

class  BackgroundDetailCropTopDialogListener implements View.OnClickListener
{
	final BackgroundDetailImageLoadingListener backgroundDetailImageLoadingListener;
	private final GetThemeDetailDao.ResponseData detailData;

	BackgroundDetailCropTopDialogListener(BackgroundDetailImageLoadingListener backgroundDetailImageLoadingListener, GetThemeDetailDao.ResponseData detailData)
	{
		this.backgroundDetailImageLoadingListener = backgroundDetailImageLoadingListener;
		this.detailData = detailData;
	}

	//클릭이벤트 추가
	@Override
	public void onClick(View v) {
		BackgroundDetailDialog dialog = new BackgroundDetailDialog(backgroundDetailImageLoadingListener.callback.fragment.getActivity(), 
				android.R.style.Theme_Translucent_NoTitleBar, detailData
				);
		dialog.show();
	}
}
