/*
 * RecyclerView adapter that shows background items as rounded image tiles, where an entry is
 * either an ad banner or a regular item. The constructor passes the incoming list through AdsUtil
 * and keeps the result, which getItemCount and onBindViewHolder index. The first two positions get
 * their own view type, so onCreateViewHolder can give them a top margin.
 */
package com.melravan.planet.fragment.hot.widget.listview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.melravan.planet.R;
import com.melravan.planet.api.dao.GetHotDetailInfoDao;
import com.melravan.planet.api.dao.domain.ListAdsInfo;
import com.melravan.planet.common.imageloader.config.ImageLoaderConfigurations;
import com.melravan.planet.util.common.AdsUtil;
import com.melravan.planet.util.widgetmanager.ViewHolderUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import pl.droidsonroids.gif.GifImageView;

public class HotDetailBackgroundListAdapter extends
        RecyclerView.Adapter<HotDetailBackgroundListAdapter.HotDetailBackgroundListViewHolder> {
    private List<GetHotDetailInfoDao.HotDetailInfos> items;
    /**
     * Shared ImageLoader singleton used for every bind.
     */
    final ImageLoader imageLoader = ImageLoader.getInstance();
    Context context;
    private String category;

    public class HotDetailBackgroundListViewHolder extends RecyclerView.ViewHolder {
        private GifImageView imageView;

        public HotDetailBackgroundListViewHolder(View v) {
            super(v);
            imageView = ViewHolderUtil.get(v, R.id.fragment_background_general_imageview);
        }
    }

    public HotDetailBackgroundListAdapter(Context context, String category, List<GetHotDetailInfoDao.HotDetailInfos> items){
        super();
        this.context = context;
        this.category = category;

        // Everything below indexes the list AdsUtil returns, not the one passed in.
        this.items = AdsUtil.getHotDetailAddFocusMAds3Column(items);
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of a crash.
        return (null != items ? items.size() : 0);
    }

    @Override
    public int getItemViewType(int position){
        // Positions 0 and 1 return type 0 and later positions return type 1: position 1 gives 0
        // and position 2 gives 1.
        if(position<2){
            return 0;
        }else{
            return 1;
        }
    }

    @Override
    public void onBindViewHolder(HotDetailBackgroundListViewHolder viewHolder, int position) {
        GetHotDetailInfoDao.HotDetailInfos item = items.get(position);

        // Ad entries show the banner image and get the ad click listener. Other entries show their
        // list image and get the detail listener. Both use rounded options with radius argument 15
        // and the same placeholder drawable.
        if(item.isAds()){
            ListAdsInfo ads = item.getAdInfos();
            imageLoader.displayImage(ads.getBannerimgurl(), viewHolder.imageView, ImageLoaderConfigurations.getRoundedOptions(15, R.drawable.fragment_theme_general_listitem_bg15));
            viewHolder.imageView.setOnClickListener(new BackgroundAdsClickListener(this, ads));
        }else{
            imageLoader.displayImage(item.getListimgurl(), viewHolder.imageView, ImageLoaderConfigurations.getRoundedOptions(15, R.drawable.fragment_theme_general_listitem_bg15));
            viewHolder.imageView.setOnClickListener(new BackgroundDetailClickListener(this, item));
        }
    }

    @Override
    public HotDetailBackgroundListViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // create a new view
        View itemLayoutView = LayoutInflater.from(context).inflate(R.layout.fragment_background_general_listitem, viewGroup, false);

        // Type 0 items get fresh match-parent params with a 10-pixel top margin, replacing the
        // inflated params, so the top rows sit lower than the rest.
        if(viewType==0){
            LinearLayout.LayoutParams lay = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT);
            lay.setMargins(0,10,0,0);
            itemLayoutView.setLayoutParams(lay);
        }

        // create ViewHolder
        HotDetailBackgroundListViewHolder viewHolder = new HotDetailBackgroundListViewHolder(itemLayoutView);
        return viewHolder;
    }
}
