package com.melravan.planet.fragment.theme;

/**
 * Handles the required-app dialog shown when the host app of a keukey theme is not installed: as for an app
 * theme, "go" opens the store page of that app, both buttons close the dialog.
 */
class KeukeyPackageNeedListener extends AppPackageNeedListener {

	KeukeyPackageNeedListener(DownloadClickListener downloadClickListener, final String packageName) {
		super(downloadClickListener, packageName);
	}
}
