/*
 * Image loading callback for a package list cell that fits each loaded bitmap to the cell's
 * ImageView. The bitmap is scaled to the view's width, and then a band of the view's height is cut
 * from its vertical middle. onLoadingStarted stores the requested URI in the view's tag and
 * onLoadingComplete checks it, so a result that arrives after the holder was rebound to another
 * URI is discarded.
 */
package com.melravan.planet.fragment.hot.widget.listview;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class PackageImageLoadingListener implements ImageLoadingListener {
    final HotDetailPackageListAdapter adapter;
    private final HotDetailPackageListAdapter.HotDetailPackageListViewHolder holder;

    PackageImageLoadingListener(HotDetailPackageListAdapter adapter, HotDetailPackageListAdapter.HotDetailPackageListViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
        // The tag marks which URI this recycled view currently expects.
        holder.imageView.setTag(imageUri);
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        final Object current = holder.imageView.getTag();
        // The identity test also covers two null URIs; otherwise the strings must be equal, and a
        // null URI matches only a null tag.
        if (current != imageUri && (imageUri == null || !imageUri.equals(current))) {
            return;
        }
        // Scale to the view's width, then crop the vertical center to the view's height
        int beforeWidth = loadedImage.getWidth();
        int beforeHeight = loadedImage.getHeight();
        int targetWidth = holder.imageView.getWidth();
        int targetHeight = holder.imageView.getHeight();
        if (targetWidth <= 0 || targetHeight <= 0) {
            // The view has not been laid out yet, so show the image as loaded
            holder.imageView.setImageBitmap(loadedImage);
            return;
        }
        // With a 400x600 bitmap and a 200x250 view, the scale is 0.5 and the scaled bitmap is
        // 200x300. startY is (300-250)/2 = 25, and the crop is 200x250 starting at y 25.
        double scale = (double) targetWidth / beforeWidth;
        Bitmap scaledImage = Bitmap.createScaledBitmap(loadedImage, targetWidth, (int) (scale * beforeHeight), false);
        int afterHeight = scaledImage.getHeight();
        int startY = 0;

        if (afterHeight > targetHeight) {
            startY = (afterHeight - targetHeight) / 2;
        }
        // If the scaled image is shorter than the view (for example 200x150), startY stays 0 and
        // the crop height is clamped to 150 so createBitmap stays inside the bitmap.
        if (targetHeight > afterHeight) {
            targetHeight = afterHeight;
        }
        Bitmap cropedImage = Bitmap.createBitmap(scaledImage, 0, startY, targetWidth, targetHeight);
        holder.imageView.setImageBitmap(cropedImage);
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {

    }
}
