/*
 * Download button handler for categories other than "background" and "starbackground". A click
 * logs a download hit for the theme, downloads the theme file with
 * BackgroundDetailLiveWallpaperListener as the completion handler, and records the download in the
 * local history database. Its callback field links it back to the detail fragment.
 */
package com.melravan.planet.fragment.background;

import android.view.View;

import com.melravan.planet.api.dao.GetThemeDetailDao;
import com.melravan.planet.api.dao.SaveDownloadHitCountDao;
import com.melravan.planet.db.DatabaseManager;
import com.melravan.planet.db.domain.DownloadHistoryDatabaseObject;
import com.melravan.planet.util.download.Downloader;

import java.io.File;

class BackgroundDetailDownloadListener implements View.OnClickListener
{
	final BackgroundDetailCallback callback;
	private final GetThemeDetailDao.ResponseData detailData;

	BackgroundDetailDownloadListener(BackgroundDetailCallback backgroundDetailCallback, GetThemeDetailDao.ResponseData detailData)
	{
		this.callback = backgroundDetailCallback;
		this.detailData = detailData;
	}

	// 다운로드 : 다운로드할 파일을 생성한다.
	@Override
	public void onClick(View v)
	{

		String filePath = this.detailData.getFiles();
		// A null path does nothing: no hit is logged, no download starts and no history entry is
		// written.
		if (filePath != null)
		{
			File file = new File(filePath);
			String fileName = file.getName();

			// 실시간 다운로드 회수 로깅
			SaveDownloadHitCountDao.callDownloadHit(
					this.callback.fragment.category,
					this.callback.fragment.themeNo);

			// livewallpaper로 download
			Downloader downloader = new Downloader(
					this.callback.fragment.getActivity(),
					this.callback.fragment.themeDetail.getCategory(), fileName,
					6, new BackgroundDetailLiveWallpaperListener(this));

			// The URL comes from fragment.themeDetail, which BackgroundDetailCallback set to the
			// same data before this listener was created.
			downloader.execute(this.callback.fragment.themeDetail.getFiles());

			// 다운로드 기록을 로컬 DB에 저장해준다
			DatabaseManager.getInstance().addData(
					new DownloadHistoryDatabaseObject(
							this.callback.fragment.themeNo,
							this.callback.fragment.themeDetail));
		}
	}
	
}
