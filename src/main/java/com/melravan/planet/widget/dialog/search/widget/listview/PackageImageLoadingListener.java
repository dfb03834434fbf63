/*
 * Fits a loaded package image into one row's main image. It scales the bitmap to the view's width,
 * keeping the aspect ratio, crops the vertical middle to the view's height and rounds the bottom
 * corners with radius 15. The URI is stored as the view's tag when loading starts and compared
 * when loading completes, so a stale result is dropped instead of overwriting the view.
 */
package com.melravan.planet.widget.dialog.search.widget.listview;

import android.graphics.Bitmap;
import android.view.View;

import com.melravan.planet.common.imageloader.util.ImageHelper;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class PackageImageLoadingListener implements ImageLoadingListener {

    final PackageLayoutListener listener;
    private final SearchResultPackageListAdapter.SearchResultPackageListViewHolder holder;

    PackageImageLoadingListener(PackageLayoutListener listener, SearchResultPackageListAdapter.SearchResultPackageListViewHolder holder) {
        this.listener = listener;
        this.holder = holder;
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {

        final Object current = this.holder.mainImage.getTag();
        // Either the same reference or an equal string counts as a match, and a null URI matches
        // only a null tag. Example: if the row was rebound to b.png while a.png was loading,
        // a.png's completion returns here.
        if (current != imageUri && (imageUri == null || !imageUri.equals(current))) {
            return;
        }

        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        // These are the view's measured sizes, which is why the load is started from
        // PackageLayoutListener after layout; before measuring they would be zero.
        int width = holder.mainImage.getWidth();
        int height = holder.mainImage.getHeight();

        // Keeps the aspect ratio. For a 200x300 bitmap in a 400x500 view: scale = 2.0 and
        // newHeight = 600.
        double scale = width / (double) bitmapWidth;
        int newHeight = (int) (bitmapHeight * scale);
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, width, newHeight, false);

        int scaledHight = scaled.getHeight();

        // Crop the vertical center of the scaled image to the view height
        int yHeight = 0;
        int yHeight2 = height;

        if (scaledHight > height) {
            // Example: a scaled height of 600 with a view height of 500 gives yHeight = 50,
            // trimming 50 pixels from both the top and the bottom.
            yHeight = (scaledHight - height) / 2;
        }

        // A scaled image shorter than the view is taken at its full height, since createBitmap
        // cannot read rows past the source.
        if (height > scaledHight) {
            yHeight2 = scaledHight;
        }

        Bitmap bitmap2 = Bitmap.createBitmap(scaled, 0, yHeight, width, yHeight2);
        Bitmap resizeBitmap = ImageHelper.getRoundedCornerBitmap(bitmap2, 15, ImageHelper.Corners.BOTTOM);

        this.holder.mainImage.setImageBitmap(resizeBitmap);
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
        this.holder.mainImage.setTag(imageUri);
    }
}
