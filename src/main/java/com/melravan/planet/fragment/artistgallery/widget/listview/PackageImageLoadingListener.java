/*
 * Image loading callback that fits a downloaded package image into the holder's main image view.
 * onLoadingStarted tags the view with the URI. onLoadingComplete drops results whose URI no longer
 * matches that tag. It then scales the bitmap to the view width, center-crops it to the view
 * height, rounds the bottom corners with radius 15 and sets it. Failure and cancellation leave the
 * view unchanged.
 */
package com.melravan.planet.fragment.artistgallery.widget.listview;

import android.graphics.Bitmap;
import android.view.View;

import com.melravan.planet.common.imageloader.util.ImageHelper;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class PackageImageLoadingListener implements ImageLoadingListener {

    final PackageImageLoadTask task;

    private final ArtistGalleryPackageListAdapter.ArtistGalleryPackageListViewHolder holder;

    PackageImageLoadingListener(PackageImageLoadTask task, ArtistGalleryPackageListAdapter.ArtistGalleryPackageListViewHolder holder) {
        this.task = task;
        this.holder = holder;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
        // The tag records which URI this view now expects; onLoadingComplete compares against it.
        holder.mainImageView.setTag(imageUri);
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {

        final Object current = holder.mainImageView.getTag();
        // Reference equality matches the same string and equals matches an equal copy. A mismatch
        // means the view was rebound to another item, so the stale bitmap is dropped.
        if (current != imageUri && (imageUri == null || !imageUri.equals(current))) {
            return;
        }
        /*
         * 이미지 라운딩 처리 공통 로직
         */
        int originWidth = loadedImage.getWidth();
        int originHeight = loadedImage.getHeight();

        /** 스케일을 구하기위한 imageView 의 넓이와 높이 */
        int scaleWidth = holder.mainImageView.getWidth();
        int viewHeight = holder.mainImageView.getHeight();

        /** scaleHeight 를 imageview의 넓이에 맞게 계산 */
        int scaleHeight = (int) (((double) scaleWidth / (double) originWidth) * originHeight);

        // A view not yet laid out has width 0, which gives scaleHeight 0, and nothing is set.
        // Example: an 800x600 bitmap in a 400-wide view gives scaleHeight 300.
        if(scaleWidth != 0 && scaleHeight != 0) {

            loadedImage = Bitmap.createScaledBitmap(loadedImage, scaleWidth, scaleHeight, false);

            int bitmapHeight = loadedImage.getHeight();

            /** 비율에 맞게 scale된 bitmap에서 imageview에 맞게 공간을 자른다. */
            /** 단, bitmap height가 imageview height 보다 큰 경우만 */
            /** Y좌표를 조정 하여 가운데가 출력되게끔 함 */
            int tempYPos = 0;
            if(bitmapHeight > viewHeight) {

                // Example: a scaled height of 300 in a 200-high view gives tempYPos 50, so rows 50
                // to 249 are kept.
                tempYPos = (bitmapHeight - viewHeight) / 2;
            }
            // If the bitmap is shorter than the view, tempYPos stays 0 and the full height is
            // kept, so the image is not stretched to fill the view.
            loadedImage = Bitmap.createBitmap(loadedImage, 0, tempYPos, scaleWidth, Math.min(viewHeight, bitmapHeight));

            /** 라운딩 처리 부분 */
            loadedImage = ImageHelper.getRoundedCornerBitmap(loadedImage, 15, ImageHelper.Corners.BOTTOM);
            holder.mainImageView.setImageBitmap(loadedImage);
        }
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {

    }

}
