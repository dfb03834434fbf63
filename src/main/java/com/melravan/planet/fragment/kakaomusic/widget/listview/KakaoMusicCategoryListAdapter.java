/*
 * RecyclerView adapter for the category list. Each KakaoMusicCategoryItem becomes a row showing
 * its name and its count. Each bound row gets a KakaoMusicCategoryClickListener built from this
 * adapter and the item. That listener reads context and category back from this adapter, which is
 * why those two fields are package-visible.
 */
package com.melravan.planet.fragment.kakaomusic.widget.listview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melravan.planet.R;
import com.melravan.planet.fragment.kakaomusic.domain.KakaoMusicCategoryItem;
import com.melravan.planet.util.widgetmanager.ViewHolderUtil;

import java.util.List;

public class KakaoMusicCategoryListAdapter extends RecyclerView.Adapter<KakaoMusicCategoryListAdapter.KakaoMusicListViewHolder> {

    Context context;
    private List<KakaoMusicCategoryItem> items;
    /**
     * The parent category, passed on to the tag list when a row is tapped.
     */
    String category;

    public KakaoMusicCategoryListAdapter(Context context, String category, List<KakaoMusicCategoryItem> items) {
        this.context = context;
        this.items = items;
        this.category = category;
    }

    @Override
    public int getItemCount() {
        // A null list is shown as empty instead of failing.
        return items != null ? items.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 reports type 0 and every other position type 1. onCreateViewHolder ignores
        // the type, so all rows inflate the same layout.
        return position == 0 ? 0 : 1;
    }

    @Override
    public void onBindViewHolder(KakaoMusicListViewHolder holder, int position) {
        // A new listener is attached on each bind, replacing the one left by the holder's previous
        // item. This keeps a recycled row from opening the wrong category.
        final KakaoMusicCategoryItem item = items.get(position);

        holder.titleView.setText(item.getCategory());
        // The count is turned into text before it goes into the date view. setText(int) would
        // treat the number as a string resource id.
        holder.dateView.setText(String.valueOf(item.getCount()));

        holder.areaView.setOnClickListener(new KakaoMusicCategoryClickListener(this, item));
    }

    @Override
    public KakaoMusicListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_kakaomusic_category_listitem, parent, false);
        return new KakaoMusicListViewHolder(view);
    }

    public class KakaoMusicListViewHolder extends RecyclerView.ViewHolder {

        private TextView titleView;
        private TextView dateView;
        private RelativeLayout areaView;

        public KakaoMusicListViewHolder(final View view) {
            super(view);
            areaView = ViewHolderUtil.get(view, R.id.fragment_kakaomusic_category_listitem_area);
            titleView = ViewHolderUtil.get(view, R.id.fragment_kakaomusic_category_listitem_title);
            dateView = ViewHolderUtil.get(view, R.id.fragment_kakaomusic_category_listitem_date);
        }
    }
}
