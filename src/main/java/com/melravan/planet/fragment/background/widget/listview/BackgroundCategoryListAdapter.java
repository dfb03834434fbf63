/*
 * RecyclerView adapter for the category list that BackgroundCategoryCallback builds. Each row
 * shows a category name and its count. A click anywhere in the row area hands the adapter's parent
 * category and the row's name to BackgroundCategoryItemClickListener. context and category are
 * package-visible because that listener reads both of them, and the context has to be the hosting
 * MainActivity.
 */
package com.melravan.planet.fragment.background.widget.listview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melravan.planet.R;
import com.melravan.planet.fragment.background.domain.BackgroundCategoryItem;
import com.melravan.planet.util.widgetmanager.ViewHolderUtil;

import java.util.List;

public class BackgroundCategoryListAdapter extends
        RecyclerView.Adapter<BackgroundCategoryListAdapter.BackgroundListViewHolder> {

    Context context;
    String category;
    private List<BackgroundCategoryItem> items;

    public BackgroundCategoryListAdapter(Context context, String category,
                                         List<BackgroundCategoryItem> items) {
        this.context = context;
        this.items = items;
        this.category = category;
    }

    /**
     * Looks up the three row views once per inflated row, so binding does not search the layout
     * again. In onBindViewHolder, the view held in date receives the item count.
     */
    public class BackgroundListViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout area;
        private TextView title;
        private TextView date;

        public BackgroundListViewHolder(View view) {
            super(view);
            this.area = ViewHolderUtil.get(view,
                    R.id.fragment_background_category_listitem_area);
            this.title = ViewHolderUtil.get(view,
                    R.id.fragment_background_category_listitem_title);
            this.date = ViewHolderUtil.get(view,
                    R.id.fragment_background_category_listitem_date);
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of an exception.
        return (null != items ? items.size() : 0);
    }

    @Override
    public BackgroundListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(
                R.layout.fragment_background_category_listitem, parent, false);
        return new BackgroundListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BackgroundListViewHolder holder, int position) {
        // A new listener is attached on every bind, so a recycled row always opens the item now
        // bound to it rather than its previous one.
        final BackgroundCategoryItem item = items.get(position);
        holder.title.setText(item.getCategory());
        holder.date.setText(String.valueOf(item.getCount()));

        holder.area.setOnClickListener(new BackgroundCategoryItemClickListener(this, item));
    }

    @Override
    public int getItemViewType(int position) {
        // Row 0 gets type 0 and every other row gets type 1. onCreateViewHolder ignores viewType,
        // so both types inflate the same layout. The split only keeps the first row's holder in
        // its own recycling pool.
        return (position == 0 ? 0 : 1);
    }
}
