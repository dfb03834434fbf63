/*
 * Finishes a plain file download started by DownloadClickListener: hides the loading dialog,
 * reports a download hit for the theme's category and number, records the download in local
 * history, then shows a success toast. The dialog's context and theme are reached only through the
 * parent listener.
 */
package com.melravan.planet.util.download;

import android.widget.Toast;

import com.melravan.planet.R;
import com.melravan.planet.api.dao.GetThemeDetailDao;
import com.melravan.planet.api.dao.SaveDownloadHitCountDao;
import com.melravan.planet.common.widget.dialog.LoadingDialog;
import com.melravan.planet.db.DatabaseManager;
import com.melravan.planet.db.domain.DownloadHistoryDatabaseObject;

/**
 * 다운로드 완료 콜백 정의
 */
class DownloadCompleteCallback implements Downloader.OnDownloadComplete {
    final DownloadClickListener parent;

    /**
     * 다운로드 완료 리스너 초기화
     *
     * @param parent 다운로드 클릭 리스너
     */
    DownloadCompleteCallback(DownloadClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onDownloadComplete(String path) {
        try {
            LoadingDialog.hideLoadingDialog();

            // 서버에 다운로드 hit 증가 이후 완료 메시지 표시
            SaveDownloadHitCountDao.callDownloadHit(this.parent.dialog.themeInfo.getCategory(), this.parent.dialog.themeInfo.getNo());
            // The history entry gets a fresh response object with only the category set, keyed by
            // the theme number.
            GetThemeDetailDao.ResponseData downloadThemeDetailInfo = new GetThemeDetailDao.ResponseData();
            downloadThemeDetailInfo.setCategory(this.parent.dialog.themeInfo.getCategory());

            // 다운로드 내역 DB에 저장
            DatabaseManager.getInstance().addData(new DownloadHistoryDatabaseObject(this.parent.dialog.themeInfo.getNo(), downloadThemeDetailInfo));

            Toast.makeText(this.parent.dialog.context, this.parent.dialog.context.getResources().getString(R.string.dialog_notification_download_download_success), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            // An exception in any step skips the steps after it; for example, a failed database
            // write means no toast is shown.
            e.printStackTrace();
        }
    }
}
