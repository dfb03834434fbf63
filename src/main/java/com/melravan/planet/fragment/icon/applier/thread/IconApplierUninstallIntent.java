package com.melravan.planet.fragment.icon.applier.thread;

import android.content.Intent;

import com.melravan.planet.util.common.domain.AppInfo;

/**
 * Builds a launcher uninstall-shortcut broadcast for the shortcut that has the app's name and the
 * given launch intent.
 */
public class IconApplierUninstallIntent implements IconApplierAction {
    private Intent intent;
    private AppInfo appInfo;

    public IconApplierUninstallIntent(Intent intent, AppInfo appInfo) {
        this.intent = intent;
        this.appInfo = appInfo;
    }

    @Override
    public Intent getIntent() {
        Intent shortcutIntent = new Intent("com.android.launcher.action.UNINSTALL_SHORTCUT");
        shortcutIntent.putExtra("android.intent.extra.shortcut.NAME", this.appInfo.getName());
        shortcutIntent.putExtra("android.intent.extra.shortcut.INTENT", this.intent);

        return shortcutIntent;
    }
}
