/*
 * Back control for the board list screen. A click pops the top back-stack entry of the fragment's
 * manager.
 */
package com.melravan.planet.fragment.board;

import android.view.View;

class BoardListBackListener implements View.OnClickListener {
    final BoardListFragment fragment;

    BoardListBackListener(BoardListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.getFragmentManager().popBackStack();
    }
}
