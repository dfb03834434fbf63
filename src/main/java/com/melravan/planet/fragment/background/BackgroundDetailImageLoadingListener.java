/*
 * Fits a loaded still image into the fragment's image view by scaling it to cover the view and
 * cropping the overflow equally from both sides, then sets a click handler that opens the detail
 * dialog. The branch taken chooses which of three dialog listeners is attached: top/bottom crop,
 * side crop or unscaled fit. The view's current width and height are read when loading completes.
 */
package com.melravan.planet.fragment.background;

import android.graphics.Bitmap;
import android.view.View;

import com.melravan.planet.api.dao.GetThemeDetailDao;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class BackgroundDetailImageLoadingListener implements ImageLoadingListener
{
	final BackgroundDetailCallback callback;
	private final GetThemeDetailDao.ResponseData detailData;
	
	BackgroundDetailImageLoadingListener(BackgroundDetailCallback backgroundDetailCallback, GetThemeDetailDao.ResponseData detailData)
	{
		this.callback = backgroundDetailCallback;
		this.detailData = detailData;
	}

	@Override
	public void onLoadingCancelled(String imageUri, View view)
	{
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap bitmap)
	{

		// For a 1000x2000 bitmap in a 500x800 view, tempHeight is 500/1000*2000 = 1000, which
		// exceeds 800, so marginH is 100 and a 500x800 window is cut from y = 100 of a 500x1000
		// scaled copy.
		int bmpw = bitmap.getWidth();
		int bmph = bitmap.getHeight();

		int bmScaleW = this.callback.fragment.imageView.getWidth();
		int bmScaleH = this.callback.fragment.imageView
				.getHeight();
		int marginW = 0;
		int marginH = 0;
		Bitmap scalebm = null;
		// Height the bitmap would have if scaled to exactly the view's width, keeping its aspect
		// ratio.
		int tempHeight = (int) ((double) bmScaleW / (double) bmpw * (double) bmph);

		if (tempHeight > bmScaleH) {
			marginH = (tempHeight - bmScaleH) / 2;
			scalebm = Bitmap.createScaledBitmap(bitmap, bmScaleW, tempHeight,
					false);
			Bitmap desiredBitmap = Bitmap.createBitmap(scalebm, marginW,
					marginH, bmScaleW, bmScaleH);
			this.callback.fragment.imageView.setImageBitmap(desiredBitmap);

			// 클릭이벤트 추가
			this.callback.fragment.imageView
					.setOnClickListener(new BackgroundDetailCropTopDialogListener(this, detailData));

		} else {
			// Width the bitmap would have if scaled to the view's height; for a 2000x1000 bitmap
			// in a 500x800 view this is 2000*800/1000 = 1600, so marginW is (1600-500)/2 = 550.
			int tempWidth = (int) ((double) bmpw * ((double) bmScaleH / (double) bmph));
			if (tempWidth > bmScaleW) {
				marginW = (tempWidth - bmScaleW) / 2;
				scalebm = Bitmap.createScaledBitmap(bitmap, tempWidth, bmScaleH,
						false);
				Bitmap desiredBitmap = Bitmap.createBitmap(scalebm, marginW,
						marginH, bmScaleW, bmScaleH);
				this.callback.fragment.imageView.setImageBitmap(desiredBitmap);

				// 클릭이벤트 추가
				this.callback.fragment.imageView
						.setOnClickListener(new BackgroundDetailCropSideDialogListener(this, detailData));
			} else {
				// Reached only when neither scaled size overflows the view, and then the original
				// bitmap is set without scaling.
				this.callback.fragment.imageView.setImageBitmap(bitmap);

				// 클릭이벤트 추가
				this.callback.fragment.imageView
						.setOnClickListener(new BackgroundDetailFitDialogListener(this, detailData));
			}
		}
	} // onLoadingComplete END..

	/**
	 * Failures, like cancellation and start, are ignored, so the image view stays empty with no
	 * click handler.
	 */
	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason)
	{

	}

	@Override
	public void onLoadingStarted(String imageUri, View view)
	{

	}
	
}
