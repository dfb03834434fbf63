package com.melravan.planet.widget.dialog.pkgs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.melravan.planet.R;

/**
 * Asks the user to get a required application, named by appName in the warning text. Like the
 * delete dialog, it leaves dismissing to the listener.
 */
public class PackageNeedDialog extends Dialog implements View.OnClickListener {

    private Context context;
    private OnDialogCloseListener listener;

    private TextView warningText = null;
    private String appName;

    public PackageNeedDialog(Context context, String appName, OnDialogCloseListener listener)  {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
        this.context = context;
        this.listener = listener;

        this.appName = appName;
    }

    /**
     * Called from onCreate after setContentView. The string resource takes appName as its
     * format argument, so a null name is formatted as "null".
     */
    public void LoadLayout()  {
        warningText = (TextView) findViewById(R.id.txv_needpack_warning);
        warningText.setText(context.getString(R.string.dialog_message_required_application, appName));

        ((TextView) findViewById(R.id.txv_needpack_cancel)).setOnClickListener(this);
        ((TextView) findViewById(R.id.txv_needpack_go)).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Cancel reports the negative choice and go the positive one. Clicks on other views are
        // ignored.
        switch (view.getId()) {
            case R.id.txv_down_close :
                listener.onDialogNegative();
                break;
            case R.id.txv_needpack_cancel :
                listener.onDialogNegative();
                break;
            case R.id.txv_needpack_go :
                listener.onDialogPositive();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Same dimmed window as the delete dialog, set before the layout is inflated.
        WindowManager.LayoutParams lpWindow = new WindowManager.LayoutParams();
        lpWindow.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        lpWindow.dimAmount = 0.8f;
        getWindow().setAttributes(lpWindow);

        setContentView(R.layout.dialog_needpackage);
        LoadLayout();
    }

    public interface OnDialogCloseListener {
        void onDialogPositive();
        void onDialogNegative();
    }

}
