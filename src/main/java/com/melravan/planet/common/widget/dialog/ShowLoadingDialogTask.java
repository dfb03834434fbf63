/*
 * Shows the shared loading dialog on the UI thread when LoadingDialog.showLoadingDialog posts it.
 * It shows only if it is still the latest pending show. On first use it builds
 * LoadingDialog.dialog as a transparent, untitled, non-cancelable window that holds a single
 * ProgressBar.
 */
package com.melravan.planet.common.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ProgressBar;

class ShowLoadingDialogTask implements Runnable {
    private final Activity activity;
    
    ShowLoadingDialogTask(Activity activity) {
        this.activity = activity;
    }
    
    @Override
    public void run() {
        // A hide or a later show since this was posted replaces it.
        if (LoadingDialog.pendingShow != this) {
            return;
        }

        // The dialog is reused while the static field is set. hideLoadingDialog nulls the field,
        // so the next show builds a new dialog bound to that show's activity.
        if (LoadingDialog.dialog == null) {

            LoadingDialog.dialog = new Dialog(activity);
            // Android requires window features to be requested before any content is added, so
            // this call comes before addContentView.
            LoadingDialog.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            LoadingDialog.dialog
                    .getWindow()
                    .setBackgroundDrawable(
                            new ColorDrawable(android.graphics.Color.TRANSPARENT));
            LoadingDialog.dialog.setCancelable(false);
            LoadingDialog.dialog.addContentView(new ProgressBar(activity),
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        LoadingDialog.dialog.setCancelable(false);
        LoadingDialog.dialog.show();
    }
}
