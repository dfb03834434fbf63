/*
 * Keeps a row's check box in step with the adapter's maps: a row with no selected app is forced
 * unchecked, and otherwise its new state is recorded in checkedStates.
 */
package com.melravan.planet.fragment.icon.widget.listview;

import android.widget.CompoundButton;

class ItemCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    final IconDirectApplyListAdapter adapter;
    private final int position;
    private final IconDirectApplyListAdapter.ViewHolder holder;

    ItemCheckedChangeListener(IconDirectApplyListAdapter adapter, int position, IconDirectApplyListAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (this.adapter.selectedIcons.get(position) == null) {
            // Calling setChecked(false) inside the listener fires it again with the box now
            // unchecked; that call lands here once more and stops, because the state no longer
            // changes.
            holder.checkBox.setChecked(false);
            this.adapter.checkedStates.put(position, false);
        } else {
            this.adapter.checkedStates.put(position, isChecked);

            if (this.adapter.checkedStates.get(position) != null) {
                if (this.adapter.checkedStates.get(position)) {
                    holder.checkBox.setChecked(true);
                } else {
                    holder.checkBox.setChecked(false);
                }
            }
        }
    }
}
