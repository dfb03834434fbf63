/*
 * Handles the download button on a theme detail screen. Every click first reports a download hit,
 * then the fragment's category string picks one of several paths. Several paths check whether the
 * apps listed by CommonUtil.getPackageName are installed; if a required app is missing, they show
 * a PackageNeedDialog whose listener gets the first package name, and otherwise they download the
 * theme file. Other paths open a link, show a package delete dialog, open a web view or show an
 * apply dialog. State is read from the fragment reached through fragment.fragment, and dialogs are
 * stored there so their listeners can dismiss them later.
 */
package com.melravan.planet.fragment.theme;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.melravan.planet.R;
import com.melravan.planet.activity.MainActivity;
import com.melravan.planet.api.dao.GetThemeDetailDao;
import com.melravan.planet.api.dao.SaveDownloadHitCountDao;
import com.melravan.planet.common.Const;
import com.melravan.planet.db.DatabaseManager;
import com.melravan.planet.db.domain.DownloadHistoryDatabaseObject;
import com.melravan.planet.util.common.CommonUtil;
import com.melravan.planet.util.download.Downloader;
import com.melravan.planet.widget.dialog.DirectApplyDialog;
import com.melravan.planet.widget.dialog.pkgs.DownloadTouchwizDialog;
import com.melravan.planet.widget.dialog.pkgs.PackageNeedDeleteDialog;
import com.melravan.planet.widget.dialog.pkgs.PackageNeedDialog;

import java.io.File;
import java.util.List;

/**
 * The dialog listeners built in onClick receive this instance, and PackageDialogCloseListener
 * reaches the detail fragment through it.
 */
class DownloadClickListener implements View.OnClickListener {

	/**
	 * Holder whose fragment field gives access to the detail fragment's category, theme number,
	 * themeDetail and dialog fields. It is package-visible so the dialog listeners can reach it.
	 */
	final ThemeDetailCallback fragment;
	/**
	 * Detail response, read for its file path, link URL and category. The local file name comes
	 * from this object, while the URL passed to execute comes from the fragment's themeDetail.
	 */
	private final GetThemeDetailDao.ResponseData data;

	DownloadClickListener(ThemeDetailCallback fragment,
			final GetThemeDetailDao.ResponseData data) {
		this.fragment = fragment;
		this.data = data;
	}

