/*
 * Press-back-twice-to-exit for an activity: the first press shows a toast and opens a 2000 ms
 * window; a second press within that window finishes the activity and cancels the toast.
 */
package com.melravan.planet.activity.widget;

import android.app.Activity;
import android.widget.Toast;

import com.melravan.planet.R;

public class BackPressCloseHandler {
    private long lastBackPressTime = 0;
    private Toast toast;
    private Activity activity;

    public BackPressCloseHandler(Activity activity){
        this.activity = activity;
    }

    private void showExitToast() {
        toast = Toast.makeText(activity, activity.getResources().getString(R.string.message_back_button), Toast.LENGTH_SHORT);
        toast.show();
    }

    public void onBackPressed(){

        // E.g. a press at 10000 ms opens the window until 12000; a press at 11500 finishes the
        // activity, while a press at 12500 only restarts the window.
        if (System.currentTimeMillis() > lastBackPressTime + 2000) {
            lastBackPressTime = System.currentTimeMillis();
            showExitToast();
            return;
        }
        if (System.currentTimeMillis() <= lastBackPressTime + 2000) {
            activity.finish();
            toast.cancel();
        }


    }
}
