/*
 * Opens a SearchDialog on each click. The SearchConfirmListener it passes holds this listener,
 * which is how the entered keyword gets back to this fragment.
 */
package com.melravan.planet.fragment.background;

import android.view.View;

import com.melravan.planet.R;
import com.melravan.planet.widget.dialog.search.SearchDialog;

class SearchClickListener implements View.OnClickListener {
	final BackgroundListFragment fragment;

	SearchClickListener(BackgroundListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		new SearchDialog(fragment.getActivity(), R.style.SearchDialog, new SearchConfirmListener(this)).show();
	}
}
