/*
 * RecyclerView adapter for mixed-category hot items, drawn as rounded image tiles with a small
 * badge for each item's category. The constructor runs the incoming list through AdsUtil's
 * two-column helper and keeps the result, which the count and bind methods index. Ad entries show
 * a banner with the badge hidden. Regular entries show their list image and a badge chosen by a
 * case-insensitive string match, and they open the item detail on click. The first three positions
 * get view type 0, which onCreateViewHolder uses to add a top margin.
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

public class HotDetailMixtureListAdapter extends
        RecyclerView.Adapter<HotDetailMixtureListAdapter.HotDetailGeneralViewHolder> {
    private List<GetHotDetailInfoDao.HotDetailInfos> items;
    /**
     * Shared ImageLoader singleton used for every bind.
     */
    private final ImageLoader imageLoader = ImageLoader.getInstance();
    Context context;

    public class HotDetailGeneralViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;
        /**
         * Category badge laid over the tile. It is hidden for ads and shown for regular items.
         */
        private ImageView typeImageView;

        public HotDetailGeneralViewHolder(View v) {
            super(v);
            imageView = ViewHolderUtil.get(v, R.id.fragment_mixture_general_imageview);
            typeImageView = ViewHolderUtil.get(v, R.id.fragment_mixture_general_theme_type_image);
        }
    }

    public HotDetailMixtureListAdapter(Context context, List<GetHotDetailInfoDao.HotDetailInfos> items){
        super();
        this.context = context;
        // All counting and binding use the list AdsUtil returns from this call.
        this.items = AdsUtil.getHotDetailAddFocusMAds2Column(items);
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows.
        return (null != items ? items.size() : 0);
    }

    @Override
    public int getItemViewType(int position){
        // Positions 0, 1 and 2 return type 0. Position 3 onward returns type 1.
        if(position<3){
            return 0;
        }else{
            return 1;
        }
    }

    @Override
    public void onBindViewHolder(HotDetailGeneralViewHolder viewHolder, int position) {
        GetHotDetailInfoDao.HotDetailInfos item = items.get(position);

        // Ads hide the badge, so a recycled holder that showed a badge for a regular item does not
        // keep it visible.
        if(item.isAds()){
            ListAdsInfo ads = item.getAdInfos();
            // Rounded options here take radius argument 20 with a matching placeholder, where the
            // background adapter uses 15.
            imageLoader.displayImage(ads.getBannerimgurl(), viewHolder.imageView, ImageLoaderConfigurations.getRoundedOptions(20, R.drawable.fragment_theme_general_listitem_bg20));
            viewHolder.imageView.setOnClickListener(new MixtureAdsClickListener(this, ads));
            viewHolder.typeImageView.setVisibility(View.INVISIBLE);
        }else{
            imageLoader.displayImage(item.getListimgurl(), viewHolder.imageView, ImageLoaderConfigurations.getRoundedOptions(20, R.drawable.fragment_theme_general_listitem_bg20));
            // Reset to visible because a holder may be reused after showing an ad, which made the
            // badge invisible.
            viewHolder.typeImageView.setVisibility(View.VISIBLE);
            // Categories are compared ignoring case and checked in order, and background and
            // starbackground share one badge. When no string matches, setImageResource is not
            // called and the badge keeps the image it already held.
            if(item.getCategory().equalsIgnoreCase("package")){
                viewHolder.typeImageView.setImageResource(R.drawable.thema_pack);
            }else if(item.getCategory().equalsIgnoreCase("background") || item.getCategory().equalsIgnoreCase("starbackground")){
                viewHolder.typeImageView.setImageResource(R.drawable.bg);
            }else if(item.getCategory().equalsIgnoreCase("gifbackground")){
                viewHolder.typeImageView.setImageResource(R.drawable.bg_gif);
            }else if(item.getCategory().equalsIgnoreCase("kakaotalk")){
                viewHolder.typeImageView.setImageResource(R.drawable.kakaotalk);
            }else if(item.getCategory().equalsIgnoreCase("emoticon")){
                viewHolder.typeImageView.setImageResource(R.drawable.emoticon);
            }else if(item.getCategory().equalsIgnoreCase("kakaostory")){
                viewHolder.typeImageView.setImageResource(R.drawable.kakaostory);
            }else if(item.getCategory().equalsIgnoreCase("kakaotalkprofile")){
                viewHolder.typeImageView.setImageResource(R.drawable.category_icon_kakaoprofile);
            }else if(item.getCategory().equalsIgnoreCase("sticker")){
                viewHolder.typeImageView.setImageResource(R.drawable.sticker);
            }else if(item.getCategory().equalsIgnoreCase("icon")){
                viewHolder.typeImageView.setImageResource(R.drawable.icon);
            }else if(item.getCategory().equalsIgnoreCase("kakaohome")){
                viewHolder.typeImageView.setImageResource(R.drawable.kakaohome);
            }else if(item.getCategory().equalsIgnoreCase("buzz")){
                viewHolder.typeImageView.setImageResource(R.drawable.category_icon_buzz);
            }else if(item.getCategory().equalsIgnoreCase("launcherplanet")){
                viewHolder.typeImageView.setImageResource(R.drawable.category_icon_launcherplanet);
            }else if(item.getCategory().equalsIgnoreCase("go")){
                viewHolder.typeImageView.setImageResource(R.drawable.golauncher);
            }else if(item.getCategory().equalsIgnoreCase("lock")){
                viewHolder.typeImageView.setImageResource(R.drawable.golocker);
            }else if(item.getCategory().equalsIgnoreCase("keyboard")){
                viewHolder.typeImageView.setImageResource(R.drawable.keyboard_smart);
            }else if(item.getCategory().equalsIgnoreCase("dodolkeyboard")){
                viewHolder.typeImageView.setImageResource(R.drawable.gokeyboard);
            }else if(item.getCategory().equalsIgnoreCase("keukey")){
                viewHolder.typeImageView.setImageResource(R.drawable.category_icon_kuekeykeyboard);
            }else if(item.getCategory().equalsIgnoreCase("touchwiz")){
                viewHolder.typeImageView.setImageResource(R.drawable.category_icon_touchwiz);
            }else if(item.getCategory().equalsIgnoreCase("ringtone")){
                viewHolder.typeImageView.setImageResource(R.drawable.bell);
            }else if(item.getCategory().equalsIgnoreCase("battery")){
                viewHolder.typeImageView.setImageResource(R.drawable.battery);
            }else if(item.getCategory().equalsIgnoreCase("dayweekbar")){
                viewHolder.typeImageView.setImageResource(R.drawable.dayweekbar);
            }else if(item.getCategory().equalsIgnoreCase("killer")){
                viewHolder.typeImageView.setImageResource(R.drawable.task_killer);
            }else if(item.getCategory().equalsIgnoreCase("gosms")){
                viewHolder.typeImageView.setImageResource(R.drawable.gosms);
            }

            // The detail listener is set only for regular items. setOnClickListener replaces
            // whatever listener an earlier bind of this holder attached.
            viewHolder.imageView.setOnClickListener(new MixtureDetailClickListener(this, item));
        }
    }

    @Override
    public HotDetailGeneralViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // create a new view
        View itemLayoutView = LayoutInflater.from(context).inflate(R.layout.fragment_mixture_general_listitem, viewGroup, false);

        // Type 0 tiles get new match-parent params with a 13-pixel top margin. Other types keep
        // the params from inflation.
        if(viewType==0){
            LinearLayout.LayoutParams lay = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT);
            lay.setMargins(0,13,0,0);
            itemLayoutView.setLayoutParams(lay);
        }

        // create ViewHolder
        HotDetailGeneralViewHolder viewHolder = new HotDetailGeneralViewHolder(itemLayoutView);
        return viewHolder;
    }
}
