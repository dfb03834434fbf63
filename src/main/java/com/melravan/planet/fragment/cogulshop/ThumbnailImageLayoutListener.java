/*
 * Starts loading one preview image once its ImageView has been laid out, handing the result to a
 * ThumbnailLoadingListener together with the container width taken earlier.
 */
package com.melravan.planet.fragment.cogulshop;

import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.melravan.planet.util.common.CommonUtil;

class ThumbnailImageLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final ThumbnailLayoutListener listener;
    private final String url;
    private final ImageView imageView;
    private final int width;

    ThumbnailImageLayoutListener(final ThumbnailLayoutListener listener, final String url, final ImageView imageView, final int width) {
        this.listener = listener;
        this.url = url;
        this.imageView = imageView;
        this.width = width;
    }

    @Override
    public void onGlobalLayout() {
        // loadImage fetches the bitmap without binding it to the view, so the loading listener can
        // scale it before setting it.
        listener.callback.fragment.imageLoader.loadImage(url, new ThumbnailLoadingListener(this, width, imageView));
        // Removing itself makes the load start only once, even though global layout fires again as
        // images arrive.
        CommonUtil.removeOnGlobalLayoutListener(imageView, this);
    }
}
