/*
 * Receives the asynchronous load of a theme-set list image and draws it into the holder's
 * ImageView, scaled to the view's width, cropped to its height around the middle and rounded at
 * the bottom corners. onLoadingStarted tags the ImageView with the URI, and onLoadingComplete
 * checks that tag, so a result is dropped once the recycled holder has started a newer load.
 */
package com.melravan.planet.fragment.themeset.widget.listview;

import android.graphics.Bitmap;
import android.view.View;

import com.melravan.planet.common.imageloader.util.ImageHelper;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * BitmapImage에 대해 화면에 맞추어 자른 뒤 뷰에 적용시켜주는 클래스입니다.
 */
class RoundedBitmapLoadingListener implements ImageLoadingListener {
    final ThemesetListAdapter adapter;
    private final ThemesetListAdapter.ThemesetListViewHolder holder;

    RoundedBitmapLoadingListener(ThemesetListAdapter adapter, ThemesetListAdapter.ThemesetListViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
        this.holder.imageView.setTag(imageUri);
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {

    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
        final Object current = this.holder.imageView.getTag();
        // A reference match also accepts a null URI against a null tag; otherwise equals must
        // hold, and any mismatch means the holder now shows another row.
        if (current != imageUri && (imageUri == null || !imageUri.equals(current))) {
            return;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        int viewWidth = this.holder.imageView.getWidth();
        int viewHeight = this.holder.imageView.getHeight();

        int deviceWidth = viewWidth;
        // Keeps the aspect ratio at the view's width: a 400x300 bitmap in a 200x100 view gives
        // 200x150.
        int deviceHeight = (int) (((double) deviceWidth / width) * height);

        // Before layout the view reports zero size, so the bitmap is set as loaded, without
        // scaling or cropping.
        if (viewHeight > 0 && viewWidth > 0) {
            Bitmap resizedBitmap = Bitmap.createScaledBitmap(bitmap, deviceWidth, deviceHeight, false);

            height = resizedBitmap.getHeight();

            int x = 0; // X coordinate of the first pixel in source
            int y = 0; // Y coordinate of the first pixel in source

            if (height > viewHeight) {
                // Trims equally from top and bottom: with 150 rows and a 100-row view, y is 25 and
                // 100 rows are kept.
                y = (height - viewHeight) / 2;
                height = viewHeight;
            }

            Bitmap croppedBitmap = Bitmap.createBitmap(resizedBitmap, x, y, deviceWidth, height);
            Bitmap roundCornerBitmap = ImageHelper.getRoundedCornerBitmap(croppedBitmap, 15, ImageHelper.Corners.BOTTOM);

            this.holder.imageView.setImageBitmap(roundCornerBitmap);
        } else {
            this.holder.imageView.setImageBitmap(bitmap);
        }
    }
}
