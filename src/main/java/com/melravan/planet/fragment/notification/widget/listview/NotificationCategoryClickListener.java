/*
 * Opens the tag list for one category row. On click it casts the adapter's context to MainActivity
 * and passes the adapter's outer category together with the clicked item's name, so the adapter
 * must be built with a MainActivity context.
 */
package com.melravan.planet.fragment.notification.widget.listview;

import android.view.View;

import com.melravan.planet.activity.MainActivity;
import com.melravan.planet.fragment.notification.domain.NotificationCategoryItem;

class NotificationCategoryClickListener implements View.OnClickListener {

    final NotificationCategoryListAdapter adapter;
    private final NotificationCategoryItem item;
    
    NotificationCategoryClickListener(NotificationCategoryListAdapter adapter,
            NotificationCategoryItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        ((MainActivity)adapter.context).showNotificationTagListFragment(
                adapter.category, item.getCategory());        
    }
}
