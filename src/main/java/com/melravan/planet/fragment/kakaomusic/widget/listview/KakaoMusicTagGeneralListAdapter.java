/*
 * RecyclerView adapter for the tag theme grid, with three tile kinds: hot theme, ad and ordinary
 * theme. The themes first go through AdsUtil.getAddFocusMAds3Column. Each bind sets the favorite
 * icon from the position-keyed favoriteStates and loads the image with rounded corners into a
 * GifImageView. It then attaches a click listener from the tag family. Ordinary themes also get
 * KakaoMusicTagFavoriteLongClickListener, which receives the position and the holder.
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

import pl.droidsonroids.gif.GifImageView;

public class KakaoMusicTagGeneralListAdapter extends RecyclerView.Adapter<KakaoMusicTagGeneralListAdapter.KakaoMusicTagListViewHolder> {


    /**
     * Position-keyed favorite flags. A missing key reads as false.
     */
    SparseArray<Boolean> favoriteStates;

    public class KakaoMusicTagListViewHolder extends RecyclerView.ViewHolder {

        private GifImageView imageView;
        ImageView favoriteIcon;

        public KakaoMusicTagListViewHolder(final View view) {
            super(view);
            imageView = ViewHolderUtil.get(view, R.id.fragment_kakaomusic_general_imageview);
            favoriteIcon = ViewHolderUtil.get(view, R.id.fragment_kakaomusic_general_icon_favorite);
        }

    }

    public KakaoMusicTagGeneralListAdapter(Context context, String category, List<GetThemeListDao.ThemeInfo> themes) {
        this.context = context;
        this.category = category;
        // Positions and the item count refer to the list AdsUtil returns.
        this.themes = AdsUtil.getAddFocusMAds3Column(themes);

        favoriteStates = new SparseArray<Boolean>();
    }
    /**
     * This initializer runs before the constructor body even though it is declared below it.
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
        // Positions 0 and 1 report type 0, which gets the top margin in onCreateViewHolder.
        return position < 2 ? 0 : 1;
    }

    @Override
    public void onBindViewHolder(KakaoMusicTagListViewHolder holder, int position) {
        final GetThemeListDao.ThemeInfo themeInfo = themes.get(position);
        // The icon is set on every bind, so a recycled holder does not keep the previous item's
        // state.
        holder.favoriteIcon.setVisibility(favoriteStates.get(position, false) ? View.VISIBLE : View.GONE);

        if (themeInfo.isThemeHot() && themeInfo.getThemeHotInfo() != null) {
            // Every branch here uses the same placeholder drawable, the general-list background.
            imageLoader.displayImage(themeInfo.getThemeHotInfo().getListimgurl(), holder.imageView, ImageLoaderConfigurations.getRoundedOptions(20, R.drawable.fragment_theme_general_listitem_bg20));
            holder.imageView.setOnClickListener(new KakaoMusicTagThemeUrlClickListener(this, themeInfo));
            holder.imageView.setLongClickable(false);
        } else if (themeInfo.isAds()){
            ListAdsInfo adsInfo = themeInfo.getAdInfos();
	        imageLoader.displayImage(adsInfo.getBannerimgurl(), holder.imageView, ImageLoaderConfigurations.getRoundedOptions(20, R.drawable.fragment_theme_general_listitem_bg20));
	        holder.imageView.setOnClickListener(new KakaoMusicTagAdsClickListener(this, adsInfo));
            holder.imageView.setLongClickable(false);
        } else {
        	imageLoader.displayImage(themeInfo.getListimgurl(), holder.imageView, ImageLoaderConfigurations.getRoundedOptions(20, R.drawable.fragment_theme_general_listitem_bg20));
            holder.imageView.setOnClickListener(new KakaoMusicTagKakaoMusicUrlClickListener(this, themeInfo));
            // Only ordinary themes are long-clickable. The other branches turn long click off, so
            // a recycled tile stops reacting to long presses.
            holder.imageView.setLongClickable(true);
            holder.imageView.setOnLongClickListener(new KakaoMusicTagFavoriteLongClickListener(this, themeInfo, position, holder));
        }
    }

    @Override
    public KakaoMusicTagListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_kakaomusic_general_listitem, parent, false);
        if (viewType == 0) {
            // -1 means MATCH_PARENT for both width and height, and 13 is a top margin in pixels.
            LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(-1, -1);
            p.setMargins(0, 13, 0, 0);
            view.setLayoutParams(p);
        }
        return new KakaoMusicTagListViewHolder(view);
    }


}
