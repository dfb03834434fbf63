/*
 * Once a downloaded sound file is on disk, registers it in the media store and makes it the
 * phone's default notification sound, reaching the context through the parent listener's dialog.
 * The loading dialog is hidden first, then any earlier media row for the same path is replaced by
 * a new one. The success toast appears only when the default could be set, and every failure is
 * only printed.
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
 * 알림음 설정 콜백 정의: the downloaded file becomes the default notification sound.
 */
class MorningCallCompleteListener implements Downloader.OnDownloadComplete {
    /**
     * Gives access to the dialog whose context serves the content resolver, the settings call and
     * the toast.
     */
    final MorningCallListener parent;
    private final String title;

    /**
     * 알림음 설정 콜백 초기화
     *
     * @param parent 알림음 설정 리스너
     * @param title  제목
     */
    MorningCallCompleteListener(MorningCallListener parent, String title) {
        this.parent = parent;
        this.title = title;
    }

    @Override
    public void onDownloadComplete(String filePath) {
        try {
            // Hidden before any step that can throw, so the dialog goes away even when registering
            // fails.
            LoadingDialog.hideLoadingDialog();
            File file = new File(filePath);
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
            values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/*");
            values.put(MediaStore.MediaColumns.TITLE, this.title);
            // Marked as a notification sound only, not as a ringtone, alarm or music.
            values.put(MediaStore.Audio.Media.IS_RINGTONE, false);
            values.put(MediaStore.Audio.Media.IS_NOTIFICATION, true);
            values.put(MediaStore.Audio.Media.IS_ALARM, false);
            values.put(MediaStore.Audio.Media.IS_MUSIC, false);

            Uri uri = MediaStore.Audio.Media.getContentUriForPath(file.getAbsolutePath());
            // uri가 이전에 있으면 제거 후 등록
            this.parent.dialog.context.getApplicationContext().getContentResolver().delete(uri,
                    MediaStore.MediaColumns.DATA + "=?", new String[]{file.getAbsolutePath()});
            Uri newUri = this.parent.dialog.context.getApplicationContext().getContentResolver().insert(uri, values);
            try {
                // A failure to set the default ends the callback here, so the success toast below
                // is not shown.
                RingtoneManager.setActualDefaultRingtoneUri(this.parent.dialog.context, RingtoneManager
                        .TYPE_NOTIFICATION, newUri);
            } catch (Throwable t) {
                t.printStackTrace();
                return;
            }

            Toast.makeText(this.parent.dialog.context, this.parent.dialog.context.getResources().getString(R.string.dialog_notification_download_set_success), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
