/*
 * Serves the go keyboard button of HomeFragment's keyboard dialog. The dialog is dismissed before
 * MainActivity, obtained by casting the fragment's activity, shows the theme list keyed
 * "gokeyboard".
 */
package com.melravan.planet.fragment.index;

import android.view.View;

import com.melravan.planet.activity.MainActivity;
import com.melravan.planet.widget.dialog.home.SelectCategoryDialog;

class GoKeyboardClickListener implements View.OnClickListener {
    final HomeFragment fragment;
    private final SelectCategoryDialog dialog;

    GoKeyboardClickListener(HomeFragment homefragment, SelectCategoryDialog selectcategorydialog) {
        this.fragment = homefragment;
        dialog = selectcategorydialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        ((MainActivity) fragment.getActivity()).showThemeListFragment("gokeyboard");
    }
}
