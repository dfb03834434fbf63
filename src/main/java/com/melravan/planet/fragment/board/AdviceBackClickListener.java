/*
 * Leaves the advice screen when its back button is clicked by popping the top entry of the
 * fragment manager's back stack.
 */
package com.melravan.planet.fragment.board;

import android.view.View;

class AdviceBackClickListener implements View.OnClickListener {

    final AdviceListFragment fragment;

    AdviceBackClickListener(AdviceListFragment fragment){
        this.fragment = fragment;
    }


    @Override
    public void onClick(View view) {
        fragment.getFragmentManager().popBackStack();
    }
}
