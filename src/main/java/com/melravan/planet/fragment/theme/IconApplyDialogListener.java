/*
 * Each choice first dismisses the theme detail's applyDialog, reached through
 * parent.fragment.fragment. Apply hands the theme number to a new IconDirectApplyFragment and
 * pushes it through MainActivity, so the hosting activity must be a MainActivity. Download checks
 * for a file path, starts a Downloader on it and then writes a download history row.
 */
package com.melravan.planet.fragment.theme;

import android.widget.Toast;

import com.melravan.planet.R;
import com.melravan.planet.activity.MainActivity;
import com.melravan.planet.db.DatabaseManager;
import com.melravan.planet.db.domain.DownloadHistoryDatabaseObject;
import com.melravan.planet.fragment.icon.IconDirectApplyFragment;
import com.melravan.planet.util.download.Downloader;
import com.melravan.planet.widget.dialog.DirectApplyDialog;

import java.io.File;

/**
 * Handles the two choices of the icon theme's dialog. Save downloads the icon zip, which the
 * Downloader unpacks into the theme's own icon folder; apply opens the icon direct-apply screen.
 */
class IconApplyDialogListener implements DirectApplyDialog.OnClickListener {
	final DownloadClickListener parent;

	IconApplyDialogListener(DownloadClickListener downloadClickListener) {
		parent = downloadClickListener;
	}

	@Override
	public void onClickApply() {
		parent.fragment.fragment.applyDialog.dismiss();
		((MainActivity) parent.fragment.fragment.getActivity()).pushFragment(
				IconDirectApplyFragment.newInstance(parent.fragment.fragment.themeNo));
	}

	@Override
	public void onClickDownload() {
		parent.fragment.fragment.applyDialog.dismiss();

		ThemeDetailFragment detail = parent.fragment.fragment;
		// With no file path there is nothing to fetch, so a short toast is shown and no history
		// row is written.
		if (detail.themeDetail.getFiles() == null) {
			Toast.makeText(detail.getActivity(), detail.getActivity().getString(R.string.message_not_found_download_info),
					Toast.LENGTH_SHORT).show();
			return;
		}
		// The local file name is the last segment of the files value; for example, a value ending
		// in "/icons/set.zip" gives "set.zip".
		Downloader downloader = new Downloader(detail.getActivity(), detail.themeDetail.getCategory(),
				new File(detail.themeDetail.getFiles()).getName(), 3, detail.themeDetail.getSubject());
		// The history row is added once execute returns, without checking the download's result.
		downloader.execute(detail.themeDetail.getFiles());

		// 다운로드 히스토리 추가
		DatabaseManager.getInstance().addData(new DownloadHistoryDatabaseObject(detail.themeNo, detail.themeDetail));
	}
}
