/*
 * Receives the confirmed search keyword and asks the host MainActivity to show search results for
 * the list fragment's category. It reaches the fragment through the search click listener that
 * created it, and the cast requires MainActivity as the host.
 */
package com.melravan.planet.fragment.sticker;

import com.melravan.planet.activity.MainActivity;
import com.melravan.planet.widget.dialog.search.SearchDialog;

class StickerListSearchConfirmListener implements SearchDialog.OnSearchComfirmListner {
	final StickerListSearchClickListener listener;

	StickerListSearchConfirmListener(StickerListSearchClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void onSearchConfirm(String keyword) {
		final MainActivity activity = (MainActivity) listener.fragment
				.getActivity();
		activity.showSearchResultFragment(listener.fragment.category, 1,
				keyword);
	}
}
