/*
 * Re-filters the app selection list each time the dialog's search text changes, passing the whole
 * current text to the adapter.
 */
package com.melravan.planet.widget.dialog.icon;

import android.text.Editable;
import android.text.TextWatcher;

import com.melravan.planet.widget.dialog.icon.widget.listview.IconDirectApplyAppSelectListAdapter;

/**
 * Filters the app list by name prefix as the search text changes.
 */
class SearchTextWatcher implements TextWatcher {
	final IconDirectApplyAppSelectDialog dialog;
	private final IconDirectApplyAppSelectListAdapter adapter;

	SearchTextWatcher(IconDirectApplyAppSelectDialog dialog, IconDirectApplyAppSelectListAdapter adapter) {
		this.dialog = dialog;
		this.adapter = adapter;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Only the after-change hook is used, so the filter runs once per edit with the final
		// text, including an empty string when the box is cleared.
		adapter.filter(s.toString());
	}
}
