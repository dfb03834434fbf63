/*
 * RecyclerView adapter for the background theme grid. The constructor passes the incoming list
 * through AdsUtil.getAddFocusMAds3Column and keeps the returned list, and every position refers to
 * that list. Each bind chooses one of three cell kinds: a hot-theme banner, an ad or a regular
 * theme, each with its own click listener. Only regular themes also get
 * BackgroundGeneralFavoriteLongClickListener. itemStates supplies the favorite-icon flag per
 * position, and positions 0 and 1 use a separate view type that adds a top margin.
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

public class BackgroundGeneralListAdapter extends
        RecyclerView.Adapter<BackgroundGeneralListAdapter.BackgroundListViewHolder> {

    Context context;
    private List<GetThemeListDao.ThemeInfo> items;

    /**
     * Favorite flag per adapter position. A position that was never set reads as false, which
     * hides the icon. It is package-visible, and this class only reads it.
     */
    SparseArray<Boolean> itemStates;
    private String category;

    public BackgroundGeneralListAdapter(Context context,
                                        String category,
                                        List<GetThemeListDao.ThemeInfo> items) {
        this.context = context;
        // The helper's result replaces the caller's list, so getItemCount and every index in
        // onBindViewHolder refer to the returned list.
        this.items = AdsUtil.getAddFocusMAds3Column(items);
        this.category = category;
        this.itemStates = new SparseArray<Boolean>();
    }

    public class BackgroundListViewHolder extends RecyclerView.ViewHolder {
        private ImageView image;

        ImageView favoriteIcon;

        public BackgroundListViewHolder(View view) {
            super(view);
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
    public BackgroundListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(
                R.layout.fragment_background_general_listitem, parent, false);

        // View type 0 (positions 0 and 1) gets MATCH_PARENT LinearLayout params with a 10-pixel
        // top margin. Other cells keep the params inflated from the layout.
        if (viewType == 0) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            params.setMargins(0, 10, 0, 0);
            view.setLayoutParams(params);
        }

        return new BackgroundListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BackgroundListViewHolder holder, int position) {
        final GetThemeListDao.ThemeInfo item = items.get(position);

        // Visibility is set on every bind because holders are recycled. Without this, a reused
        // holder would keep the icon state of its previous position.
        holder.favoriteIcon.setVisibility(
                itemStates.get(position, false) ? View.VISIBLE : View.GONE);

        ImageLoader imageLoader = ImageLoader.getInstance();

        // A hot-theme cell needs both the flag and the nested info. A flagged entry without info
        // falls through to the ad check or to the regular branch.
        if (item.isThemeHot() && item.getThemeHotInfo() != null) {
            imageLoader.displayImage(item.getThemeHotInfo().getListimgurl(), holder.image,
                    ImageLoaderConfigurations.getRoundedOptions(20, R.drawable.fragment_theme_general_listitem_bg20));

            holder.image.setOnClickListener(new GeneralHotThemeClickListener(this, item));
            // Long-click is switched off explicitly, because a recycled holder may have had it
            // switched on by the regular branch.
            holder.image.setLongClickable(false);
        } else if (item.isAds() && item.getAdInfos() != null) {
            final ListAdsInfo adsInfo = item.getAdInfos();
            imageLoader.displayImage(adsInfo.getBannerimgurl(), holder.image,
                    ImageLoaderConfigurations.getRoundedOptions(20, R.drawable.fragment_theme_general_listitem_bg20));

            holder.image.setOnClickListener(new GeneralAdsClickListener(this, adsInfo));
            holder.image.setLongClickable(false);
        } else {
            imageLoader.displayImage(item.getListimgurl(), holder.image,
                    ImageLoaderConfigurations.getRoundedOptions(20, R.drawable.fragment_theme_general_listitem_bg20));
            holder.image.setOnClickListener(new GeneralItemClickListener(this, item));
            holder.image.setLongClickable(true);
            // Only regular themes get a long-click listener. It receives this bind's position and
            // holder, and both change when the holder is recycled and bound again.
            holder.image.setOnLongClickListener(new BackgroundGeneralFavoriteLongClickListener(this, item, position, holder));
        }

    }

    @Override
    public int getItemViewType(int position) {
        // Example: positions 0 and 1 return 0, so onCreateViewHolder gives them the top margin.
        // Position 2 and every later position return 1.
        return (position < 2 ? 0 : 1);
    }
}
