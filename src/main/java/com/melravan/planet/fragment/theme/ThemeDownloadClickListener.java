/*
 * Download button handler for the GIF profile screen: each tap reports a download hit, then, only
 * for the "kakaotalkprofile" category, starts downloading the theme file and adds a
 * download-history row.
 */
package com.melravan.planet.fragment.theme;

import android.view.View;

import com.melravan.planet.api.dao.GetThemeDetailDao;
import com.melravan.planet.api.dao.SaveDownloadHitCountDao;
import com.melravan.planet.db.DatabaseManager;
import com.melravan.planet.db.domain.DownloadHistoryDatabaseObject;
import com.melravan.planet.util.download.Downloader;

import java.io.File;

class ThemeDownloadClickListener implements View.OnClickListener {
    final KakaoProfileGifDetailCallback callback;
    private final GetThemeDetailDao.ResponseData detail;

    ThemeDownloadClickListener(KakaoProfileGifDetailCallback callback, GetThemeDetailDao.ResponseData data) {
        this.callback = callback;
        this.detail = data;
    }

    @Override
    public void onClick(View v) {
        // Reported for every category before the check, using the captured detail's category and
        // the fragment's theme number.
        SaveDownloadHitCountDao.callDownloadHit(detail.getCategory(), callback.fragment.themeNo);
        if (callback.fragment.category.equals("kakaotalkprofile")) {
            String fileUrl = detail.getFiles();
            // File serves only to take the URL's last path segment as the saved name, e.g.
            // ".../abc.gif" gives "abc.gif".
            File imageFile = new File(fileUrl);
            String fileName = imageFile.getName();

            // 3: save directory type for kakaotalk profile downloads
            Downloader downloader = new Downloader(callback.fragment.getActivity(), callback.fragment.themeDetail.getCategory(), fileName, 3, callback.fragment.themeDetail.getSubject());
            downloader.execute(callback.fragment.themeDetail.getFiles());
            // Added right after execute is called, not in a completion callback.
            DatabaseManager.getInstance().addData(new DownloadHistoryDatabaseObject(callback.fragment.themeNo, callback.fragment.themeDetail));
        }
    }
}
