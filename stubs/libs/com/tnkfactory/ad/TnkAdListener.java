package com.tnkfactory.ad;

/**
 * Stand-in for the Tnk ad SDK's TnkAdListener: the SDK is not served here; only the members this
 * app calls.
 */
public interface TnkAdListener {

    void onClose(int type);

    void onFailure(int errorCode);

    void onLoad();

    void onShow();
}
