/*
 * Serves the gif background button of HomeFragment's background dialog. It dismisses the dialog,
 * then asks MainActivity to open the background list, not a theme list, with the key
 * "gifbackground".
 */
package com.melravan.planet.fragment.index;

import android.view.View;

import com.melravan.planet.activity.MainActivity;
import com.melravan.planet.widget.dialog.home.SelectCategoryDialog;

class GifBackgroundClickListener implements View.OnClickListener {
    final HomeFragment fragment;
    private final SelectCategoryDialog dialog;

    GifBackgroundClickListener(HomeFragment homefragment, SelectCategoryDialog selectcategorydialog) {
        this.fragment = homefragment;
        dialog = selectcategorydialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        ((MainActivity) fragment.getActivity()).showBackgroundListFragment("gifbackground");
    }
}
