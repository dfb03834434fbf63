/*
 * Handles a tapped link in the ment view the same way as the blog link: the text goes to
 * MainActivity's showWebViewFragment, then the dialog closes.
 */
package com.melravan.planet.widget.dialog.inquery;

import android.view.View;

import com.melravan.planet.activity.MainActivity;
import com.melravan.planet.widget.textview.intr.TextLinkClickListener;

class MentLinkClickListener implements TextLinkClickListener {
	final ArtistDetailDialog dialog;

	MentLinkClickListener(ArtistDetailDialog dialog){
		this.dialog = dialog;
	}
	
	@Override
	public void onTextLinkClick(View textView, String clickedString) {
		((MainActivity)dialog.context).showWebViewFragment(clickedString);
		this.dialog.dismiss();
	}
}
