/*
 * Receives the push content fetched a second time for an image push. It asks the BelnoVex manager
 * for the attached image URL and passes the link on to a PushBitmapListener. On cancel or error
 * nothing is shown.
 */
package com.melravan.planet.common.gcm;

import kr.co.belnovex.android.NetworkUtility;

import org.json.JSONObject;

class AttachedImageListener implements NetworkUtility.NetworkObjectContentListener {
    private final String link;
    final PushDataListener pushDataListener;

    AttachedImageListener(PushDataListener listener, String link) {
        this.pushDataListener = listener;
        this.link = link;
    }

    public void onComplete(String code, String msg, JSONObject data) {
        this.pushDataListener.service.belnoVexManager.getAttatchedImageURL(data, new PushBitmapListener(this, this.link));
    }

    public void onCancel() {
    }

    public void onError(String code, String msg) {
    }
}
