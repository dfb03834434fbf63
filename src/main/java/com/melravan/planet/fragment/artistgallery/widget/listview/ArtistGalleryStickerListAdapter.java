/*
 * Binds sticker entries to rounded image tiles in a RecyclerView, working on the list that AdsUtil
 * returns for the given items. Ad entries show their banner and open through
 * StickerAdsClickListener. Other entries open through StickerDetailClickListener and also get a
 * StickerFavoriteLongClickListener that receives the position and the holder. checkedItems, keyed
 * by that same position, decides whether the favorite icon shows on each bind.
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

public class ArtistGalleryStickerListAdapter extends android.support.v7.widget.RecyclerView.Adapter<ArtistGalleryStickerListAdapter.ArtistGalleryStickerListViewHolder> {
    Context context;
    /**
     * The processed list, not the caller's. All positions index into it, and a null list yields a
     * count of zero.
     */
    private List<GetArtistGalleryDetailDao.ThemeInfos> items;

    /**
     * A position with no entry reads as false, which hides the icon.
     */
    SparseArray<Boolean> checkedItems;

    public ArtistGalleryStickerListAdapter(Context context, List<GetArtistGalleryDetailDao.ThemeInfos> items) {
        this.context = context;
        this.items =  AdsUtil.getArtistGalleryAddFocusMAds3ColumnSticker(items);
        this.checkedItems = new SparseArray<>();
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 0 and 1 are type 0 and get the top margin in onCreateViewHolder; position 2
        // and beyond are type 1 with the plain layout.
        if (position < 2)
            return 0;
        return 1;
    }

    @Override
    public void onBindViewHolder(ArtistGalleryStickerListViewHolder viewHolder, int position) {
        final GetArtistGalleryDetailDao.ThemeInfos iteminfo = items.get(position);
        // Reset on every bind so that a recycled tile shows only the mark for its current
        // position.
        viewHolder.favoriteIcon.setVisibility(checkedItems.get(position, false) ? View.VISIBLE : View.GONE);

        ImageLoader imageLoader = ImageLoader.getInstance();
        if (iteminfo.isAds()) {
            final ListAdsInfo adsInfo = iteminfo.getAdInfos();
            imageLoader.displayImage(adsInfo.getBannerimgurl(), viewHolder.imageView, ImageLoaderConfigurations.getRoundedOptions(15, R.drawable.fragment_sticker_listitem_bg));
            viewHolder.imageView.setOnClickListener(new StickerAdsClickListener(this, adsInfo));
            // Long-click is switched on or off in both branches, so a holder moving between ad and
            // regular entries always gets the right state.
            viewHolder.imageView.setLongClickable(false);
        } else {
            imageLoader.displayImage(iteminfo.getListimgurl(), viewHolder.imageView, ImageLoaderConfigurations.getRoundedOptions(15, R.drawable.fragment_sticker_listitem_bg));
            viewHolder.imageView.setOnClickListener(new StickerDetailClickListener(this, iteminfo));
            viewHolder.imageView.setLongClickable(true);
            // The position given here is the one at bind time, matching the keys read from
            // checkedItems above.
            viewHolder.imageView.setOnLongClickListener(new StickerFavoriteLongClickListener(this, iteminfo, position, viewHolder) );
        }
    }

    @Override
    public ArtistGalleryStickerListViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(this.context).inflate(R.layout.fragment_sticker_general_listitem, viewGroup, false);
        if (viewType == 0) {
            LinearLayout.LayoutParams lp =
                    new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            // The margin is in pixels, giving a 13-pixel top gap on each of the first two tiles.
            lp.setMargins(0, 13, 0, 0);
            v.setLayoutParams(lp);
        }
        return new ArtistGalleryStickerListViewHolder(v);
    }

    public class ArtistGalleryStickerListViewHolder extends android.support.v7.widget.RecyclerView.ViewHolder {
        private ImageView imageView;
        ImageView favoriteIcon;

        public ArtistGalleryStickerListViewHolder(View itemview) {
            super(itemview);
            this.imageView = ViewHolderUtil.get(itemview, R.id.fragment_sticker_imageview);
            this.favoriteIcon = ViewHolderUtil.get(itemview, R.id.fragment_sticker_icon_favorite);
        }
    }
}
