/*
 * On click, shows the loading overlay and downloads the dialog's theme file into the category
 * folder as type 0. It shows no progress dialog and no toasts, and hands the result to
 * MorningCallCompleteListener.
 */
package com.melravan.planet.util.download;

import android.app.Activity;
import android.view.View;

import com.melravan.planet.common.widget.dialog.LoadingDialog;

class MorningCallListener implements View.OnClickListener{
    final NotificationDownloadDialog dialog;
    private final String fileName;
    MorningCallListener(NotificationDownloadDialog dialog, String fileName){
        this.dialog = dialog;
        this.fileName = fileName;
    }

    @Override
    public void onClick(View v) {
        LoadingDialog.showLoadingDialog((Activity)this.dialog.context);
        Downloader downloader = new Downloader(this.dialog.context, this.dialog.themeInfo.getCategory(), this.fileName, 0, new MorningCallCompleteListener(this, this.fileName), true, true);
        downloader.execute(this.dialog.themeInfo.getFile());
    }
}
