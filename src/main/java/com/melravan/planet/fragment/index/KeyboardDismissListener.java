/*
 * Closes the keyboard category dialog without navigating. HomeFragment attaches it to the dialog's
 * fragment_home_keyboard_dialog layout in both the keukey-on and keukey-off layouts.
 */
package com.melravan.planet.fragment.index;

import android.view.View;

import com.melravan.planet.widget.dialog.home.SelectCategoryDialog;

class KeyboardDismissListener implements View.OnClickListener {
    final HomeFragment fragment;
    private final SelectCategoryDialog dialog;

    KeyboardDismissListener(HomeFragment homefragment, SelectCategoryDialog selectcategorydialog) {
        this.fragment = homefragment;
        dialog = selectcategorydialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
