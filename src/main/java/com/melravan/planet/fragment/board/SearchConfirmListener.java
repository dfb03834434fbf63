/*
 * Turns a confirmed keyword into navigation. Through the click listener it reaches the list
 * fragment and asks MainActivity to show search results for that fragment's board type and the
 * keyword.
 */
package com.melravan.planet.fragment.board;

import com.melravan.planet.activity.MainActivity;
import com.melravan.planet.widget.dialog.search.SearchDialog;

class SearchConfirmListener implements SearchDialog.OnSearchComfirmListner {
    final SearchClickListener parent;

    SearchConfirmListener(SearchClickListener listener) {
        parent = listener;
    }

    @Override
    public void onSearchConfirm(String keyword) {
        ((MainActivity) parent.fragment.getActivity()).showBoardSearchListFragment(parent.fragment.type, keyword);
    }
}
