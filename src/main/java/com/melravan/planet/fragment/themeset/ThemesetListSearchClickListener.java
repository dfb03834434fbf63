/*
 * Search button handler that opens a SearchDialog in the SearchDialog style, with a confirm
 * listener that reaches back through this object to the list fragment.
 */
package com.melravan.planet.fragment.themeset;

import android.view.View;

import com.melravan.planet.R;
import com.melravan.planet.widget.dialog.search.SearchDialog;

class ThemesetListSearchClickListener implements View.OnClickListener {
	final ThemesetListFragment fragment;

	ThemesetListSearchClickListener(ThemesetListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		SearchDialog searchDialog = new SearchDialog(fragment.getActivity(), R.style.SearchDialog, new ThemesetListSearchConfirmListener(this));
		searchDialog.show();
	}

}
