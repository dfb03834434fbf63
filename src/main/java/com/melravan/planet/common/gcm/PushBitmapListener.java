package com.melravan.planet.common.gcm;

import android.graphics.Bitmap;

import kr.co.belnovex.android.NetworkUtility;

class PushBitmapListener implements NetworkUtility.NetworkBitmapListener {
    private final String link;
    final AttachedImageListener attachedImageListener;

    PushBitmapListener(AttachedImageListener listener, String str) {
        this.attachedImageListener = listener;
        this.link = str;
    }

    /**
     * This is the last step of the image chain. A download error still shows the notification, as
     * text only.
     */
    public void onComplete(String locale, String recWhen, Bitmap recVoice) {
        this.attachedImageListener.pushDataListener.service.showNotification(this.attachedImageListener.pushDataListener.message, recVoice, this.link);
    }

    public void onError(String locale, String exception) {
        this.attachedImageListener.pushDataListener.service.showNotification(this.attachedImageListener.pushDataListener.message, null, this.link);
    }

    /**
     * On cancel, no notification is shown.
     */
    public void onCancel() {
    }
}
