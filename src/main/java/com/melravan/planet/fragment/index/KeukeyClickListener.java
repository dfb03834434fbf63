/*
 * Serves the keukey button, which HomeFragment wires only when the chosen keyboard dialog layout
 * contains it. A click dismisses the dialog and opens the "keukey" theme list through
 * MainActivity.
 */
package com.melravan.planet.fragment.index;

import android.view.View;

import com.melravan.planet.activity.MainActivity;
import com.melravan.planet.widget.dialog.home.SelectCategoryDialog;

class KeukeyClickListener implements View.OnClickListener {
    final HomeFragment fragment;
    private final SelectCategoryDialog dialog;

    KeukeyClickListener(HomeFragment homefragment, SelectCategoryDialog selectcategorydialog) {
        this.fragment = homefragment;
        dialog = selectcategorydialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        ((MainActivity) fragment.getActivity()).showThemeListFragment("keukey");
    }
}
