package com.melravan.planet.widget.textview;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.melravan.planet.widget.textview.intr.TextLinkClickListener;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * TextView whose http(s) links are clickable spans. A tap hands the link text to the listener set
 * at that time; the caller installs a LinkMovementMethod.
 */
public class LinkEnabledTextView extends TextView {
	private static final Pattern URL_PATTERN = Pattern.compile("https?://\\S+");

	TextLinkClickListener listener;

	public LinkEnabledTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Shows text with every http(s) URL in it made a link.
	 */
	public void gatherLinksForText(String text) {
		SpannableString linkableText = new SpannableString(text);
		Matcher matcher = URL_PATTERN.matcher(text);
		while (matcher.find()) {
			linkableText.setSpan(new LinkSpan(matcher.group()), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		setText(linkableText);
	}

	public void setOnTextLinkClickListener(TextLinkClickListener listener) {
		this.listener = listener;
	}

	private class LinkSpan extends ClickableSpan {
		private final String clickedString;

		LinkSpan(String clickedString) {
			this.clickedString = clickedString;
		}

		@Override
		public void onClick(View textView) {
			listener.onTextLinkClick(textView, clickedString);
		}
	}
}
