/*
 * Binds hot-detail sticker entries to RecyclerView cells that each hold one rounded image. The
 * constructor runs the list through AdsUtil, and each resulting entry is then bound either as an
 * ad, showing its banner with a StickerAdsClickListener, or as a regular item, showing its list
 * image with a StickerDetailClickListener. getItemViewType marks the first two positions so that
 * onCreateViewHolder can give those cells a top margin.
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

public class HotDetailStickerListAdapter extends RecyclerView.Adapter<HotDetailStickerListAdapter.HotDetailStickerListViewHolder> {
    /**
     * Package-private because the click listeners in this package read it to start navigation; it
     * is also used to inflate cells.
     */
    Context context;
    private final ImageLoader imageLoader = ImageLoader.getInstance();
    private java.util.List<GetHotDetailInfoDao.HotDetailInfos> infos;

    public HotDetailStickerListAdapter(Context context, List<GetHotDetailInfoDao.HotDetailInfos> infos) {
        this.context = context;
        // Every other method reads the list returned here, not the constructor argument;
        // getItemCount treats a null result as zero items.
        this.infos = AdsUtil.getHotDetailAddFocusMAds3ColumnSticker(infos);
    }

    public class HotDetailStickerListViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;

        public HotDetailStickerListViewHolder(View itemView) {
            super(itemView);
            imageView = ViewHolderUtil.get(itemView, R.id.fragment_sticker_imageview);
        }
    }

    @Override
    public int getItemCount() {
        return this.infos != null ? this.infos.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 0 and 1 return type 0 and all others return 1, so five items give the types
        // 0,0,1,1,1. Separate types stop a cell with a top margin from being recycled into a later
        // row.
        if (position < 2) {
            return 0;
        }
        return 1;
    }

    @Override
    public void onBindViewHolder(HotDetailStickerListViewHolder holder, int position) {
        final GetHotDetailInfoDao.HotDetailInfos info = infos.get(position);
        // The listener is set on every bind, replacing the one from the item this recycled holder
        // showed before.
        if (info.isAds()) {
            final ListAdsInfo advertisementInfo = info.getAdInfos();
            this.imageLoader.displayImage(advertisementInfo.getBannerimgurl(), holder.imageView, ImageLoaderConfigurations.getRoundedOptions(15, R.drawable.fragment_theme_general_listitem_bg15));
            holder.imageView.setOnClickListener(new StickerAdsClickListener(this, advertisementInfo));
        } else {
            this.imageLoader.displayImage(info.getListimgurl(), holder.imageView, ImageLoaderConfigurations.getRoundedOptions(15, R.drawable.fragment_theme_general_listitem_bg15));
            holder.imageView.setOnClickListener(new StickerDetailClickListener(this, info));
        }
    }

    @Override
    public HotDetailStickerListAdapter.HotDetailStickerListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.fragment_sticker_general_listitem, parent, false);

        // Type 0 cells get new params that fill the parent, with a 13-pixel top margin (setMargins
        // takes pixels). Type 1 cells keep the params from inflation.
        if (viewType == 0) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            layoutParams.setMargins(0, 13, 0, 0);
            view.setLayoutParams(layoutParams);
        }

        return new HotDetailStickerListViewHolder(view);
    }
}
