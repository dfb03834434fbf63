/*
 * RecyclerView adapter that binds each NotificationCategoryItem into a row showing its name and
 * count. Each row gets a click listener that reads this adapter's context and category fields to
 * open the tag list. The item list is kept as the reference the callback passed in, and a null
 * list gives zero rows.
 */
package com.melravan.planet.fragment.notification.widget.listview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melravan.planet.R;
import com.melravan.planet.fragment.notification.domain.NotificationCategoryItem;
import com.melravan.planet.util.widgetmanager.ViewHolderUtil;

import java.util.List;

public class NotificationCategoryListAdapter
        extends RecyclerView.Adapter<NotificationCategoryListAdapter.NotificationListViewHolder> {

    private List<NotificationCategoryItem> items;
    Context context;
    String category;

    public NotificationCategoryListAdapter(Context context, String category, final List<NotificationCategoryItem> items) {
        this.context = context;
        this.items = items;
        this.category = category;
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Row 0 gets type 0 and every other row type 1, but onCreateViewHolder inflates one layout
        // for both. The split only keeps the first row's holders apart in RecyclerView's per-type
        // recycling pool.
        return position == 0 ? 0 : 1;
    }

    @Override
    public void onBindViewHolder(final NotificationListViewHolder holder, int position) {
        NotificationCategoryItem item = items.get(position);

        holder.title.setText(item.getCategory());
        // The count goes into the view named date as text, e.g. 7 becomes "7".
        holder.date.setText(String.valueOf(item.getCount()));
        // A new listener is made on every bind, so a recycled row always opens the item now bound
        // to it.
        holder.area.setOnClickListener(new NotificationCategoryClickListener(this, item));
    }

    @Override
    public NotificationListViewHolder onCreateViewHolder(ViewGroup parent,
            int position) {

        View view = LayoutInflater.from(context).inflate(
                R.layout.fragment_notification_category_listitem, parent,
                false);

        NotificationListViewHolder vh = new NotificationListViewHolder(view);
        return vh;
    }

    public class NotificationListViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout area;
        private TextView title;
        private TextView date;

        public NotificationListViewHolder(View itemView) {
            super(itemView);

            area = ViewHolderUtil.get(itemView, R.id.fragment_notification_category_listitem_area);
            title = ViewHolderUtil.get(itemView, R.id.fragment_notification_category_listitem_title);
            date = ViewHolderUtil.get(itemView, R.id.fragment_notification_category_listitem_date);
        }
    }

}
