/*
 * Handles a click on one category row by calling MainActivity to open the tag list for the
 * adapter's parent category and the clicked row's name. The adapter's context must be a
 * MainActivity, or the cast throws.
 */
package com.melravan.planet.fragment.background.widget.listview;

import android.view.View;

import com.melravan.planet.activity.MainActivity;
import com.melravan.planet.fragment.background.domain.BackgroundCategoryItem;

class BackgroundCategoryItemClickListener implements View.OnClickListener {
    final BackgroundCategoryListAdapter adapter;
    private final BackgroundCategoryItem item;

    BackgroundCategoryItemClickListener(BackgroundCategoryListAdapter adapter, BackgroundCategoryItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        ((MainActivity) adapter.context).showBackgroundTagListFragment(adapter.category, item.getCategory());
    }
}
