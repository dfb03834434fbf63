/*
 * Opens the FAQ board list when the FAQ more button is clicked, via
 * MainActivity.showBoardListFragment with TYPE_FAQ. The cast requires a MainActivity host.
 */
package com.melravan.planet.fragment.board;

import android.view.View;

import com.melravan.planet.activity.MainActivity;

class AdviceFaqClickListener implements View.OnClickListener {

    final AdviceListFragment fragment;

    AdviceFaqClickListener(AdviceListFragment fragment){
        this.fragment = fragment;
    }


    @Override
    public void onClick(View view) {
        ((MainActivity) fragment.getActivity()).showBoardListFragment(BoardListFragment.TYPE_FAQ);
    }

}
