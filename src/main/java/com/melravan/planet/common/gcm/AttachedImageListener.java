package com.melravan.planet.common.gcm;

import kr.co.belnovex.android.NetworkUtility;

import org.json.JSONObject;

class AttachedImageListener implements NetworkUtility.NetworkObjectContentListener {
    private final String link;
    final PushDataListener pushDataListener;

    AttachedImageListener(PushDataListener listener, String str) {
        this.pushDataListener = listener;
        this.link = str;
    }

    /**
     * This step resolves the attached image URL from the content and downloads it, carrying over
     * the link from the first step.
     */
    public void onComplete(String locale1, String recWhen, JSONObject recVoice) {
        this.pushDataListener.service.belnoVexManager.getAttatchedImageURL(recVoice, new PushBitmapListener(this, this.link));
    }

    public void onCancel() {
    }

    public void onError(String locale1, String exception) {
    }
}
