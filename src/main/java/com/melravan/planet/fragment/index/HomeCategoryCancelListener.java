/*
 * Click listener that only dismisses the home category dialog, without navigating anywhere.
 */
package com.melravan.planet.fragment.index;

import android.view.View;

import com.melravan.planet.widget.dialog.home.SelectCategoryDialog;

class HomeCategoryCancelListener implements View.OnClickListener {

    final HomeFragment fragment;

    private final SelectCategoryDialog dialog;

    HomeCategoryCancelListener(HomeFragment fragment, SelectCategoryDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Closing here leaves the fragment and activity as they are.
        this.dialog.dismiss();
    }
}
