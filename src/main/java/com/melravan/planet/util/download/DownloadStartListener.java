package com.melravan.planet.util.download;

import android.app.Activity;
import android.view.View;

import com.melravan.planet.common.widget.dialog.LoadingDialog;

/**
 * 다운로드 시작 리스너 정의
 */
class DownloadStartListener implements View.OnClickListener {
    final NotificationDownloadDialog dialog;
    private final String name;

    /**
     * 다운로드 시작 리스너 초기화
     *
     * @param dialog              다운로드 대화상자
     * @param name                파일명
     */
    DownloadStartListener(NotificationDownloadDialog dialog, String name) {
        this.dialog = dialog;
        this.name = name;
    }

    /**
     * Downloads the file, then sets it as the default alarm sound. The context must be an
     * Activity, or the cast throws before anything starts.
     */
    @Override
    public void onClick(View v) {
        // 파일 다운로드 이후 알람음으로 설정
        LoadingDialog.showLoadingDialog((Activity) this.dialog.context);
        // RingtoneSaveCallback hides the loading dialog shown above once the file is handled.
        new Downloader(this.dialog.context, this.dialog.themeInfo.getCategory(), this.name, 0, new
                RingtoneSaveCallback(this, this.name), true, true).execute(this.dialog.themeInfo.getFile());
    }
}
