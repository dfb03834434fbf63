/*
 * Forwards one (bytes read, total) progress pair from a DownloadTask to its MainActivity's UI
 * thread, where ProgressUiUpdate applies it to the download dialog.
 */
package com.melravan.planet.util.download;

import com.melravan.planet.activity.MainActivity;

class ProgressPoster implements Runnable {
    final Downloader.DownloadTask task;
    private final Long[] values;
    ProgressPoster(Downloader.DownloadTask task, Long[] values){
        this.task = task;
        this.values = values;
    }
    
    @Override
    public void run() {
        MainActivity activity = (MainActivity)task.downloader.context;
        activity.runOnUiThread(new ProgressUiUpdate(this, values));
    }
}
