/*
 * Opens the advice board list when the advice more button is clicked, via
 * MainActivity.showBoardListFragment with TYPE_ADVICE. The cast needs a MainActivity host.
 */
package com.melravan.planet.fragment.board;

import android.view.View;

import com.melravan.planet.activity.MainActivity;

class AdviceMoreClickListener implements View.OnClickListener {

    final AdviceListFragment fragment;

    AdviceMoreClickListener(AdviceListFragment fragment){
        this.fragment = fragment;
    }


    @Override
    public void onClick(View view) {
        ((MainActivity) fragment.getActivity()).showBoardListFragment(BoardListFragment.TYPE_ADVICE);
    }

}
