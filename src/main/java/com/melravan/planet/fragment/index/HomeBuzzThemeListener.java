/*
 * Click listener in the home category dialog that closes the dialog and opens the theme list for
 * its category key.
 */
package com.melravan.planet.fragment.index;

import android.view.View;

import com.melravan.planet.activity.MainActivity;
import com.melravan.planet.widget.dialog.home.SelectCategoryDialog;

class HomeBuzzThemeListener implements View.OnClickListener {

    final HomeFragment fragment;

    private final SelectCategoryDialog dialog;

    HomeBuzzThemeListener(HomeFragment fragment, SelectCategoryDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
        // The host activity must be a MainActivity for this cast to succeed.
        MainActivity context = (MainActivity) this.fragment.getActivity();
        context.showThemeListFragment("buzz");
    }
}
