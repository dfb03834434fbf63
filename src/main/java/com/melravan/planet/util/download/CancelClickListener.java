package com.melravan.planet.util.download;

import android.view.View;

/**
 * 종료 버튼 클릭 리스너 정의
 */
class CancelClickListener implements View.OnClickListener {
    final NotificationDownloadDialog dialog;

    /**
     * 클릭 리스너 초기화
     *
     * @param dialog 다운로드 대화상자
     */
    CancelClickListener(NotificationDownloadDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Cancels rather than dismisses, so the dialog's cancel listener also runs if one is set.
     */
    @Override
    public void onClick(View v) {
        this.dialog.cancel();
    }
}
