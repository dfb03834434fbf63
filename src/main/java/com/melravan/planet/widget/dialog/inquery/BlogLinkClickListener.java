/*
 * Handles a tapped link in the blog URL view. It passes the link text to the hosting
 * MainActivity's showWebViewFragment and then dismisses the dialog, so the dialog's context must
 * be a MainActivity.
 */
package com.melravan.planet.widget.dialog.inquery;

import android.view.View;

import com.melravan.planet.activity.MainActivity;
import com.melravan.planet.widget.textview.intr.TextLinkClickListener;

class BlogLinkClickListener implements TextLinkClickListener{
	final ArtistDetailDialog dialog;

	BlogLinkClickListener(ArtistDetailDialog dialog){
		this.dialog = dialog;
	}
	
	@Override
	public void onTextLinkClick(View textView, String clickedString) {
		((MainActivity)dialog.context).showWebViewFragment(clickedString);
		
		this.dialog.dismiss();
	}

}
