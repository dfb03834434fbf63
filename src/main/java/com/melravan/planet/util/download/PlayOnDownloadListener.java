/*
 * Starts preview playback once the private file has downloaded. It hides the loading overlay,
 * points the dialog's player at the downloaded path, prepares it synchronously, and starts it
 * together with the progress ticker.
 */
package com.melravan.planet.util.download;

import com.melravan.planet.R;
import com.melravan.planet.common.widget.dialog.LoadingDialog;

class PlayOnDownloadListener implements Downloader.OnDownloadComplete {
    final PlayButtonListener clickListener;

    PlayOnDownloadListener(PlayButtonListener clickListener){
        this.clickListener = clickListener;
    }
    
    @Override
    public void onDownloadComplete(String path) {
        try {
            LoadingDialog.hideLoadingDialog();
            this.clickListener.dialog.mediaPlayer.setDataSource(path);
            this.clickListener.dialog.mediaPlayer.prepare();
            this.clickListener.dialog.updateProgressBar();
            this.clickListener.dialog.mediaPlayer.start();
            this.clickListener.dialog.playButton.setBackgroundResource(R.drawable.notification_btn_stop);
        } catch (Exception e) {
            // Any failure is only printed; the overlay is already hidden by then.
            e.printStackTrace();
        }
    }
}
