/*
 * Handles the download button. When the theme lists a file path, it starts a Downloader for it,
 * reports a download hit and records the theme in download history. Without a file, it opens the
 * Play Store link or, if there is none, shows a short toast.
 */
package com.melravan.planet.fragment.sticker;

import android.view.View;
import android.widget.Toast;

import com.melravan.planet.R;
import com.melravan.planet.api.dao.GetThemeDetailDao;
import com.melravan.planet.api.dao.SaveDownloadHitCountDao;
import com.melravan.planet.db.DatabaseManager;
import com.melravan.planet.db.domain.DownloadHistoryDatabaseObject;
import com.melravan.planet.util.common.CommonUtil;
import com.melravan.planet.util.download.Downloader;

import java.io.File;

class StickerDetailDownloadClickListener implements View.OnClickListener {
	final StickerDetailCallback callback;
	private final GetThemeDetailDao.ResponseData themeData;

	StickerDetailDownloadClickListener(StickerDetailCallback callback,
			GetThemeDetailDao.ResponseData themeData) {
		this.callback = callback;
		this.themeData = themeData;
	}

	@Override
	public void onClick(View view) {
		String file = themeData.getFiles();
		if (file != null) {
			// download
			File saveFile = new File(file);
			// Only the last path segment becomes the local file name; for example, a files value
			// of a/b/c.png saves as c.png.
			String saveName = saveFile.getName();
			final Downloader downloader = new Downloader(callback.fragment
					.getActivity(), callback.fragment.themeDetail
					.getCategory(), saveName, 0);
			// The source comes from fragment.themeDetail, which the detail callback set to the
			// same object it passed in as themeData.
			downloader
					.execute(callback.fragment.themeDetail.getFiles());

			// hit
			SaveDownloadHitCountDao.callDownloadHit(themeData.getCategory(), callback.fragment.themeNo);

			// add history
			final DownloadHistoryDatabaseObject historyData = new DownloadHistoryDatabaseObject(
					callback.fragment.themeNo, callback.fragment.themeDetail);
			// Nothing here checks the outcome of the download before the history entry is added.
			DatabaseManager.getInstance().addData(historyData);
		} else {
			// invoke playstore
			if (callback.fragment.themeDetail.getPlaystorelinkurl() != null) {
				CommonUtil.moveUrl(callback.fragment.getActivity(),
						callback.fragment.themeDetail.getPlaystorelinkurl());
			} else {
				// Reached only when the theme has neither a file nor a Play Store link.
				Toast.makeText(
						callback.fragment.getActivity(),
						callback.fragment.getActivity().getString(
								R.string.message_not_found_download_info),
						Toast.LENGTH_SHORT).show();
			}
		}
	}
}
