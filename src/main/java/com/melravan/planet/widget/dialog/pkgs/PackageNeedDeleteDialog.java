/*
 * Shows a dimmed dialog with two text buttons, delete or go on installing, and passes each tap to
 * a listener the caller supplies. onCreate sets the window dim, inflates the layout and only then
 * wires the buttons. Neither button closes the dialog, so the listener must dismiss it if needed.
 */
package com.melravan.planet.widget.dialog.pkgs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.melravan.planet.R;

public class PackageNeedDeleteDialog extends Dialog implements View.OnClickListener {

    private Context context;
    private OnDialogCloseListener listener;

    public PackageNeedDeleteDialog(Context context, OnDialogCloseListener listener) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
        this.context = context;
        this.listener = listener;
    }

    /**
     * Must run after setContentView, because findViewById finds nothing before the layout is
     * inflated, and setOnClickListener would then fail with a NullPointerException.
     */
    public void LoadLayout()  {
        ((TextView) findViewById(R.id.txv_needdel_delete)).setOnClickListener(this);
        ((TextView) findViewById(R.id.txv_needdel_go)).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txv_needdel_delete :
                listener.onDialogSelectDelete();
                break;
            case R.id.txv_needdel_go :
                listener.onDialogResumeInstall();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A fresh LayoutParams is applied as the window attributes; FLAG_DIM_BEHIND with 0.8
        // darkens the content behind the dialog strongly.
        WindowManager.LayoutParams lpWindow = new WindowManager.LayoutParams();
        lpWindow.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        lpWindow.dimAmount = 0.8f;
        getWindow().setAttributes(lpWindow);

        setContentView(R.layout.dialog_needdelete);
        LoadLayout();
    }

    public interface OnDialogCloseListener {
        void onDialogSelectDelete();
        void onDialogResumeInstall();
    }

}
