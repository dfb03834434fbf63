/*
 * Receives the keyword confirmed in the search dialog and asks the hosting activity to show
 * results for the fragment's category and label, starting from page 1. It reaches the fragment
 * through the click listener's theme callback.
 */
package com.melravan.planet.fragment.cogulshop;

import com.melravan.planet.activity.MainActivity;
import com.melravan.planet.widget.dialog.search.SearchDialog;

class SearchConfirmListener implements SearchDialog.OnSearchComfirmListner {

    final SearchClickListener parentListener;

    SearchConfirmListener(SearchClickListener parentListener) {
        this.parentListener = parentListener;
    }

    /**
     * The cast requires the fragment to be hosted by MainActivity and throws otherwise.
     */
    @Override
    public void onSearchConfirm(String keyword) {
        ((MainActivity) parentListener.themeCallback.fragment.getActivity())
                .showSearchResultFragment(parentListener.themeCallback.fragment.category,
                        1,
                        keyword,
                        parentListener.themeCallback.fragment.label);
    }
}
