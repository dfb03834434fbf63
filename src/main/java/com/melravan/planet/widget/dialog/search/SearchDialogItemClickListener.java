/*
 * Receives taps on autocomplete suggestion rows; onItemClick has an empty body, so a tap triggers
 * no action from this class.
 */
package com.melravan.planet.widget.dialog.search;

import android.view.View;
import android.widget.AdapterView;

class SearchDialogItemClickListener
        implements AdapterView.OnItemClickListener {

    final SearchDialog dialog;

    SearchDialogItemClickListener(SearchDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }
}
