package com.melravan.planet.widget.textview.intr;

import android.view.View;

/**
 * Told which link of a LinkEnabledTextView was tapped.
 */
public interface TextLinkClickListener {
	void onTextLinkClick(View textView, String clickedString);
}
