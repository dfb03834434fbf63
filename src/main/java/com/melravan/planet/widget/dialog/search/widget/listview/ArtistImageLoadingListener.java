/*
 * Handles image-loader callbacks for one artist row. When the bitmap arrives, it rounds the top
 * corners with a radius of 25 and shows the result in the row's main image. The cancel, fail and
 * start callbacks do nothing, so after a failed load the view keeps whatever it showed before.
 */
package com.melravan.planet.widget.dialog.search.widget.listview;

import android.graphics.Bitmap;
import android.view.View;

import com.melravan.planet.common.imageloader.util.ImageHelper;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class ArtistImageLoadingListener implements ImageLoadingListener {

    final SearchResultArtistListAdapter adapter;
    private final SearchResultArtistListAdapter.SearchResultArtistListViewHolder holder;

    ArtistImageLoadingListener(SearchResultArtistListAdapter adapter, SearchResultArtistListAdapter.SearchResultArtistListViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // The rounded copy goes into the holder's image view rather than the view argument, so the
        // holder given at construction decides which row is updated.
        Bitmap b = ImageHelper.getRoundedCornerBitmap(loadedImage, 25, ImageHelper.Corners.TOP);
        this.holder.mainImage.setImageBitmap(b);
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
    }
}
