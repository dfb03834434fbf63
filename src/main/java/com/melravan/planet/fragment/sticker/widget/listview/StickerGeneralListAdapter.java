/*
 * Binds the sticker theme list to a RecyclerView grid and picks, for each row, a hot-theme banner,
 * an ad or an ordinary theme, each with its own image URL and click listener. The listeners take
 * the adapter to reach its context. For favorites they also use its favoriteStates map, which
 * records per-position toggles made by long press, so a rebound holder shows the right icon. The
 * first two positions use a separate view type whose layout gets a top margin.
 */
package com.melravan.planet.fragment.sticker.widget.listview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.melravan.planet.R;
import com.melravan.planet.api.dao.GetThemeListDao;
import com.melravan.planet.api.dao.domain.ListAdsInfo;
import com.melravan.planet.common.imageloader.config.ImageLoaderConfigurations;
import com.melravan.planet.util.common.AdsUtil;
import com.melravan.planet.util.widgetmanager.ViewHolderUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class StickerGeneralListAdapter extends RecyclerView.Adapter<StickerGeneralListAdapter.StickerListViewHolder>
{
    private final ImageLoader imageLoader = ImageLoader.getInstance();
    /**
     * Favorite flags keyed by adapter position, written only by FavoriteLongClickListener; a
     * missing key reads as not favorite when binding.
     */
    SparseArray<Boolean> favoriteStates;
    /**
     * Package-visible so the listeners can use it; ThemeClickListener casts it to MainActivity.
     */
    Context context;
    private List<GetThemeListDao.ThemeInfo> themeInfos;

    public StickerGeneralListAdapter(Context context, List<GetThemeListDao.ThemeInfo> themeInfos)
    {
        this.context = context;
        // Positions and counts refer to the list returned by AdsUtil for the given themes.
        this.themeInfos = AdsUtil.getAddFocusMAds3ColumnSticker(themeInfos);
        this.favoriteStates = new SparseArray<Boolean>();
    }

    @Override
    public int getItemCount()
    {
        // A null list yields an empty grid.
        return (themeInfos != null ? themeInfos.size() : 0);
    }

    @Override
    public int getItemViewType(int position)
    {
        // Positions 0 and 1 get type 0 and every later position gets type 1; for example, position
        // 2 yields 1.
        return position < 2 ? 0 : 1;
    }

    @Override
    public void onBindViewHolder(StickerListViewHolder stickerListViewHolder, final int position)
    {
        final GetThemeListDao.ThemeInfo themeInfo = themeInfos.get(position);
        // Set on every bind because holders are reused and may still show another row's icon.
        stickerListViewHolder.favoriteIcon.setVisibility(favoriteStates.get(position, false) ? View.VISIBLE : View.GONE);
        // A hot entry whose hot info is null falls through to the ad and theme checks.
        if (themeInfo.isThemeHot() && themeInfo.getThemeHotInfo() != null)
        {
            imageLoader.displayImage(themeInfo.getThemeHotInfo().getListimgurl(), stickerListViewHolder.imageView, ImageLoaderConfigurations.getRoundedOptions(15, R.drawable.fragment_sticker_listitem_bg));
            stickerListViewHolder.imageView.setOnClickListener(new HotThemeClickListener(this,themeInfo));
            // A recycled holder may keep a long-click listener from an earlier theme bind, so only
            // the theme branch turns long-click on.
            stickerListViewHolder.imageView.setLongClickable(false);
        }
        else if (themeInfo.isAds())
        {
            final ListAdsInfo adsInfo = themeInfo.getAdInfos();
            imageLoader.displayImage(adsInfo.getBannerimgurl(), stickerListViewHolder.imageView, ImageLoaderConfigurations.getRoundedOptions(15, R.drawable.fragment_sticker_listitem_bg));
            stickerListViewHolder.imageView.setOnClickListener(new AdClickListener(this,adsInfo));
            stickerListViewHolder.imageView.setLongClickable(false);
        }
        else
        {
            imageLoader.displayImage(themeInfo.getListimgurl(), stickerListViewHolder.imageView, ImageLoaderConfigurations.getRoundedOptions(15, R.drawable.fragment_sticker_listitem_bg));
            stickerListViewHolder.imageView.setOnClickListener(new ThemeClickListener(this,themeInfo));
            stickerListViewHolder.imageView.setLongClickable(true);
            stickerListViewHolder.imageView.setOnLongClickListener(new FavoriteLongClickListener(this,themeInfo,position,stickerListViewHolder));
        }
    }

    @Override
    public StickerListViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_sticker_general_listitem, parent, false);
        if (viewType == 0)
        {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            // Type 0 rows get a 13-pixel top margin, and the RelativeLayout params copied from
            // these keep that margin.
            layoutParams.setMargins(0, 13, 0, 0);
            view.setLayoutParams(new RelativeLayout.LayoutParams(layoutParams));
        }

        StickerListViewHolder stickerListViewHolder = new StickerListViewHolder(view);
        return stickerListViewHolder;
    }

    public class StickerListViewHolder extends RecyclerView.ViewHolder
    {
        ImageView favoriteIcon;
        private ImageView imageView;

        public StickerListViewHolder(View itemView)
        {
            super(itemView);
            this.imageView = ViewHolderUtil.get(itemView, R.id.fragment_sticker_imageview);
            this.favoriteIcon = ViewHolderUtil.get(itemView, R.id.fragment_sticker_icon_favorite);
        }
    }
}
