package com.melravan.planet.common.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.util.Log;

public class LoadingDialog extends Activity {
    /**
     * One dialog is shared across all activities. Hiding clears it, so the next show builds a new
     * dialog for the activity passed then.
     */
    static Dialog dialog = null;
    /**
     * The show last posted. A hide clears it, so a show that has not run yet shows nothing.
     */
    static volatile Runnable pendingShow = null;

    public static void hideLoadingDialog() {
        pendingShow = null;
        if (dialog != null && dialog.isShowing()) {
                dialog.cancel();
        }
        dialog = null;
    }

    public static void showLoadingDialog(Activity activity) {
        // A finishing activity has no usable window, so no dialog is shown for it.
        if (!activity.isFinishing()) {
            pendingShow = new ShowLoadingDialogTask(activity);
            activity.runOnUiThread(pendingShow);
        } else {
            Log.d("LoadingDialog", "Activity.isFinishing == true");
        }
    }
}
