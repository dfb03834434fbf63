package com.melravan.planet.fragment.icon;

import android.graphics.Bitmap;
import android.view.View;

import com.melravan.planet.fragment.icon.applier.thread.IconApplierBroadcastSender;
import com.melravan.planet.util.common.domain.AppInfo;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * Once a new icon is loaded, queues the removal of the picked app's launcher shortcut and a new
 * shortcut to the app with that icon.
 */
class IconApplyLoadingListener extends SimpleImageLoadingListener {
    final IconDirectApplyFragment fragment;
    private final AppInfo appInfo;

    IconApplyLoadingListener(IconDirectApplyFragment fragment, AppInfo appInfo) {
        this.fragment = fragment;
        this.appInfo = appInfo;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        IconApplierBroadcastSender sender = IconApplierBroadcastSender.getInstance();
        sender.removeIcon(appInfo.getLaunchIntent(fragment.getActivity()), appInfo);
        sender.addIcon(appInfo, loadedImage);
    }
}
