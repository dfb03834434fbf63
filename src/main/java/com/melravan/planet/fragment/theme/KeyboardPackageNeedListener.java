package com.melravan.planet.fragment.theme;

import com.melravan.planet.util.common.CommonUtil;
import com.melravan.planet.widget.dialog.pkgs.PackageNeedDialog;

/**
 * Handles the required-app dialog shown when the host app of a keyboard skin is not installed: "go" opens
 * the store page of that app, both buttons close the dialog.
 */
class KeyboardPackageNeedListener implements PackageNeedDialog.OnDialogCloseListener {
	final DownloadClickListener parent;
	private final String packageName;

	KeyboardPackageNeedListener(DownloadClickListener downloadClickListener, final String packageName) {
		parent = downloadClickListener;
		this.packageName = packageName;
	}

	@Override
	public void onDialogPositive() {
		CommonUtil.moveUrl(parent.fragment.fragment.getActivity(), "market://details?id=" + packageName);
		parent.fragment.fragment.packageNeedDialog.dismiss();
	}

	@Override
	public void onDialogNegative() {
		parent.fragment.fragment.packageNeedDialog.dismiss();
	}
}
