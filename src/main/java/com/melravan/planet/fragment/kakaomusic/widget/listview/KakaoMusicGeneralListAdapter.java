/*
 * RecyclerView adapter for the theme grid. The constructor passes the themes through
 * AdsUtil.getAddFocusMAds3Column. Each bind picks one of four tile kinds: hot theme, ad, link-only
 * theme or ordinary theme. It loads the tile's image with rounded corners and gives the tile a
 * matching click listener. Only ordinary themes get a long-click listener, which receives this
 * adapter, the position and the holder. favoriteStates, keyed by position, decides whether a tile
 * shows its favorite icon. The click listeners read context back from this adapter.
 */
package com.melravan.planet.fragment.kakaomusic.widget.listview;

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

public class KakaoMusicGeneralListAdapter extends RecyclerView.Adapter<KakaoMusicGeneralListAdapter.KakaoMusicListViewHolder> {


    /**
     * Position-keyed flags for the favorite icon. A missing key reads as false, so a tile shows
     * the icon only once its position has been set to true.
     */
    SparseArray<Boolean> favoriteStates;

    public class KakaoMusicListViewHolder extends RecyclerView.ViewHolder {

        private ImageView imageView;
        ImageView favoriteIcon;

        public KakaoMusicListViewHolder(final View view) {
            super(view);
            imageView = ViewHolderUtil.get(view, R.id.fragment_kakaomusic_general_imageview);
            favoriteIcon = ViewHolderUtil.get(view, R.id.fragment_kakaomusic_general_icon_favorite);
        }

    }

    public KakaoMusicGeneralListAdapter(Context context, String category, List<GetThemeListDao.ThemeInfo> themes) {
        this.context = context;
        // Positions and the item count refer to the list AdsUtil returns, not to the list passed
        // in.
        this.themes = AdsUtil.getAddFocusMAds3Column(themes);
        this.category = category;

        favoriteStates = new SparseArray<Boolean>();
    }
    /**
     * Field initializers run before the constructor body even though they are declared below it,
     * so imageLoader is ready from construction.
     */
    private final ImageLoader imageLoader = ImageLoader.getInstance();
    Context context;
    private List<GetThemeListDao.ThemeInfo> themes;
    String category;

    @Override
    public int getItemCount() {
        return themes != null ? themes.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 0 and 1 report type 0, so onCreateViewHolder gives those two tiles a top
        // margin.
        return position < 2 ? 0 : 1;
    }

    @Override
    public void onBindViewHolder(KakaoMusicListViewHolder holder, int position) {
        final GetThemeListDao.ThemeInfo themeInfo = themes.get(position);
        // The icon is set on every bind because holders are recycled. Otherwise a reused tile
        // would keep the previous item's icon state.
        holder.favoriteIcon.setVisibility(favoriteStates.get(position, false) ? View.VISIBLE : View.GONE);
        // The branches are tested in order, so an item flagged hot is never treated as an ad. A
        // hot flag with no hot info falls through to the later tests.
        if (themeInfo.isThemeHot() && themeInfo.getThemeHotInfo() != null) {
            imageLoader.displayImage(themeInfo.getThemeHotInfo().getListimgurl(), holder.imageView, ImageLoaderConfigurations.getRoundedOptions(20, R.drawable.fragment_hot_listitem_bg));
            holder.imageView.setOnClickListener(new KakaoMusicThemeClickListener(this, themeInfo));
            holder.imageView.setLongClickable(false);
        } else if (themeInfo.isAds() && themeInfo.getAdInfos() != null){
            ListAdsInfo adsInfo = themeInfo.getAdInfos();
            imageLoader.displayImage(adsInfo.getBannerimgurl(), holder.imageView, ImageLoaderConfigurations.getRoundedOptions(20, R.drawable.fragment_hot_listitem_bg));
            holder.imageView.setOnClickListener(new KakaoMusicAdsClickListener(this, adsInfo));
            holder.imageView.setLongClickable(false);
        } else if (themeInfo.getNo().equals("0") && themeInfo.getCategory().trim().equals("")) {
        	imageLoader.displayImage(themeInfo.getListimgurl(), holder.imageView, ImageLoaderConfigurations.getRoundedOptions(20, R.drawable.fragment_theme_general_listitem_bg20));
            holder.imageView.setOnClickListener(new KakaoMusicLinkClickListener(this, themeInfo));
            holder.imageView.setLongClickable(false);
        } else {
        	imageLoader.displayImage(themeInfo.getListimgurl(), holder.imageView, ImageLoaderConfigurations.getRoundedOptions(20, R.drawable.fragment_theme_general_listitem_bg20));
            holder.imageView.setOnClickListener(new KakaoMusicGeneralUrlClickListener(this, themeInfo));
            // Only this branch enables long click. The others call setLongClickable(false), so a
            // recycled tile that once held an ordinary theme stops reacting to long presses.
            holder.imageView.setLongClickable(true);
            holder.imageView.setOnLongClickListener(new KakaoMusicGeneralFavoriteLongClickListener(this, themeInfo, position, holder));
        }
    }

    @Override
    public KakaoMusicListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_kakaomusic_general_listitem, parent, false);
        // For the type-0 tiles, -1 means MATCH_PARENT for both width and height, and 13 is a top
        // margin in pixels. These params replace the ones set by inflation.
        if (viewType == 0) {
            LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(-1, -1);
            p.setMargins(0, 13, 0, 0);
            view.setLayoutParams(p);
        }
        return new KakaoMusicListViewHolder(view);
    }


}
