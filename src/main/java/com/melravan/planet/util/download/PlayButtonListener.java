/*
 * When the theme's private file is already on disk, toggles preview playback, preparing the shared
 * player only while needsPrepare is set. Otherwise it shows the loading overlay and downloads the
 * file into that private location silently, with no toasts or ads. PlayOnDownloadListener starts
 * playback once the download completes.
 */
package com.melravan.planet.util.download;

import android.app.Activity;
import android.view.View;

import com.melravan.planet.R;
import com.melravan.planet.common.widget.dialog.LoadingDialog;

import java.io.File;

class PlayButtonListener implements View.OnClickListener {
    private final File file;
    final NotificationDownloadDialog dialog;
    private final String fileName;
    PlayButtonListener(NotificationDownloadDialog dialog, File file, String fileName){
        this.dialog = dialog;
        this.file = file;
        this.fileName = fileName;
    }
    
    @Override
    public void onClick(View v) {
        if(this.file.exists()){
            if(this.dialog.needsPrepare){
                try {
                    this.dialog.mediaPlayer.setDataSource(file.getAbsolutePath());
                    this.dialog.mediaPlayer.prepare();
                    this.dialog.needsPrepare = false;
                } catch (Exception e) {
                    // needsPrepare stays true and this click does nothing more.
                    e.printStackTrace();
                    return;
                }
            }
            if(this.dialog.mediaPlayer.isPlaying()){
                // Pausing stops the ticker so the bar holds its position; starting reposts it
                // through updateProgressBar.
                this.dialog.handler.removeCallbacks(this.dialog.progressUpdater);
                this.dialog.mediaPlayer.pause();
                this.dialog.playButton.setBackgroundResource(R.drawable.notification_btn_play);
            } else{
                this.dialog.updateProgressBar();
                this.dialog.mediaPlayer.start();
                this.dialog.playButton.setBackgroundResource(R.drawable.notification_btn_stop);
            }
        } else{
            LoadingDialog.showLoadingDialog((Activity)this.dialog.context);
            Downloader downloader = new Downloader(dialog.context, dialog.themeInfo.getCategory(), fileName, 7, new PlayOnDownloadListener(this), true, true, true);
            downloader.execute(dialog.themeInfo.getFile());
        }
    }
}
