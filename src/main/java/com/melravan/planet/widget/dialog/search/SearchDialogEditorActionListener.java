/*
 * Confirms a search from the keyboard's search action, with the same steps as the search button:
 * read and save the keyword, clear the field, hide the keyboard, notify the listener and dismiss.
 */
package com.melravan.planet.widget.dialog.search;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.melravan.planet.db.DatabaseManager;
import com.melravan.planet.widget.dialog.search.domain.SearchItem;

class SearchDialogEditorActionListener implements TextView.OnEditorActionListener {

    final SearchDialog dialog;

    SearchDialogEditorActionListener(SearchDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only IME_ACTION_SEARCH is handled, and returning true consumes it; any other action
        // returns false, so the text view keeps its default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {

            String keyword = dialog.searchTextView.getText().toString();

            SearchItem saveItem = new SearchItem(keyword);
            DatabaseManager.getInstance().addData(saveItem);

            dialog.searchTextView.setText("");
            InputMethodManager imm = (InputMethodManager)dialog.context.getSystemService(dialog.context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(dialog.searchTextView.getWindowToken(), 0);

            dialog.onSearchComfirmListner.onSearchConfirm(keyword);

            dialog.dismiss();

            return true;
        }
        return false;
    }
}
