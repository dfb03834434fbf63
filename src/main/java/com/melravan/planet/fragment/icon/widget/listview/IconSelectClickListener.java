/*
 * Opens the app-selection dialog when a row's current icon is tapped, passing the row position and
 * a result listener that updates the same row holder.
 */
package com.melravan.planet.fragment.icon.widget.listview;

import android.view.View;

import com.melravan.planet.widget.dialog.icon.IconDirectApplyAppSelectDialog;

class IconSelectClickListener implements View.OnClickListener {
    final IconDirectApplyListAdapter adapter;
    private final int position;
    private final IconDirectApplyListAdapter.ViewHolder holder;

    IconSelectClickListener(IconDirectApplyListAdapter adapter, int position, IconDirectApplyListAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Uses the adapter's context, which is the activity the fragment passed in when it built
        // the adapter.
        IconDirectApplyAppSelectDialog dialog = new IconDirectApplyAppSelectDialog(this.adapter.context, this.position, android.R.style.Theme_Translucent_NoTitleBar, new AppSelectResultListener(this, holder));
        dialog.show();
    }
}
