package com.melravan.planet.widget.dialog.pkgs;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.melravan.planet.R;

/**
 * Tells the user how to get a TouchWiz theme when its link cannot be opened on this device. The
 * message is the given string resource; confirm closes the dialog.
 */
public class DownloadTouchwizDialog extends Dialog implements View.OnClickListener {

    private int messageResId;

    public DownloadTouchwizDialog(FragmentActivity activity, int messageResId) {
        super(activity, android.R.style.Theme_Translucent_NoTitleBar);
        this.messageResId = messageResId;
    }

    @Override
    public void onClick(View view) {
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Same dimmed window as the other package dialogs.
        WindowManager.LayoutParams lpWindow = new WindowManager.LayoutParams();
        lpWindow.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        lpWindow.dimAmount = 0.8f;
        getWindow().setAttributes(lpWindow);

        setContentView(R.layout.dialog_download_touchwiz);
        ((TextView) findViewById(R.id.txv_touchwiz_message)).setText(messageResId);
        findViewById(R.id.txv_touchwiz_confirm).setOnClickListener(this);
    }
}
