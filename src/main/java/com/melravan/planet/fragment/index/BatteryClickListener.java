/*
 * Serves the battery button of HomeFragment's etc category dialog. It dismisses the dialog first,
 * then asks MainActivity, reached by casting the fragment's activity, to show the theme list for
 * "battery".
 */
package com.melravan.planet.fragment.index;

import android.view.View;

import com.melravan.planet.activity.MainActivity;
import com.melravan.planet.widget.dialog.home.SelectCategoryDialog;

class BatteryClickListener implements View.OnClickListener {
    final HomeFragment fragment;
    private final SelectCategoryDialog dialog;

    BatteryClickListener(HomeFragment homefragment, SelectCategoryDialog selectcategorydialog) {
        this.fragment = homefragment;
        dialog = selectcategorydialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        ((MainActivity) fragment.getActivity()).showThemeListFragment("battery");
    }
}
