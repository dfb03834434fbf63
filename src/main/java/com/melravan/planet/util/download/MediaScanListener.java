/*
 * Client for the shared scanner in DownloadStorageUtil. Once connected, it scans the given path,
 * or each direct child when the path is a directory, without descending further, and logs each
 * finished scan.
 */
package com.melravan.planet.util.download;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

import java.io.File;

class MediaScanListener implements MediaScannerConnection.MediaScannerConnectionClient {
    private final String path;
    MediaScanListener(String path){
        this.path = path;
    }
    @Override
    public void onMediaScannerConnected() {
        // If the shared scanner is no longer connected, nothing is scanned.
        if(DownloadStorageUtil.mediaScanner.isConnected()){
            File file = new File(this.path);
            if(file.isDirectory()){
                for(File f : file.listFiles()){
                    DownloadStorageUtil.mediaScanner.scanFile(f.getAbsolutePath(), null);
                }
            } else{
                DownloadStorageUtil.mediaScanner.scanFile(this.path, null);
            }
        }
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        Log.i("mediaScan", "onScanCompleted(" + path + ", " + uri + ")");
    }
}
