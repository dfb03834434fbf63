/*
 * Binds theme search results to a RecyclerView of image tiles, with ad entries mixed into the list
 * when the adapter is built. Each position shows either an ad banner that opens the ad's target on
 * click, or a theme image that opens the theme detail page. The first two positions use a separate
 * view type whose tile gets a top margin. GIF themes load with a ThemeImageLoadingListener and a
 * different drawable resource, while other themes load without a listener.
 */
package com.melravan.planet.widget.dialog.search.widget.listview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.melravan.planet.R;
import com.melravan.planet.api.dao.GetThemeSearchDao;
import com.melravan.planet.api.dao.domain.ListAdsInfo;
import com.melravan.planet.common.imageloader.config.ImageLoaderConfigurations;
import com.melravan.planet.util.common.AdsUtil;
import com.melravan.planet.util.widgetmanager.ViewHolderUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class SearchResultThemeListAdapter extends RecyclerView.Adapter<SearchResultThemeListAdapter.SearchResultGeneralViewHolder> {

    /**
     * Package-visible so the click listeners in this package can use it for navigation and toasts.
     */
    Context context;

    private final ImageLoader imageLoader = ImageLoader.getInstance();
    private List<GetThemeSearchDao.SearchResultInfo> items;

    public SearchResultThemeListAdapter(Context context, List<GetThemeSearchDao.SearchResultInfo> items) {
        this.context = context;
        // The stored list is the ad helper's result, so every position indexes this list including
        // ads, not the caller's list.
        this.items = AdsUtil.getSearchResultAddFocusMAds2Column(items);
    }

    /**
     * 아이템 개수 확인
     */
    @Override
    public int getItemCount() {
        // A null list gives zero items instead of an exception.
        return (items != null) ? items.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 0 and 1 get type 0 and every later position gets type 1; onCreateViewHolder
        // adds a top margin only for type 0.
        return (position < 2) ? 0 : 1;
    }

    /**
     * 보여지는 부분 처리
     */
    @Override
    public void onBindViewHolder(final SearchResultGeneralViewHolder holder, int position) {
        final GetThemeSearchDao.SearchResultInfo item = items.get(position);

        if (item.isAds()) {
            ListAdsInfo adsInfo = item.getAdInfos();

            imageLoader.displayImage(adsInfo.getBannerimgurl(), holder.imageView, ImageLoaderConfigurations.getRoundedOptions(15, R.drawable.fragment_theme_general_listitem_bg15));
            holder.imageView.setOnClickListener(new ThemeAdsClickListener(this, adsInfo));
        } else {
            // The type is compared after lowercasing, so "GIF" and "gif" both take this branch,
            // and a null type falls through to the plain load.
            if (item.getKakaotalkprofiletype() != null && item.getKakaotalkprofiletype().toLowerCase().equals("gif")) {
                imageLoader.displayImage(item.getListimgurl(), holder.imageView, ImageLoaderConfigurations.getRoundedOptions(15, R.drawable.fragment_theme_general_listitem_bg20), new ThemeImageLoadingListener(this, holder));
            } else {
                imageLoader.displayImage(item.getListimgurl(), holder.imageView, ImageLoaderConfigurations.getRoundedOptions(15));
            }
            // The listener is set on every bind because holders are recycled, and otherwise a
            // reused tile would keep the previous item's listener.
            holder.imageView.setOnClickListener(new ThemeDetailClickListener(this, item));
        }
    }


    /**
     * ViewHolder 생성
     */
    @Override
    public SearchResultGeneralViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_theme_general_listitem, parent, false);

        if (viewType == 0) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            // The margin is 13 raw pixels, not scaled for density, and these params with
            // MATCH_PARENT in both directions replace the ones inflated from the layout.
            layoutParams.setMargins(0, 13, 0, 0);
            view.setLayoutParams(layoutParams);
        }

        return new SearchResultGeneralViewHolder(view);
    }

    /**
     * 검색 결과 ViewHolder
     */
    public class SearchResultGeneralViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public SearchResultGeneralViewHolder(View view) {
            super(view);

            imageView = ViewHolderUtil.get(view, R.id.fragment_theme_general_imageview);
        }
    }

}
