package com.melravan.planet.common.gcm;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * Shows the notification whatever happens to the image: with the bitmap on success, text only on
 * cancel or failure. The message is read from the service when the listener is created.
 */
class GcmImageLoadListener implements ImageLoadingListener {
    private final String link;
    private final String message;
    final GCMIntentService service;

    GcmImageLoadListener(GCMIntentService service, String link) {
        this.service = service;
        this.link = link;
        this.message = service.message;
    }

    public void onLoadingCancelled(String imageUri, View view) {
        this.service.showNotification(this.message, null, this.link);
    }

    public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
        this.service.showNotification(this.message, bitmap, this.link);
    }

    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        this.service.showNotification(this.message, null, this.link);
    }

    public void onLoadingStarted(String imageUri, View view) {
    }
}
