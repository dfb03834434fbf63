/*
 * Closes the background category dialog and does nothing else. HomeFragment attaches it to the
 * dialog's fragment_home_bg_dialog layout, so a tap there backs out of the choice.
 */
package com.melravan.planet.fragment.index;

import android.view.View;

import com.melravan.planet.widget.dialog.home.SelectCategoryDialog;

class BackgroundDismissListener implements View.OnClickListener {
    final HomeFragment fragment;
    private final SelectCategoryDialog dialog;

    BackgroundDismissListener(HomeFragment homefragment, SelectCategoryDialog selectcategorydialog) {
        this.fragment = homefragment;
        dialog = selectcategorydialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
