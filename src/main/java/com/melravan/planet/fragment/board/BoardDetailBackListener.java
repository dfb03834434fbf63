/*
 * Back control for the detail screen. A click pops the top entry off the fragment's back stack,
 * returning to the screen underneath.
 */
package com.melravan.planet.fragment.board;

import android.view.View;

class BoardDetailBackListener implements View.OnClickListener {
    final BoardDetailFragment fragment;

    BoardDetailBackListener(BoardDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.getFragmentManager().popBackStack();
    }
}
