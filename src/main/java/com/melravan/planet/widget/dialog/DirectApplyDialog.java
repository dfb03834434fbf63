/*
 * Translucent, dimmed dialog with a download button and an apply button whose labels depend on the
 * content type. Each tap is forwarded to the caller's listener, which decides what happens next
 * and whether to close. The constructor only stores its arguments; onCreate sets the window dim,
 * inflates the layout, and then LoadLayout binds the views.
 */
package com.melravan.planet.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melravan.planet.R;

public class DirectApplyDialog extends Dialog implements View.OnClickListener {

    private Context context;
    private DirectApplyDialog.OnClickListener listener;
    private String type;

    private RelativeLayout downloadButton = null;
    private RelativeLayout applyButton = null;
    private TextView downloadText = null;
    private TextView applyText = null;
    
    /**
     * Must run after setContentView, because findViewById searches the inflated layout. type must
     * be non-null, and any value other than ringtone or icon keeps the layout's default labels.
     */
    public void LoadLayout(){

        downloadText = (TextView) findViewById(R.id.dialog_direct_apply_btn_download_txt);
        applyText = (TextView) findViewById(R.id.dialog_direct_apply_btn_apply_txt);
        downloadButton = (RelativeLayout) findViewById(R.id.dialog_direct_apply_btn_download);
        applyButton = (RelativeLayout) findViewById(R.id.dialog_direct_apply_btn_apply);

        if (this.type.equals("ringtone")) {
            downloadText.setText(context.getString(R.string.dialog_message_save_ringtone));
            applyText.setText(context.getString(R.string.dialog_message_direct_apply_ringtone));
        } else if (this.type.equals("icon")) {
            downloadText.setText(context.getString(R.string.dialog_message_save_icon));
            applyText.setText(context.getString(R.string.dialog_message_direct_apply_icon));
        }

        downloadButton.setOnClickListener(this);
        applyButton.setOnClickListener(this);
        
    }

    public DirectApplyDialog(Context context, String type, DirectApplyDialog.OnClickListener listener) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
        this.context = context;
        this.listener = listener;
        this.type = type;
    }

    /**
     * Callback pair for the two buttons; the dialog itself never dismisses on a tap.
     */
    public interface OnClickListener{
        void onClickApply();
        void onClickDownload();

    }
    
    @Override
    public void onClick(View view) {
        // Routed by the clicked view's id; clicks from any other view are ignored.
        switch (view.getId()) {
            case R.id.dialog_direct_apply_btn_download:
                listener.onClickDownload();
                break;
            case R.id.dialog_direct_apply_btn_apply:
                listener.onClickApply();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A fresh LayoutParams replaces the window's attributes, with the area behind the dialog
        // darkened to 80 percent.
        WindowManager.LayoutParams lpWindow = new WindowManager.LayoutParams();
        lpWindow.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        lpWindow.dimAmount = 0.8f;
        getWindow().setAttributes(lpWindow);
        
        setContentView(R.layout.dialog_direct_apply);
        LoadLayout();
    }
}
