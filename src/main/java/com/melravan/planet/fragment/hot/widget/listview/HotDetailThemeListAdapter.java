/*
 * Binds hot-detail theme entries to RecyclerView cells that each hold one rounded image. The
 * constructor runs the list through AdsUtil's two-column variant. Each entry is then bound either
 * as an ad, showing its banner with a ThemeAdsClickListener, or as a regular item, showing its
 * list image with a ThemeDetailClickListener. The first two positions get their own view type, and
 * onCreateViewHolder adds a top margin to those cells.
 */
package com.melravan.planet.fragment.hot.widget.listview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.melravan.planet.R;
import com.melravan.planet.api.dao.GetHotDetailInfoDao;
import com.melravan.planet.api.dao.domain.ListAdsInfo;
import com.melravan.planet.common.imageloader.config.ImageLoaderConfigurations;
import com.melravan.planet.util.common.AdsUtil;
import com.melravan.planet.util.widgetmanager.ViewHolderUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class HotDetailThemeListAdapter extends RecyclerView.Adapter<HotDetailThemeListAdapter.HotDetailGeneralViewHolder> {
    /**
     * Package-private so the theme click and GIF loading listeners can reach it; also used for
     * inflation.
     */
    Context context;
    private final ImageLoader imageLoader = ImageLoader.getInstance();
    private java.util.List<GetHotDetailInfoDao.HotDetailInfos> infos;

    public HotDetailThemeListAdapter(Context context, List<GetHotDetailInfoDao.HotDetailInfos> infos) {
        this.context = context;
        // getItemCount and onBindViewHolder use only this returned list, and a null result counts
        // as zero items.
        this.infos = AdsUtil.getHotDetailAddFocusMAds2Column(infos);
    }

    public class HotDetailGeneralViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public HotDetailGeneralViewHolder(View itemView) {
            super(itemView);

            imageView = ViewHolderUtil.get(itemView, R.id.fragment_theme_general_imageview);
        }
    }

    @Override
    public int getItemCount() {
        return this.infos != null ? this.infos.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 0 and 1 get type 0 and the rest get type 1, so with four items the types are
        // 0,0,1,1. Because RecyclerView recycles by type, the top-margin cells are never reused
        // for later rows.
        if (position < 2) {
            return 0;
        }
        return 1;
    }

    @Override
    public void onBindViewHolder(HotDetailGeneralViewHolder holder, int position) {
        final GetHotDetailInfoDao.HotDetailInfos info = infos.get(position);
        // The click listener is replaced on each bind, because a recycled holder would otherwise
        // keep the previous item's target.
        if (info.isAds()) {
            final ListAdsInfo advertisementInfo = info.getAdInfos();
            this.imageLoader.displayImage(advertisementInfo.getBannerimgurl(), holder.imageView, ImageLoaderConfigurations.getRoundedOptions(20, R.drawable.fragment_theme_general_listitem_bg20));
            holder.imageView.setOnClickListener(new ThemeAdsClickListener(this, advertisementInfo));
        } else {
            // The profile type is checked for null before it is lowercased, so "GIF" and "gif"
            // both match, and a missing type falls through to the plain load. Only matching items
            // get a ThemeGifLoadingListener attached to the load.
            if (info.getKakaotalkprofiletype() != null && info.getKakaotalkprofiletype().toLowerCase().equals("gif")) {
                this.imageLoader.displayImage(info.getListimgurl(), holder.imageView, ImageLoaderConfigurations.getRoundedOptions(20, R.drawable.fragment_theme_general_listitem_bg20), new ThemeGifLoadingListener(this, holder));
            } else {
                this.imageLoader.displayImage(info.getListimgurl(), holder.imageView, ImageLoaderConfigurations.getRoundedOptions(20, R.drawable.fragment_theme_general_listitem_bg20));
            }

            holder.imageView.setOnClickListener(new ThemeDetailClickListener(this, info));
        }
    }

    @Override
    public HotDetailGeneralViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.fragment_theme_general_listitem, parent, false);

        // Cells of type 0 get MATCH_PARENT params with a 13-pixel top margin. Cells of type 1 keep
        // the params from inflation.
        if (viewType == 0) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            layoutParams.setMargins(0, 13, 0, 0);
            view.setLayoutParams(layoutParams);
        }

        return new HotDetailGeneralViewHolder(view);
    }
}
