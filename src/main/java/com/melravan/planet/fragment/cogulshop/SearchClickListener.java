/*
 * Opens the search dialog when the search button is tapped. It passes itself to the confirm
 * listener so the keyword can reach the owning fragment.
 */
package com.melravan.planet.fragment.cogulshop;

import android.view.View;

import com.melravan.planet.R;
import com.melravan.planet.widget.dialog.search.SearchDialog;

class SearchClickListener implements View.OnClickListener {

    final ThemeCategoryCallback themeCallback;

    SearchClickListener(ThemeCategoryCallback themeCallback) {
        this.themeCallback = themeCallback;
    }

    @Override
    public void onClick(View view) {
        // The fragment's current activity serves as the dialog's context.
        new SearchDialog(themeCallback.fragment.getActivity(),
                R.style.SearchDialog,
                new SearchConfirmListener(this)).show();
    }
}
