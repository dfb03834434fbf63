/*
 * Builds the launcher INSTALL_SHORTCUT broadcast for one app, carrying its name, a launch intent
 * for its activity and a copy of the given icon scaled to the platform app-icon size.
 */
package com.melravan.planet.fragment.icon.applier.thread;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;

import com.melravan.planet.common.Const;
import com.melravan.planet.util.common.domain.AppInfo;

import java.util.Date;

public class IconApplierInstallIntent implements IconApplierAction {
    private AppInfo appInfo;
    private Bitmap icon;

    public IconApplierInstallIntent(AppInfo appInfo, Bitmap icon) {
        this.appInfo = appInfo;
        int ICON_SIZE = (int) Const.MAIN_CONTEXT.getResources().getDimension(android.R.dimen.app_icon_size);

        Bitmap.Config config = icon.getConfig();
        if (null == config) {
            // A bitmap may report a null config, so ARGB_8888 is used to give copy a valid target
            // format.
            config = Bitmap.Config.ARGB_8888;
        }

        this.icon = icon.copy(config, icon.isMutable());
        // Scales to a square of the system app_icon_size in pixels, with no filtering; a 192x96
        // source becomes ICON_SIZE by ICON_SIZE, so its aspect ratio is not kept.
        this.icon = Bitmap.createScaledBitmap(this.icon, ICON_SIZE, ICON_SIZE, false);
    }

    @Override
    public Intent getIntent() {
        ComponentName cn = new ComponentName(this.appInfo.getPackageName(), this.appInfo.getPackageActivityName());
        Intent shortcutIntent = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
        Intent intent = new Intent(Intent.ACTION_MAIN).setComponent(cn);

        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        // Stamped when getIntent is called, not when the action was built, so each call yields a
        // different value.
        intent.putExtra("creation_date", new Date().getTime());

        shortcutIntent.putExtra("android.intent.extra.shortcut.NAME", this.appInfo.getName());
        shortcutIntent.putExtra("android.intent.extra.shortcut.INTENT", intent);
        shortcutIntent.putExtra("android.intent.extra.shortcut.ICON", this.icon);
        shortcutIntent.putExtra("duplicate", true);

        return shortcutIntent;
    }
}
