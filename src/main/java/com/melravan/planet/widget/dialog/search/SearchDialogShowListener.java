/*
 * Once the search dialog is shown, forces the soft keyboard open for the search text view and
 * gives that view focus, so typing can start at once.
 */
package com.melravan.planet.widget.dialog.search;

import android.content.DialogInterface;
import android.view.inputmethod.InputMethodManager;

class SearchDialogShowListener implements DialogInterface.OnShowListener {

    final SearchDialog dialog;

    SearchDialogShowListener(SearchDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        InputMethodManager imm = (InputMethodManager) dialog.context.getSystemService(dialog.context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(dialog.searchTextView, InputMethodManager.SHOW_FORCED);
        dialog.searchTextView.requestFocus();
    }
}
