/*
 * Applies the app chosen in the selection dialog to one list row: it records the app in the
 * adapter's selection map, shows the app's icon and checks the row.
 */
package com.melravan.planet.fragment.icon.widget.listview;

import com.melravan.planet.util.common.domain.AppInfo;
import com.melravan.planet.widget.dialog.icon.IconDirectApplyAppSelectDialog;

class AppSelectResultListener implements IconDirectApplyAppSelectDialog.OnDialogCloseListener {
    final IconSelectClickListener clickListener;
    private final IconDirectApplyListAdapter.ViewHolder holder;

    AppSelectResultListener(IconSelectClickListener clickListener, IconDirectApplyListAdapter.ViewHolder holder) {
        this.clickListener = clickListener;
        this.holder = holder;
    }

    @Override
    public void onDialogResult(int position, AppInfo appInfo) {
        this.clickListener.adapter.selectedIcons.put(position, appInfo);
        holder.currentIcon.setImageDrawable(appInfo.getIcon());
        // Checking the box fires ItemCheckedChangeListener, which now finds the selection stored
        // above and keeps the box checked; the put must come first.
        holder.checkBox.setChecked(true);
    }
}
