/*
 * Last step of the GIF preview: once Downloader reports the saved file path, decodes the file as
 * an animated GIF and puts it in the fragment's gifView, sized and placed over the transparent
 * circle that ProfileImageLoadingListener cut into the preview.
 */
package com.melravan.planet.fragment.theme;

import android.widget.RelativeLayout;

import com.melravan.planet.util.download.Downloader;

import java.io.IOException;

class GifDownloadCompleteListener implements Downloader.OnDownloadComplete {
    final ProfileImageLoadingListener listener;
    private final int width;
    private final int height;
    /**
     * Size and top margin arrive already scaled to the preview height; the margin equals the
     * circle's top edge, and horizontal centring matches the circle's centred x.
     */
    private final int topMargin;

    GifDownloadCompleteListener(ProfileImageLoadingListener listener, int width, int height, int topMargin) {
        this.listener = listener;
        this.width = width;
        this.height = height;
        this.topMargin = topMargin;
    }

    @Override
    public void onDownloadComplete(String filePath) {
        try {
            pl.droidsonroids.gif.GifDrawable gifFromFile = new pl.droidsonroids.gif.GifDrawable(filePath);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) listener.callback.fragment.gifView.getLayoutParams();
            params.width = width;
            params.height = height;
            params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
            params.setMargins(0, topMargin, 0, 0);
            listener.callback.fragment.gifView.setLayoutParams(params);
            listener.callback.fragment.gifView.setImageDrawable(gifFromFile);
        } catch (IOException e) {
            // A file that cannot be opened or decoded throws before any layout change, so gifView
            // is left as it was.
            e.printStackTrace();
        }
    }
}
