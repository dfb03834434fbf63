package com.melravan.planet.util.download;

import android.app.Activity;
import android.view.View;

import com.melravan.planet.common.widget.dialog.LoadingDialog;

/**
 * 다운로드 클릭 리스너 정의
 */
class DownloadClickListener implements View.OnClickListener {
    final NotificationDownloadDialog dialog;
    private final String name;

    /**
     * 다운로드 클릭 리스너 초기화
     *
     * @param dialog 다운로드 대화상자
     * @param name   파일명
     */
    DownloadClickListener(NotificationDownloadDialog dialog, String name) {
        this.dialog = dialog;
        this.name = name;
    }

    /**
     * Downloads only and sets no alarm sound. The context must be an Activity for the loading
     * dialog cast.
     */
    @Override
    public void onClick(View v) {
        // 파일 다운로드만 수행
        LoadingDialog.showLoadingDialog((Activity) this.dialog.context);
        // DownloadCompleteCallback hides the loading dialog shown above.
        new Downloader(this.dialog.context,
                       this.dialog.themeInfo.getCategory(),
                       this.name, 0,
                       new DownloadCompleteCallback(this),
                       true).execute(this.dialog.themeInfo.getFile());
    }
}
