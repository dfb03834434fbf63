package com.melravan.planet.common.imageloader.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.IOException;

import pl.droidsonroids.gif.GifDrawable;

/**
 * Bitmap helpers for list images.
 */
public class ImageHelper {

	/** The pair of corners to round; the other two stay square. */
	public enum Corners {
		TOP, BOTTOM
	}

	/**
	 * Returns a copy of the bitmap with the given corners rounded by radius pixels. Outside the
	 * rounded corners the copy is transparent.
	 */
	public static Bitmap getRoundedCornerBitmap(Bitmap bitmap, int radius, Corners corners) {
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);

		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(0xff000000);

		// The round rect gives all four corners, then a plain rect over the other half squares off
		// the two corners that stay.
		canvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
		if (corners == Corners.TOP) {
			canvas.drawRect(0, height / 2f, width, height, paint);
		} else {
			canvas.drawRect(0, 0, width, height / 2f, paint);
		}

		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		Rect rect = new Rect(0, 0, width, height);
		canvas.drawBitmap(bitmap, rect, rect, paint);
		return output;
	}

	/**
	 * Plays a loaded GIF from the image loader's disk cache in the view, with rounded corners. If the
	 * file is no GIF, the view keeps what it shows.
	 */
	public static void showGifFromDiskCache(ImageView view, String imageUri, float cornerRadius) {
		try {
			GifDrawable gif = new GifDrawable(ImageLoader.getInstance().getDiskCache().get(imageUri));
			gif.setCornerRadius(cornerRadius);
			view.setImageDrawable(gif);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