	@Override
	public void onClick(View v) {

		// Reported before any branch, so a hit is counted even when the click only shows a dialog
		// or a toast, and even for a category that no branch matches.
		SaveDownloadHitCountDao.callDownloadHit(data.getCategory(),
				fragment.fragment.themeNo);

		// Each comparison calls equals on the category, so it must be non-null here. A category
		// matched by no branch gets nothing beyond the hit count.
		if (fragment.fragment.category.equals("touchwiz")) {

			// 터치위즈가 설치되어있는지
			Intent intent = new Intent(Intent.ACTION_VIEW);
			// The browsable VIEW intent is built only to test whether something can handle the
			// link URL. The intent itself is never started; moveUrl opens the URL instead.
			intent.addCategory(Intent.CATEGORY_DEFAULT);
			intent.addCategory(Intent.CATEGORY_BROWSABLE);
			intent.setData(Uri.parse(data.getTouchwizlinkurl()));
			if (CommonUtil.isAvailableIntent(
							fragment.fragment.getActivity(), intent)) {
				CommonUtil.moveUrl(fragment.fragment.getActivity(),
						data.getTouchwizlinkurl());
			} else {
				// When CommonUtil.isAvailableIntent rejects the intent, a dialog with the download
				// alert message is shown instead of opening the link.
				new DownloadTouchwizDialog(fragment.fragment.getActivity(),
						R.string.msg_touchwiz_download_alert).show();
			}
		} else if (fragment.fragment.category.equals("keyboard")
				|| fragment.fragment.category
						.equals("dodolkeyboard")) {

			// 패키지명으로 필요한 어플인지 설치 여부를 확인
			List<String> packageList = CommonUtil
					.getPackageName(fragment.fragment.category);
			// A null list means getPackageName names no required app for this category. The
			// download then goes ahead without any install check, in the else branch below.
			if (packageList != null) {
				// Only the first package name is handed to the dialog listener, although the
				// install check below is given the whole list.
				String packageCheck = packageList.get(0);
				if (!CommonUtil.isInstalledApplication(
						fragment.fragment.getActivity(), packageList)) {
					// The name shown in the dialog text is looked up from the category.
					String appDisplayName = Const.getCategoryDisplayName(
							fragment.fragment.getActivity(),
							fragment.fragment.category);

					// 다이얼로그를 띄움
					fragment.fragment.packageNeedDialog = new PackageNeedDialog(fragment.fragment.getActivity(), appDisplayName, new KeyboardPackageNeedListener(this, packageCheck));
					// The dialog is stored on the fragment so other code can dismiss it. No
					// download starts on this path.
					fragment.fragment.packageNeedDialog.show();
				} else {
					// Fallback order: a file path is downloaded, else a store link is opened, else
					// a not-found toast is shown. For a path such as a/b/theme.zip, realFileName
					// is theme.zip.
					String files = data.getFiles();
					if (files != null) {
						File downloadFile = new File(files);
						String realFileName = downloadFile.getName();

						// This path and the profile category pass 3, the app-list categories and
						// the delete dialog pass 4, and one path below passes 12 plus an extra
						// link.
						Downloader downloader = new Downloader(
								fragment.fragment.getActivity(),
								fragment.fragment.themeDetail.getCategory(),
								realFileName, 3,
								fragment.fragment.themeDetail.getSubject());

						// A history row is written only when a file path exists; the store-link
						// and toast fallbacks write none.
						downloader.execute(fragment.fragment.themeDetail.getFiles());

						// 다운로드 히스토리 추가
						DatabaseManager.getInstance().addData(
								new DownloadHistoryDatabaseObject(
										fragment.fragment.themeNo,
										fragment.fragment.themeDetail));

					} else if (fragment.fragment.themeDetail.getPlaystorelinkurl() != null) {

						CommonUtil.moveUrl(fragment.fragment.getActivity(),
								fragment.fragment.themeDetail.getPlaystorelinkurl());
					} else {
						Toast.makeText(
								fragment.fragment.getActivity(),
								fragment.fragment
										.getActivity()
										.getString(
												R.string.message_not_found_download_info),
								Toast.LENGTH_SHORT).show();
					}
				}
			} else {
				// Same download fallback as above, reached when the category has no required
				// package list.
				String files = data.getFiles();
				if (files != null) {
					File downloadFile = new File(files);
					String realFileName = downloadFile.getName();

					Downloader downloader = new Downloader(
							fragment.fragment.getActivity(),
							fragment.fragment.themeDetail.getCategory(), realFileName,
							3,
							fragment.fragment.themeDetail.getSubject());

					downloader.execute(fragment.fragment.themeDetail.getFiles());

					// 다운로드 히스토리 추가
					DatabaseManager.getInstance().addData(
							new DownloadHistoryDatabaseObject(
									fragment.fragment.themeNo,
									fragment.fragment.themeDetail));
				} else if (fragment.fragment.themeDetail.getPlaystorelinkurl() != null) {

					CommonUtil.moveUrl(fragment.fragment.getActivity(),
							fragment.fragment.themeDetail.getPlaystorelinkurl());
				} else {
					Toast.makeText(
							fragment.fragment.getActivity(),
							fragment.fragment
									.getActivity()
									.getString(
											R.string.message_not_found_download_info),
							Toast.LENGTH_SHORT).show();
				}
			}
		} else if (fragment.fragment.category.equals("keukey")) {

			// 패키지명으로 필요한 어플인지 설치 여부를 확인
			List<String> packageList = CommonUtil
					.getPackageName(fragment.fragment.category);
			if (packageList != null) {
				String packageCheck = packageList.get(0);
				if (!CommonUtil.isInstalledApplication(
						fragment.fragment.getActivity(), packageList)) {
					String appDisplayName = Const.getCategoryDisplayName(
							fragment.fragment.getActivity(),
							fragment.fragment.category);

					// 다이얼로그를 띄움
					fragment.fragment.packageNeedDialog = new PackageNeedDialog(fragment.fragment.getActivity(), appDisplayName, new KeukeyPackageNeedListener(this, packageCheck));
					fragment.fragment.packageNeedDialog.show();
					// Returning here skips the download. When the package is installed or no list
					// exists, control falls through to the shared download code below.
					return;
				}
			}
			String files = data.getFiles();
			if (files != null) {
				File downloadFile = new File(files);
				String realFileName = downloadFile.getName();

				// Unlike the other paths, this Downloader call passes 12 and an extra link URL
				// taken from themeDetail.
				Downloader downloader = new Downloader(
						fragment.fragment.getActivity(),
						fragment.fragment.themeDetail.getCategory(),
						realFileName, 12,
						fragment.fragment.themeDetail.getSubject(),
						fragment.fragment.themeDetail.getKeukeylinkurl());

				downloader.execute(fragment.fragment.themeDetail.getFiles());

				// 다운로드 히스토리 추가
				DatabaseManager.getInstance().addData(
						new DownloadHistoryDatabaseObject(
								fragment.fragment.themeNo,
								fragment.fragment.themeDetail));
			} else if (fragment.fragment.themeDetail.getPlaystorelinkurl() != null) {

				CommonUtil.moveUrl(fragment.fragment.getActivity(),
						fragment.fragment.themeDetail.getPlaystorelinkurl());
			} else {
				Toast.makeText(
						fragment.fragment.getActivity(),
						fragment.fragment
								.getActivity()
								.getString(
										R.string.message_not_found_download_info),
						Toast.LENGTH_SHORT).show();
			}
		} else if (fragment.fragment.category.equals("kakaotalkprofile")) {
			// This category has no install check, so the file is downloaded directly when a path
			// exists.
			String files = data.getFiles();
			if (files != null) {
				File downloadFile = new File(files);
				String realFileName = downloadFile.getName();

				Downloader downloader = new Downloader(
						fragment.fragment.getActivity(),
						fragment.fragment.themeDetail.getCategory(), realFileName, 3,
						fragment.fragment.themeDetail.getSubject());

				downloader.execute(fragment.fragment.themeDetail.getFiles());

				// 다운로드 로그를 디비에 저장
				DatabaseManager.getInstance().addData(
						new DownloadHistoryDatabaseObject(fragment.fragment.themeNo,
								fragment.fragment.themeDetail));
			} else if (fragment.fragment.themeDetail.getPlaystorelinkurl() != null) {
				CommonUtil.moveUrl(fragment.fragment.getActivity(),
						fragment.fragment.themeDetail.getPlaystorelinkurl());
			} else {
				Toast.makeText(fragment.fragment.getActivity(),
						fragment.fragment.getActivity().getString(R.string.message_not_found_download_info),
						Toast.LENGTH_SHORT).show();
			}
		} else if (fragment.fragment.category
				.equals("kakaotalk")
				|| fragment.fragment.category.equals("lock")
				|| fragment.fragment.category
						.equals("kakaohome")
				|| fragment.fragment.category
						.equals("gokeyboard")
				|| fragment.fragment.category.equals("go")
				|| fragment.fragment.category.equals("gosms")
				|| fragment.fragment.category
						.equals("battery")
				|| fragment.fragment.category
						.equals("dayweekbar")
				|| fragment.fragment.category.equals("killer")
				|| fragment.fragment.category.equals("launcherplanet")) {
			// 패키지명으로 필요한 어플인지 설치 여부를 확인
			List<String> packageList = CommonUtil
					.getPackageName(fragment.fragment.category);
			// Same install check as the keyboard path, but the dialog gets an
			// AppPackageNeedListener.
			if (packageList != null) {
				if (!CommonUtil.isInstalledApplication(
						fragment.fragment.getActivity(), packageList)) {
					String appDisplayName = Const.getCategoryDisplayName(
							fragment.fragment.getActivity(),
							fragment.fragment.category);
					// The first package name is taken only when the dialog is actually needed.
					String packageCheck = packageList.get(0);

					// 다이얼로그를 띄움
					fragment.fragment.packageNeedDialog = new PackageNeedDialog(fragment.fragment.getActivity(), appDisplayName, new AppPackageNeedListener(this, packageCheck));
					fragment.fragment.packageNeedDialog.show();
				} else {
					String files = data.getFiles();
					if (files != null) {
						File downloadFile = new File(files);
						String realFileName = downloadFile.getName();

						// These downloads use the four-argument constructor with 4 and pass no
						// subject.
						Downloader downloader = new Downloader(
								fragment.fragment.getActivity(),
								fragment.fragment.themeDetail.getCategory(), realFileName, 4);

						downloader.execute(fragment.fragment.themeDetail.getFiles());
						// 다운로드 히스토리 추가
						DatabaseManager.getInstance()
							.addData(
								new DownloadHistoryDatabaseObject(
									fragment.fragment.themeNo,
										fragment.fragment.themeDetail));
					} else if (fragment.fragment.themeDetail.getPlaystorelinkurl() != null) {
						CommonUtil.moveUrl(fragment.fragment.getActivity(), fragment.fragment.themeDetail.getPlaystorelinkurl());
					} else {
						Toast.makeText(fragment.fragment.getActivity(),
								fragment.fragment.getActivity().getString(R.string.message_not_found_download_info),
								Toast.LENGTH_SHORT).show();
					}
				}
			} else {
				// Without a package list, the download runs with no install check.
				String files = data.getFiles();
				if (files != null) {
					File downloadFile = new File(files);
					String realFileName = downloadFile.getName();

					Downloader downloader = new Downloader(
							fragment.fragment.getActivity(),
							fragment.fragment.themeDetail.getCategory(), realFileName, 4);

					downloader.execute(fragment.fragment.themeDetail.getFiles());
					// 다운로드 히스토리 추가
					DatabaseManager.getInstance().addData(
							new DownloadHistoryDatabaseObject(
									fragment.fragment.themeNo,
									fragment.fragment.themeDetail));
				} else if (fragment.fragment.themeDetail.getPlaystorelinkurl() != null) {

					CommonUtil.moveUrl(fragment.fragment.getActivity(),
							fragment.fragment.themeDetail.getPlaystorelinkurl());
				} else {
					Toast.makeText(
							fragment.fragment.getActivity(),
							fragment.fragment
									.getActivity()
									.getString(
											R.string.message_not_found_download_info),
							Toast.LENGTH_SHORT).show();
				}
			}
		} else if (fragment.fragment.category
				.equals("kakaostory")) {

			// 패키지명으로 필요한 어플인지 설치 여부를 확인
			List<String> packageList = CommonUtil
					.getPackageName(fragment.fragment.category);
			// Without a package list, this category does nothing after the hit count.
			if (packageList != null) {
				String packageCheck = packageList.get(0);
				// The check is inverted here. When the required app is not installed, the file
				// downloads at once; when it is installed, the delete dialog is shown instead.
				if (!CommonUtil.isInstalledApplication(
						fragment.fragment.getActivity(), packageList)) {
					String files = data.getFiles();
					if (files != null) {
						File downloadFile = new File(files);
						String realFileName = downloadFile.getName();

						Downloader downloader = new Downloader(
								fragment.fragment.getActivity(),
								fragment.fragment.themeDetail.getCategory(), realFileName, 4);

						downloader.execute(fragment.fragment.themeDetail.getFiles());
						// 다운로드 히스토리 추가
						DatabaseManager.getInstance().addData(new DownloadHistoryDatabaseObject(fragment.fragment.themeNo, fragment.fragment.themeDetail));

					} else if (fragment.fragment.themeDetail.getPlaystorelinkurl() != null) {

						CommonUtil.moveUrl(fragment.fragment.getActivity(),
								fragment.fragment.themeDetail.getPlaystorelinkurl());
					} else {
						Toast.makeText(
								fragment.fragment.getActivity(),
								fragment.fragment.getActivity().getString(R.string.message_not_found_download_info),
								Toast.LENGTH_SHORT).show();
					}
				} else {
					// 다이얼로그를 띄움
					fragment.fragment.packageNeedDeleteDialog = new PackageNeedDeleteDialog(fragment.fragment.getActivity(), new PackageDialogCloseListener(this, packageCheck, data));
					// PackageDialogCloseListener later lets the user either delete packageCheck or
					// continue with the same download. It dismisses this stored dialog in both
					// cases.
					fragment.fragment.packageNeedDeleteDialog.show();
				}
			}
		} else if (fragment.fragment.category.equals("buzz")) {
			if (fragment.fragment.themeDetail.getBuzzlinkurl() != null
					&& fragment.fragment.themeDetail.getBuzzlinkurl().toLowerCase()
							.startsWith("market://")) {
				// Both branches record history right after opening the link, since this category
				// downloads no file.
				CommonUtil.moveUrl(fragment.fragment.getActivity(),
						fragment.fragment.themeDetail.getBuzzlinkurl());
				// 다운로드 히스토리 추가
				DatabaseManager.getInstance().addData(
						new DownloadHistoryDatabaseObject(
								fragment.fragment.themeNo, fragment.fragment.themeDetail));
			} else {
				((MainActivity)fragment.fragment.getActivity()).showWebViewFragment(fragment.fragment.themeDetail
						.getBuzzlinkurl());
				// 다운로드 히스토리 추가
				DatabaseManager.getInstance().addData(
						new DownloadHistoryDatabaseObject(
								fragment.fragment.themeNo, fragment.fragment.themeDetail));
			}
		} else if (fragment.fragment.category.equals("icon")) {
			// 아이콘 저장 / 바로 적용을 고르는 다이얼로그
			fragment.fragment.applyDialog = new DirectApplyDialog(fragment.fragment.getActivity(), "icon", new IconApplyDialogListener(this));
			// This path records no download history here; IconApplyDialogListener handles
			// whichever choice the dialog returns.
			fragment.fragment.applyDialog.show();
		} // end buzz emoticon
	}
}
