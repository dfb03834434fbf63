/*
 * Refreshes the whole list whenever a row's check box is clicked; clicks on any other view are
 * ignored.
 */
package com.melravan.planet.fragment.icon.widget.listview;

import android.view.View;
import android.widget.CheckBox;

class CheckBoxClickListener implements View.OnClickListener {
    final IconDirectApplyListAdapter adapter;

    CheckBoxClickListener(IconDirectApplyListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        if (view instanceof CheckBox) {
            CheckBox checkBox = (CheckBox) view;
            this.adapter.notifyDataSetChanged();
        }
    }
}
