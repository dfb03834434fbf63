package com.melravan.planet.widget.dialog.background;

import android.view.View;

import com.melravan.planet.util.common.CommonUtil;
import com.melravan.planet.widget.textview.intr.TextLinkClickListener;

/**
 * Class that handle Artist link click.
 * Opens the clicked link and closes the dialog.
 */
class ArtistLinkClickListener implements TextLinkClickListener {

	final ArtistDetailDialog dialog;

	ArtistLinkClickListener(ArtistDetailDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onTextLinkClick(View textView, String clickedString) {
		// The clicked string is used as the URL as is. The dialog closes after the link is handed
		// off.
		CommonUtil.moveUrl(dialog.context, clickedString);
		dialog.dismiss();
	}

}
