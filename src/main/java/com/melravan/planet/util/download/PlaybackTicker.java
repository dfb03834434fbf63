/*
 * Repaints the dialog's seek bar with the player's position as a percentage of its duration, then
 * reposts itself. It keeps running until removeCallbacks is called on the dialog's handler.
 */
package com.melravan.planet.util.download;

class PlaybackTicker implements Runnable {
    final NotificationDownloadDialog dialog;
    PlaybackTicker(NotificationDownloadDialog dialog){
        this.dialog = dialog;
    }
    @Override
    public void run() {
        long totalDuration = this.dialog.mediaPlayer.getDuration();
        long currentDuration = this.dialog.mediaPlayer.getCurrentPosition();

        int progress = this.dialog.getProgressPercentage(currentDuration, totalDuration);
        this.dialog.progressBar.setProgress(progress);

        // run again after 100 milliseconds
        this.dialog.handler.postDelayed(this, 100);
    }
}
