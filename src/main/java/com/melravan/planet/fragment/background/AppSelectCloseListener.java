/*
 * Handles the choice made in the app-selection dialog that the download button opens, and reaches
 * the detail fragment through DownloadClickListener and its BackgroundDetailCallback. Both results
 * take the same path. When the response has a file path, a Downloader starts for the theme's files
 * and the theme is recorded in download history. When it has none, the theme's store link opens
 * instead, or a not-found toast appears if that link is null too.
 */
package com.melravan.planet.fragment.background;

import android.widget.Toast;

import com.melravan.planet.R;
import com.melravan.planet.api.dao.GetThemeDetailDao;
import com.melravan.planet.db.DatabaseManager;
import com.melravan.planet.db.domain.DownloadHistoryDatabaseObject;
import com.melravan.planet.util.common.CommonUtil;
import com.melravan.planet.util.download.Downloader;
import com.melravan.planet.widget.dialog.background.AppSelectDialog;

import java.io.File;

class AppSelectCloseListener implements AppSelectDialog.OnDialogCloseListener {
	final DownloadClickListener owner;
	private final GetThemeDetailDao.ResponseData responseData;

	AppSelectCloseListener(DownloadClickListener owner, GetThemeDetailDao.ResponseData responseData) {
		this.owner = owner;
		this.responseData = responseData;
	}

	@Override
	public void onDialogResult(String packageName, String activityName) {
		// 파일 다운로드
		String downloadFile = this.responseData.getFiles();
		// 다운로드 처리
		if (downloadFile != null) {
			File f = new File(downloadFile);
			// getName keeps only the last path segment, so "themes/bg/sky.jpg" gives "sky.jpg",
			// and that is the file name the Downloader receives.
			String fileName = f.getName();
			// download type 2: apply with the selected app
			Downloader downloadAsync = new Downloader(owner.owner.fragment.getActivity(), owner.owner.fragment.themeDetail.getCategory(),
					fileName, packageName, activityName, 2);
			downloadAsync.execute(owner.owner.fragment.themeDetail.getFiles());
			
			// Only this branch adds a history row, right after execute is called; the store-link
			// and toast branches record nothing.
			DatabaseManager.getInstance().addData(new DownloadHistoryDatabaseObject(owner.owner.fragment.themeNo,owner.owner.fragment.themeDetail));
			
		} else {
			// 다운로드 후 설치 처리
			if (owner.owner.fragment.themeDetail.getPlaystorelinkurl()!=null) {
				// Reached only when the response has no file path; the store link is tried before
				// falling back to the toast.
				CommonUtil.moveUrl(owner.owner.fragment.getActivity(), owner.owner.fragment.themeDetail.getPlaystorelinkurl());
			} else {
				Toast.makeText(owner.owner.fragment.getActivity(), owner.owner.fragment.getActivity().getString(R.string.message_not_found_download_info),
						Toast.LENGTH_SHORT).show();
			}
		}
	}

	/**
	 * Same flow as onDialogResult, except that the Downloader gets no package or activity name and
	 * uses type 1.
	 */
	@Override
	public void onDialogResultSetGallery() {
		// 파일 다운로드
		String downloadFile = responseData.getFiles();
		// 다운로드 처리
		if (downloadFile != null) {
			File f = new File(downloadFile);
			String fileName = f.getName();
			// download type 1: save to the gallery
			Downloader downloadAsync = new Downloader(owner.owner.fragment.getActivity(), owner.owner.fragment.themeDetail.getCategory(),
					fileName, 1);
			downloadAsync.execute(owner.owner.fragment.themeDetail.getFiles());
			
			DatabaseManager.getInstance().addData(new DownloadHistoryDatabaseObject(owner.owner.fragment.themeNo, owner.owner.fragment.themeDetail));
		} else {
			// 다운로드 후 설치 처리
			if (owner.owner.fragment.themeDetail.getPlaystorelinkurl()!=null) {
				CommonUtil.moveUrl(owner.owner.fragment.getActivity(), owner.owner.fragment.themeDetail.getPlaystorelinkurl());
			} else {
				Toast.makeText(owner.owner.fragment.getActivity(), owner.owner.fragment.getActivity().getString(R.string.message_not_found_download_info),
						Toast.LENGTH_SHORT).show();
			}
		}
	}
}
