/*
 * Goes back to the previous screen by popping the fragment manager's back stack when the result
 * screen's back button is tapped.
 */
package com.melravan.planet.widget.dialog.search;

import android.view.View;

class SearchResultBackClickListener implements View.OnClickListener {
    final SearchResultFragment fragment;

    SearchResultBackClickListener(SearchResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.getFragmentManager().popBackStack();
    }
}
