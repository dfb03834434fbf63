package com.melravan.planet.fragment.theme;

/**
 * Handles the required-app dialog shown when the host app of a keyboard skin is not installed: as for an app
 * theme, "go" opens the store page of that app, both buttons close the dialog.
 */
class KeyboardPackageNeedListener extends AppPackageNeedListener {

	KeyboardPackageNeedListener(DownloadClickListener downloadClickListener, final String packageName) {
		super(downloadClickListener, packageName);
	}
}
