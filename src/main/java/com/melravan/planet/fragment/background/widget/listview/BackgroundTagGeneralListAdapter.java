/*
 * RecyclerView adapter for the tag grid. It is built like BackgroundGeneralListAdapter but uses
 * tag-specific listeners and a GifImageView as the cell image. The constructor replaces the given
 * list with the output of AdsUtil.getAddFocusMAds3Column, and every position refers to that
 * output. Binding chooses a hot-theme cell, an ad cell or a regular cell, each with its own click
 * listener, and only regular cells get BackgroundTagFavoriteLongClickListener. itemStates holds
 * per-position favorite flags read at bind, and positions 0 and 1 get a 13-pixel top margin.
 */
package com.melravan.planet.fragment.background.widget.listview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.melravan.planet.R;
import com.melravan.planet.api.dao.GetThemeListDao;
import com.melravan.planet.api.dao.domain.ListAdsInfo;
import com.melravan.planet.common.imageloader.config.ImageLoaderConfigurations;
import com.melravan.planet.util.common.AdsUtil;
import com.melravan.planet.util.widgetmanager.ViewHolderUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import pl.droidsonroids.gif.GifImageView;

public class BackgroundTagGeneralListAdapter extends
        RecyclerView.Adapter<BackgroundTagGeneralListAdapter.BackgroundTagListViewHolder> {

    Context context;
    private List<GetThemeListDao.ThemeInfo> items;
    private String category;
    /**
     * Favorite flag per position. A position that was never set reads as false, which hides the
     * icon. This class only reads it.
     */
    SparseArray<Boolean> itemStates;

    public BackgroundTagGeneralListAdapter(Context context,
                                           String category,
                                           List<GetThemeListDao.ThemeInfo> items) {
        this.context = context;
        this.category = category;
        // Every index in getItemCount and onBindViewHolder refers to this returned list, not to
        // the caller's list.
        this.items = AdsUtil.getAddFocusMAds3Column(items);
        this.itemStates = new SparseArray<Boolean>();
    }

    public class BackgroundTagListViewHolder extends RecyclerView.ViewHolder {
        /**
         * GifImageView extends ImageView, so the image loader displays into it the same way the
         * general adapter displays into its ImageView.
         */
        private GifImageView image;

        ImageView favoriteIcon;

        public BackgroundTagListViewHolder(View view) {
            super(view);
            // These are the general list item's IDs, matching the shared layout that
            // onCreateViewHolder inflates.
            this.image = ViewHolderUtil.get(view,
                    R.id.fragment_background_general_imageview);
            this.favoriteIcon = ViewHolderUtil.get(view,
                    R.id.fragment_background_general_icon_favorite);
        }
    }

    @Override
    public int getItemCount() {
        return (null != items ? items.size() : 0);
    }

    @Override
    public BackgroundTagListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(
                R.layout.fragment_background_general_listitem, parent, false);

        // View type 0 covers positions 0 and 1. They get a 13-pixel top margin, against 10 in the
        // general adapter.
        if (viewType == 0) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            params.setMargins(0, 13, 0, 0);
            view.setLayoutParams(params);
        }

        return new BackgroundTagListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BackgroundTagListViewHolder holder, int position) {
        final GetThemeListDao.ThemeInfo item = items.get(position);

        // The icon is reset on every bind, because a recycled holder would otherwise keep the icon
        // state of its previous position.
        holder.favoriteIcon.setVisibility(
                itemStates.get(position, false) ? View.VISIBLE : View.GONE);

        ImageLoader imageLoader = ImageLoader.getInstance();

        // A hot-theme cell needs both the flag and non-null hot info. Otherwise the item falls
        // through to the ad check or to the regular branch.
        if (item.isThemeHot() && item.getThemeHotInfo() != null) {
            imageLoader.displayImage(item.getThemeHotInfo().getListimgurl(), holder.image,
                    ImageLoaderConfigurations.getRoundedOptions(20, R.drawable.fragment_theme_general_listitem_bg20));

            holder.image.setOnClickListener(new BackgroundTagThemeClickListener(this, item));
            holder.image.setLongClickable(false);
        } else if (item.isAds()) {
            final ListAdsInfo adsInfo = item.getAdInfos();
            imageLoader.displayImage(adsInfo.getBannerimgurl(), holder.image,
                    ImageLoaderConfigurations.getRoundedOptions(20, R.drawable.fragment_theme_general_listitem_bg20));

            holder.image.setOnClickListener(new BackgroundTagAdsClickListener(this, adsInfo));
            // Long-click is switched off explicitly, because a recycled holder may have had it
            // switched on by the regular branch.
            holder.image.setLongClickable(false);
        } else {
            imageLoader.displayImage(item.getListimgurl(), holder.image,
                    ImageLoaderConfigurations.getRoundedOptions(20, R.drawable.fragment_theme_general_listitem_bg20));
            holder.image.setOnClickListener(new BackgroundTagDetailClickListener(this, item));
            holder.image.setLongClickable(true);
            // The long-click listener receives this bind's position and holder, and both change
            // when the holder is recycled and bound again.
            holder.image.setOnLongClickListener(new BackgroundTagFavoriteLongClickListener(this, item, position, holder));
        }

    }

    @Override
    public int getItemViewType(int position) {
        // Example: positions 0 and 1 return 0 and get the top margin, and every later position
        // returns 1.
        return (position < 2 ? 0 : 1);

    }

}
