/*
 * Opens a SearchDialog in the SearchDialog style when the search button is tapped. It passes a
 * StickerListSearchConfirmListener, which turns the confirmed keyword into a search result screen.
 */
package com.melravan.planet.fragment.sticker;

import android.view.View;

import com.melravan.planet.R;
import com.melravan.planet.widget.dialog.search.SearchDialog;

class StickerListSearchClickListener implements View.OnClickListener {
	final StickerListFragment fragment;

	StickerListSearchClickListener(StickerListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		final SearchDialog dialog = new SearchDialog(fragment.getActivity(),
				R.style.SearchDialog, new StickerListSearchConfirmListener(this));
		dialog.show();
	}

}
