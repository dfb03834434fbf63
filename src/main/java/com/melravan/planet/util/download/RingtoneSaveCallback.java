/*
 * After DownloadStartListener's download finishes, registers the file with the media store as an
 * alarm sound titled with the file name and makes it the default alarm. It hides the loading
 * dialog first, removes any media row for the same path, and inserts a new row. The success toast
 * appears only when the new row exists and the default was set.
 */
package com.melravan.planet.util.download;

import android.content.ContentValues;
import android.media.RingtoneManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Toast;

import com.melravan.planet.R;
import com.melravan.planet.common.widget.dialog.LoadingDialog;

import java.io.File;

/**
 * 링톤 저장 콜백 정의
 */
class RingtoneSaveCallback implements Downloader.OnDownloadComplete {
    final DownloadStartListener parent;
    private final String title;

    /**
     * 링톤 저장 콜백 초기화
     *
     * @param parent 다운로드 리스너
     * @param title  제목
     */
    RingtoneSaveCallback(DownloadStartListener parent, String title) {
        this.parent = parent;
        this.title = title;
    }

    @Override
    public void onDownloadComplete(String filePath) {
        try {
            LoadingDialog.hideLoadingDialog();
            File file = new File(filePath);
            ContentValues values = new ContentValues();
            // The absolute path is both the DATA column and the delete key below, so downloading
            // the same file again replaces its row instead of adding a duplicate.
            values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
            values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/*");
            values.put(MediaStore.MediaColumns.TITLE, this.title);
            values.put(MediaStore.Audio.Media.IS_RINGTONE, false);
            values.put(MediaStore.Audio.Media.IS_NOTIFICATION, false);
            // Only the alarm flag is true; the ringtone, notification and music flags are cleared.
            values.put(MediaStore.Audio.Media.IS_ALARM, true);
            values.put(MediaStore.Audio.Media.IS_MUSIC, false);

            Uri uri = MediaStore.Audio.Media.getContentUriForPath(file.getAbsolutePath());
            // uri가 이전에 있으면 제거 후 등록
            this.parent.dialog.context.getApplicationContext().getContentResolver().delete(uri,
                                                                                           MediaStore.MediaColumns.DATA
                                                                                                   + "=?",
                                                                                           new String[]{file.getAbsolutePath()});

            Uri newUri = this.parent.dialog.context.getApplicationContext().getContentResolver().insert(uri, values);
            // If setting the default fails, the error is only logged and the success toast below
            // is not shown.
            try {
                // A null insert result means no row was created; returning here skips both the
                // default-alarm change and the toast.
                if (newUri == null) {
                    return;
                }
                RingtoneManager.setActualDefaultRingtoneUri(this.parent.dialog.context, RingtoneManager
                        .TYPE_ALARM, newUri);
            } catch (Throwable t) {
                t.printStackTrace();
                return;
            }

            Toast.makeText(this.parent.dialog.context, this.parent.dialog.context.getResources().getString(R.string.dialog_notification_download_set_success), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            // Failures outside the inner block, such as a rejected delete or insert, are only
            // printed.
            e.printStackTrace();
        }
    }
}
