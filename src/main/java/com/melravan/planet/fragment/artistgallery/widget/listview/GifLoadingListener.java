package com.melravan.planet.fragment.artistgallery.widget.listview;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.io.IOException;

import pl.droidsonroids.gif.GifDrawable;

/**
 * For a "gif" item: once the first frame is shown, plays the whole GIF from the image loader's disk
 * cache with the same corner radius. If the file is no GIF, the still frame stays.
 */
class GifLoadingListener implements ImageLoadingListener {
    final ArtistGalleryGeneralListAdapter adapter;
    private final ArtistGalleryGeneralListAdapter.ArtistGalleryGeneralViewHolder holder;

    GifLoadingListener(ArtistGalleryGeneralListAdapter adapter, ArtistGalleryGeneralListAdapter.ArtistGalleryGeneralViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        try {
            GifDrawable gif = new GifDrawable(ImageLoader.getInstance().getDiskCache().get(imageUri));
            gif.setCornerRadius(20);
            holder.imageView.setImageDrawable(gif);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
    }
}
