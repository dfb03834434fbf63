/*
 * Confirms a search when the search button is tapped. The current text is read first and saved as
 * a SearchItem. Then the field is cleared, the keyboard is hidden, the listener is called with the
 * keyword and the dialog is dismissed. An empty field is saved and confirmed as an empty keyword.
 */
package com.melravan.planet.widget.dialog.search;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.melravan.planet.db.DatabaseManager;
import com.melravan.planet.widget.dialog.search.domain.SearchItem;

class SearchDialogButtonClickListener implements View.OnClickListener {

    final SearchDialog dialog;

    SearchDialogButtonClickListener(SearchDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        String keyword = dialog.searchTextView.getText().toString();

        SearchItem saveItem = new SearchItem(keyword);
        DatabaseManager.getInstance().addData(saveItem);

        dialog.searchTextView.setText("");
        InputMethodManager imm = (InputMethodManager)dialog.context.getSystemService(dialog.context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(dialog.searchTextView.getWindowToken(), 0);

        dialog.onSearchComfirmListner.onSearchConfirm(keyword);

        dialog.dismiss();
    }
}
