/*
 * Back control for the search result screen. A click pops the top entry off the fragment's back
 * stack, leaving the results.
 */
package com.melravan.planet.fragment.board;

import android.view.View;

class BoardSearchBackListener implements View.OnClickListener {
    final BoardSearchListFragment fragment;

    BoardSearchBackListener(BoardSearchListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.getFragmentManager().popBackStack();
    }
}
