/*
 * Turns bytes read and total into a whole percentage in long arithmetic, e.g. 512 of 2048 gives
 * 25, and sets it on the dialog.
 */
package com.melravan.planet.util.download;

class ProgressUiUpdate implements Runnable {
    final ProgressPoster poster;
    private final Long[] values;
    ProgressUiUpdate(ProgressPoster poster, Long[] values){
        this.poster = poster;
        this.values = values;
    }
    @Override
    public void run() {
        poster.task.downloader.dialog.updateProgress((int) (values[0] * 100 / values[1]));
    }
}
