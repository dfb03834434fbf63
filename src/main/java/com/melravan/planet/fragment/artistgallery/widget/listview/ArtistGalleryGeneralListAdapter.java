/*
 * Binds gallery theme entries to rounded image tiles in a RecyclerView, working on the list that
 * AdsUtil returns for the given items. Ad entries show their banner and open through
 * AdsClickListener. Other entries show their list image and open through GeneralItemClickListener,
 * which receives the holder and the position. Entries whose profile type reads "gif" in any letter
 * case also pass a GifLoadingListener to the image load. checkedItems, keyed by position, decides
 * the favorite icon on each bind.
 */
package com.melravan.planet.fragment.artistgallery.widget.listview;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.melravan.planet.R;
import com.melravan.planet.api.dao.GetArtistGalleryDetailDao;
import com.melravan.planet.api.dao.domain.ListAdsInfo;
import com.melravan.planet.common.imageloader.config.ImageLoaderConfigurations;
import com.melravan.planet.util.common.AdsUtil;
import com.melravan.planet.util.widgetmanager.ViewHolderUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class ArtistGalleryGeneralListAdapter extends android.support.v7.widget.RecyclerView.Adapter<ArtistGalleryGeneralListAdapter.ArtistGalleryGeneralViewHolder> {
    Context context;
    /**
     * getItemCount, getItemViewType and onBindViewHolder all index this processed list. A null
     * list gives a count of zero.
     */
    private List<GetArtistGalleryDetailDao.ThemeInfos> items;

    /**
     * A missing position reads as false, so the favorite icon is hidden until true is stored for
     * that position.
     */
    SparseArray<Boolean> checkedItems;

    public ArtistGalleryGeneralListAdapter(Context context, List<GetArtistGalleryDetailDao.ThemeInfos> items) {
        this.context = context;
        this.items = AdsUtil.getArtistGalleryAddFocusMAds2Column(items);
        this.checkedItems = new SparseArray<>();
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 or 1 gives type 0 and position 2 onward gives type 1. Because holders are
        // pooled per type, the top-margin views stay with the first two rows.
        if (position < 2)
            return 0;
        return 1;
    }

    @Override
    public void onBindViewHolder(ArtistGalleryGeneralViewHolder viewHolder, int position) {
        final GetArtistGalleryDetailDao.ThemeInfos iteminfo = items.get(position);
        // Reset on every bind so that a recycled holder does not show the previous item's favorite
        // mark.
        viewHolder.favoriteIcon.setVisibility(checkedItems.get(position, false) ? View.VISIBLE : View.GONE);

        ImageLoader imageLoader = ImageLoader.getInstance();
        if (iteminfo.isAds()) {
            final ListAdsInfo adsInfo = iteminfo.getAdInfos();
            imageLoader.displayImage(adsInfo.getBannerimgurl(), viewHolder.imageView, ImageLoaderConfigurations.getRoundedOptions(20, R.drawable.fragment_theme_general_listitem_bg20));
            viewHolder.imageView.setOnClickListener(new AdsClickListener(this, adsInfo));
            // Ad tiles are explicitly not long-clickable. The regular branch below adds no
            // long-click listener.
            viewHolder.imageView.setLongClickable(false);
        } else {
            // The null check runs first, so a missing type falls to the plain load instead of
            // throwing. For example, "GIF" lowercases to "gif" and takes the listener branch,
            // while "png" does not.
            if (iteminfo.getKakaotalkprofiletype() != null && iteminfo.getKakaotalkprofiletype().toLowerCase().equals("gif")) {
                imageLoader.displayImage(iteminfo.getListimgurl(), viewHolder.imageView, ImageLoaderConfigurations.getRoundedOptions(20, R.drawable.fragment_theme_general_listitem_bg20), new GifLoadingListener(this, viewHolder));

            } else {
                imageLoader.displayImage(iteminfo.getListimgurl(), viewHolder.imageView, ImageLoaderConfigurations.getRoundedOptions(20, R.drawable.fragment_theme_general_listitem_bg20));
            }
            viewHolder.imageView.setOnClickListener(new GeneralItemClickListener(this, iteminfo, viewHolder, position));
        }
    }

    @Override
    public ArtistGalleryGeneralViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(this.context).inflate(R.layout.fragment_theme_general_listitem, viewGroup, false);
        if (viewType == 0) {
            LinearLayout.LayoutParams lp =
                    new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            // The margin is in pixels: 13 at the top of each of the first two rows.
            lp.setMargins(0, 13, 0, 0);
            v.setLayoutParams(lp);
        }
        return new ArtistGalleryGeneralViewHolder(v);
    }

    public class ArtistGalleryGeneralViewHolder extends android.support.v7.widget.RecyclerView.ViewHolder {
        ImageView imageView;
        ImageView favoriteIcon;
        public ArtistGalleryGeneralViewHolder(View itemview) {
            super(itemview);
            this.imageView = ViewHolderUtil.get(itemview, R.id.fragment_theme_general_imageview);
            this.favoriteIcon = ViewHolderUtil.get(itemview, R.id.fragment_theme_general_icon_favorite);
        }
    }
}
