/*
 * Dialog button listener that only dismisses its dialog. It is used for the duplicate-device
 * message shown by EmailRegistrationCallback.
 */
package com.melravan.planet.activity;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
    final EmailRegistrationCallback registrationCallback;

    DismissDialogListener(EmailRegistrationCallback r) {
        registrationCallback = r;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
