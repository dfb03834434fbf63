package com.melravan.planet.fragment.artistall.widget.listview;

import android.graphics.Bitmap;
import android.view.View;

import com.melravan.planet.common.imageloader.util.ImageHelper;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * Loads an artist's title image into a recycled list row and rounds its top corners.
 * onLoadingStarted tags the row's main image view with the URI being loaded. onLoadingComplete
 * applies a bitmap only while that tag still matches, so a row reused for another artist keeps its
 * newer image.
 */
class ArtistImageLoadingListener implements ImageLoadingListener {

  final ArtistListAdapter adapter;

  private final ArtistListAdapter.ArtistInfoViewHolder holder;

  ArtistImageLoadingListener(ArtistListAdapter adapter, ArtistListAdapter.ArtistInfoViewHolder holder) {
    this.adapter = adapter;
    this.holder = holder;
  }

  @Override
  public void onLoadingCancelled(String imageUri, View view) {

  }

  @Override
  public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {

    final Object current = holder.mainImageView.getTag();
    // Matches by identity or by equals; for example, if the row started loading URI A and then B,
    // completion of A finds tag B and is ignored.
    if (current != imageUri && (imageUri == null || !imageUri.equals(current))) {
      return;
    }
    // Rounds only the top corners, using a radius of 25.
    final Bitmap roundedBitamp = ImageHelper.getRoundedCornerBitmap(bitmap, 25, ImageHelper.Corners.TOP);
    holder.mainImageView.setImageBitmap(roundedBitamp);
  }

  @Override
  public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

  }

  @Override
  public void onLoadingStarted(String imageUri, View view) {
    holder.mainImageView.setTag(imageUri);
  }
}
