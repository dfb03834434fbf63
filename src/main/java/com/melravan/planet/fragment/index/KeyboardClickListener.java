/*
 * Serves the smart keyboard button of HomeFragment's keyboard dialog. It dismisses the dialog,
 * then has MainActivity show the theme list keyed "keyboard"; the dodol, go and keukey buttons use
 * their own keys.
 */
package com.melravan.planet.fragment.index;

import android.view.View;

import com.melravan.planet.activity.MainActivity;
import com.melravan.planet.widget.dialog.home.SelectCategoryDialog;

class KeyboardClickListener implements View.OnClickListener {
    final HomeFragment fragment;
    private final SelectCategoryDialog dialog;

    KeyboardClickListener(HomeFragment homefragment, SelectCategoryDialog selectcategorydialog) {
        this.fragment = homefragment;
        dialog = selectcategorydialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        ((MainActivity) fragment.getActivity()).showThemeListFragment("keyboard");
    }
}
