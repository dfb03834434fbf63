/*
 * Opens a search dialog when the search control is tapped. Each click builds a new SearchDialog
 * whose confirm listener holds this listener, so it can reach the list fragment.
 */
package com.melravan.planet.fragment.board;

import android.view.View;

import com.melravan.planet.R;
import com.melravan.planet.widget.dialog.search.SearchDialog;

class SearchClickListener implements View.OnClickListener {
    final BoardListFragment fragment;

    SearchClickListener(BoardListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        SearchDialog searchDialog = new SearchDialog(fragment.getActivity(), R.style.SearchDialog, new SearchConfirmListener(this));

        searchDialog.show();
    }
}
