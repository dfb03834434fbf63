/*
 * Last step of the BelnoVex image push. When the bitmap download completes, the notification is
 * shown with the image. On error it is shown as text only, using the message that PushDataListener
 * copied. On cancel nothing is shown.
 */
package com.melravan.planet.common.gcm;

import android.graphics.Bitmap;

import kr.co.belnovex.android.NetworkUtility;

class PushBitmapListener implements NetworkUtility.NetworkBitmapListener {
    private final String link;
    final AttachedImageListener attachedImageListener;

    PushBitmapListener(AttachedImageListener listener, String link) {
        this.attachedImageListener = listener;
        this.link = link;
    }

    public void onComplete(String code, String msg, Bitmap data) {
        // The message comes from the PushDataListener at the start of the chain, not from the
        // service, so a newer push does not change the text.
        this.attachedImageListener.pushDataListener.service.showNotification(this.attachedImageListener.pushDataListener.message, data, this.link);
    }

    public void onError(String code, String msg) {
        this.attachedImageListener.pushDataListener.service.showNotification(this.attachedImageListener.pushDataListener.message, null, this.link);
    }

    public void onCancel() {
    }
}
