/*
 * Handles the plain background button in HomeFragment's background category dialog. It dismisses
 * that dialog, then has the host MainActivity open the background list under the key "background".
 */
package com.melravan.planet.fragment.index;

import android.view.View;

import com.melravan.planet.activity.MainActivity;
import com.melravan.planet.widget.dialog.home.SelectCategoryDialog;

class BackgroundClickListener implements View.OnClickListener {
    final HomeFragment fragment;
    private final SelectCategoryDialog dialog;

    BackgroundClickListener(HomeFragment homefragment, SelectCategoryDialog selectcategorydialog) {
        this.fragment = homefragment;
        dialog = selectcategorydialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        ((MainActivity) fragment.getActivity()).showBackgroundListFragment("background");
    }
}
