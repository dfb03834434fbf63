/*
 * Serves the star background button of HomeFragment's background dialog. It dismisses the dialog
 * and asks MainActivity to open the background list with the key "starbackground", alongside the
 * plain and gif variants.
 */
package com.melravan.planet.fragment.index;

import android.view.View;

import com.melravan.planet.activity.MainActivity;
import com.melravan.planet.widget.dialog.home.SelectCategoryDialog;

class StarBackgroundClickListener implements View.OnClickListener {
    final HomeFragment fragment;
    private final SelectCategoryDialog dialog;

    StarBackgroundClickListener(HomeFragment homefragment, SelectCategoryDialog selectcategorydialog) {
        this.fragment = homefragment;
        dialog = selectcategorydialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        ((MainActivity) fragment.getActivity()).showBackgroundListFragment("starbackground");
    }
}
