/*
 * Recycler adapter for the shop's grid of themes. Each position binds as a hot theme, an ad or an
 * ordinary theme, each loading a rounded image and getting its own click listener. Only ordinary
 * themes accept a long press, which toggles favorites through checkedStates. The first two
 * positions use a view type that adds a top margin.
 */
package com.melravan.planet.fragment.cogulshop.widget.listview;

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
import com.melravan.planet.common.Const;
import com.melravan.planet.common.imageloader.config.ImageLoaderConfigurations;
import com.melravan.planet.util.common.AdsUtil;
import com.melravan.planet.util.widgetmanager.ViewHolderUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class MelravanShopGeneralListAdapter extends RecyclerView.Adapter<MelravanShopGeneralListAdapter.MelravanShopListViewHolder> {

    private final ImageLoader imageLoader = ImageLoader.getInstance();

    Context context;

    /**
     * getItemCount treats a null list as empty.
     */
    private List<GetThemeListDao.ThemeInfo> items;

    private String category;

    /**
     * Favorite state per adapter position. A position never toggled takes the stored favorite
     * state.
     */
    SparseArray<Boolean> checkedStates;

    public MelravanShopGeneralListAdapter(Context context, String category, List<GetThemeListDao.ThemeInfo> themeList) {
        this.context = context;

        // When ads are on, positions count against the list that AdsUtil returns, not the one
        // passed in.
        if (Const.isShowingMelravanShopAds)
            themeList = AdsUtil.getAddFocusMAds2Column(themeList);

        this.items = themeList;

        this.category = category;

        // Starts empty, so each position's first long press falls back to the database state.
        checkedStates = new SparseArray<>();
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 0 and 1 return 0 and all later ones return 1. onCreateViewHolder gives type 0
        // cells a top margin.
        return position < 2 ? 0 : 1;
    }

    @Override
    public void onBindViewHolder(final MelravanShopListViewHolder viewHolder, final int position) {
        final GetThemeListDao.ThemeInfo themeInfo = items.get(position);

        // A hot entry whose hot info is null falls through to the later branches.
        if (themeInfo.isThemeHot() && themeInfo.getThemeHotInfo() != null) {
            imageLoader.displayImage(themeInfo.getThemeHotInfo().getListimgurl(),
                    viewHolder.imageView,
                    ImageLoaderConfigurations.getRoundedOptions(20, R.drawable.fragment_theme_general_listitem_bg20));

            viewHolder.imageView.setOnClickListener(new HotItemClickListener(this, themeInfo));
            // Holders are recycled, so turning long click off here stops a long-click listener
            // left from an earlier ordinary-theme binding from firing.
            viewHolder.imageView.setLongClickable(false);
        } else if (themeInfo.isAds()) {
            final ListAdsInfo adsInfo = themeInfo.getAdInfos();
            imageLoader.displayImage(adsInfo.getBannerimgurl(),
                    viewHolder.imageView,
                    ImageLoaderConfigurations.getRoundedOptions(20, R.drawable.fragment_theme_general_listitem_bg20));

            viewHolder.imageView.setOnClickListener(new AdsClickListener(this, adsInfo));
            viewHolder.imageView.setLongClickable(false);
        } else {
            imageLoader.displayImage(themeInfo.getListimgurl(),
                    viewHolder.imageView,
                    ImageLoaderConfigurations.getRoundedOptions(20, R.drawable.fragment_theme_general_listitem_bg20));

            viewHolder.imageView.setOnClickListener(new ItemClickListener(this, themeInfo));
            viewHolder.imageView.setLongClickable(true);
            // The bind-time position becomes the checkedStates key.
            viewHolder.imageView.setOnLongClickListener(new FavoriteLongClickListener(this,
                    themeInfo,
                    position,
                    viewHolder));
        }
    }

    @Override
    public MelravanShopListViewHolder onCreateViewHolder(final ViewGroup viewGroup, int viewType) {
        final View view = LayoutInflater.from(context).inflate(
                R.layout.fragment_cogulshop_general_listitem,
                viewGroup,
                false);

        if (viewType == 0) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            // setMargins takes pixels, so this is a 13-pixel top margin.
            layoutParams.setMargins(0, 13, 0, 0);
            view.setLayoutParams(layoutParams);
        }

        return new MelravanShopListViewHolder(view);
    }

    /**
     * Holds the cell image and the favorite icon. The icon is package-visible so
     * FavoriteLongClickListener can show or hide it.
     */
    public class MelravanShopListViewHolder extends RecyclerView.ViewHolder {

        private ImageView imageView;
        ImageView favoriteIcon;

        public MelravanShopListViewHolder(View itemView) {
            super(itemView);

            imageView = ViewHolderUtil.get(itemView, R.id.fragment_cogulshop_general_imageview);
            favoriteIcon = ViewHolderUtil.get(itemView, R.id.fragment_cogulshop_general_icon_favorite);
        }
    }
}
