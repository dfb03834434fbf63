/*
 * Fills the detail screen's thumbnail strip once the container has been laid out. It adds one
 * ImageView per preview URL and gives each its own layout listener to start loading.
 */
package com.melravan.planet.fragment.cogulshop;

import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.melravan.planet.util.common.CommonUtil;

class ThumbnailLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final ThemeDetailCallback callback;
    private final String[] previewImageArray;

    ThumbnailLayoutListener(final ThemeDetailCallback callback, final String[] previewImageArray) {
        this.callback = callback;
        this.previewImageArray = previewImageArray;
    }

    @Override
    public void onGlobalLayout() {
        // The container's measured width is read here because it is only known after layout; every
        // thumbnail is then scaled to this width.
        final int immageViewWidthSize = callback.fragment.thumbnailContainer.getWidth();

        for (String url : previewImageArray) {
            ImageView imageView = new ImageView(callback.fragment.getActivity());
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

            // Each view is added before its listener is registered, so it takes part in the next
            // layout pass that triggers loading.
            callback.fragment.thumbnailContainer.addView(imageView);
            imageView.getViewTreeObserver().addOnGlobalLayoutListener(new ThumbnailImageLayoutListener(this, url, imageView, immageViewWidthSize));
        }

        // Removing itself keeps later layout passes, including those caused by the views just
        // added, from adding duplicate thumbnails.
        CommonUtil.removeOnGlobalLayoutListener(callback.fragment.thumbnailContainer, this);
    }
}
