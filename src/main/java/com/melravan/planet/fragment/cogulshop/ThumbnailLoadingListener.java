/*
 * Scales a loaded preview bitmap to the container width while keeping its aspect ratio, sets it on
 * its ImageView, and sizes that view to the screen width and the scaled height. The started,
 * failed and cancelled events take no action, so a thumbnail that fails stays empty.
 */
package com.melravan.planet.fragment.cogulshop;

import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.melravan.planet.activity.MainActivity;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class ThumbnailLoadingListener implements ImageLoadingListener {

    final ThumbnailImageLayoutListener listener;
    private final int width;
    private final ImageView imageView;

    ThumbnailLoadingListener(final ThumbnailImageLayoutListener listener, final int width, final ImageView imageView) {
        this.listener = listener;
        this.width = width;
        this.imageView = imageView;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {

    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // The height keeps the bitmap's aspect ratio at the target width. For example, a width of
        // 720 with a 360 by 500 bitmap gives 2.0 times 500, which is 1000.
        int height = (int) (((double) width / loadedImage.getWidth()) * loadedImage.getHeight());

        // A zero width, or a height that rounds down to zero, leaves the view empty, because
        // createScaledBitmap needs both sizes to be positive.
        if (width == 0 || height == 0)
            return;

        // Filtering is off (false), so scaling is faster but rougher.
        Bitmap newbmp = Bitmap.createScaledBitmap(loadedImage, width, height, false);
        imageView.setImageBitmap(newbmp);

        DisplayMetrics metrics = new DisplayMetrics();

        // The fragment may already be detached when an asynchronous load finishes. The layout
        // params are set only while an activity with a window manager exists.
        if (listener.listener.callback.fragment.getActivity() != null && ((MainActivity) listener.listener.callback.fragment.getActivity()).getWindowManager() != null) {
            ((MainActivity) listener.listener.callback.fragment.getActivity()).getWindowManager().getDefaultDisplay().getMetrics(metrics);

            // The view's width is the full display width, while its height is the value scaled to
            // the container width; Gravity.CENTER places it within that space.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(metrics.widthPixels, height);
            layoutParams.gravity = Gravity.CENTER;
            imageView.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {

    }
}
