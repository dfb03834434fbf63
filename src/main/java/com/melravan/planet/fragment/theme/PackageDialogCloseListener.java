/*
 * Reacts to the two buttons of the dialog shown when the required app is already installed. One
 * continues with the theme download and the other opens the system uninstall screen for the stored
 * package. Both then dismiss the dialog held on the detail fragment, which is reached through the
 * parent click listener.
 */
package com.melravan.planet.fragment.theme;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.melravan.planet.R;
import com.melravan.planet.api.dao.GetThemeDetailDao;
import com.melravan.planet.db.DatabaseManager;
import com.melravan.planet.db.domain.DownloadHistoryDatabaseObject;
import com.melravan.planet.util.common.CommonUtil;
import com.melravan.planet.util.download.Downloader;
import com.melravan.planet.widget.dialog.pkgs.PackageNeedDeleteDialog;

import java.io.File;

class PackageDialogCloseListener implements PackageNeedDeleteDialog.OnDialogCloseListener {
	final DownloadClickListener parent;
	/**
	 * First entry of the category's package list, taken by the click listener.
	 */
	private final String packageName;
	private final GetThemeDetailDao.ResponseData data;

	PackageDialogCloseListener(DownloadClickListener downloadClickListener, final String packageName, final GetThemeDetailDao.ResponseData data) {
		parent = downloadClickListener;
		this.packageName = packageName;
		this.data = data;
	}

	@Override
	public void onDialogResumeInstall() {
		// Same fallback as the click listener: download and record history when a file path
		// exists, else open the store link, else show a toast.
		String files = data.getFiles();
		if (files != null) {
			File downloadFile = new File(files);
			String realFileName = downloadFile.getName();

			Downloader downloader = new Downloader(
					parent.fragment.fragment.getActivity(),
					parent.fragment.fragment.themeDetail.getCategory(), realFileName, 4);

			downloader.execute(parent.fragment.fragment.themeDetail.getFiles());
			// 다운로드 히스토리 추가
			DatabaseManager.getInstance().addData(new DownloadHistoryDatabaseObject(parent.fragment.fragment.themeNo, parent.fragment.fragment.themeDetail));

		} else if (parent.fragment.fragment.themeDetail.getPlaystorelinkurl() != null) {

			CommonUtil.moveUrl(parent.fragment.fragment.getActivity(),
					parent.fragment.fragment.themeDetail.getPlaystorelinkurl());
		} else {
			Toast.makeText(
					parent.fragment.fragment.getActivity(),
					parent.fragment.fragment.getActivity().getString(R.string.message_not_found_download_info),
					Toast.LENGTH_SHORT).show();
		}

		// Dismissed after every outcome, including the toast.
		parent.fragment.fragment.packageNeedDeleteDialog.dismiss();
	}

	@Override
	public void onDialogSelectDelete() {
		Intent intentSdOrInter = new Intent(Intent.ACTION_DELETE);
		// ACTION_DELETE with a package URI, for example package:com.example.app, asks the system
		// to uninstall that package.
		intentSdOrInter.setData(Uri.parse("package:" + packageName));

		// Started from the fragment, and the dialog is dismissed right away without waiting for
		// the uninstall result.
		parent.fragment.fragment.startActivity(intentSdOrInter);
		parent.fragment.fragment.packageNeedDeleteDialog.dismiss();
	}

}
