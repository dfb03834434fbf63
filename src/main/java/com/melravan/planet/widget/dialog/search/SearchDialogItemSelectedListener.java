/*
 * Receives suggestion selection changes for the search text view; both callbacks have empty
 * bodies, so selecting a suggestion or clearing the selection triggers no action here.
 */
package com.melravan.planet.widget.dialog.search;

import android.view.View;
import android.widget.AdapterView;

class SearchDialogItemSelectedListener
        implements AdapterView.OnItemSelectedListener {

    final SearchDialog dialog;

    SearchDialogItemSelectedListener(SearchDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
