/*
 * First callback of a BelnoVex push. If the service's image field holds an image URL the manager
 * recognises, it fetches the push content again for AttachedImageListener. Otherwise it shows a
 * text-only notification with the content's link. On cancel or error nothing is shown.
 */
package com.melravan.planet.common.gcm;

import kr.co.belnovex.android.NetworkUtility;

import org.json.JSONObject;

class PushDataListener implements NetworkUtility.NetworkObjectContentListener {
    final GCMIntentService service;
    final String message;

    PushDataListener(GCMIntentService service) {
        this.service = service;
        // The message is copied here, when onMessage creates the listener, so the text stays fixed
        // while the chain runs.
        this.message = service.message;
    }

    public void onComplete(String code, String msg, JSONObject data) {
        String link = data.optString("link");
        if (this.service.belnoVexManager.existImageURL(this.service.image)) {
            this.service.belnoVexManager.getPushContent(this.service.messageTag, this.service.pushMode, new AttachedImageListener(this, link));
            return;
        }
        this.service.showNotification(this.message, null, link);
    }

    public void onCancel() {
    }

    public void onError(String code, String msg) {
    }
}
