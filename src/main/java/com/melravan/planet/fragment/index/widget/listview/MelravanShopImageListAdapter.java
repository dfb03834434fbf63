/*
 * Shows shop content items as image tiles in a RecyclerView, where an item flagged as more becomes
 * a tile with its own background and a "+count" label. Margins are set once per view holder from
 * its view type (first, middle or last). onBindViewHolder then fills either the more tile or the
 * rounded image and subject, and attaches a click listener that carries the item.
 */
package com.melravan.planet.fragment.index.widget.listview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melravan.planet.R;
import com.melravan.planet.api.dao.GetMelravanShopInfoDao;
import com.melravan.planet.common.imageloader.config.ImageLoaderConfigurations;
import com.melravan.planet.util.widgetmanager.ViewHolderUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class MelravanShopImageListAdapter extends RecyclerView.Adapter<MelravanShopImageListAdapter.MelravanShopInfoViewHolder> {

    private final ImageLoader imageLoader = ImageLoader.getInstance();

    private List<GetMelravanShopInfoDao.ShopContentInfo> shopContentInfos;
    Context context;


    public MelravanShopImageListAdapter(Context context, List<GetMelravanShopInfoDao.ShopContentInfo> shopContentInfos) {
        this.context = context;
        this.shopContentInfos = shopContentInfos;
    }


    @Override
    public int getItemCount() {
        return shopContentInfos !=null ? shopContentInfos.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // This needs a non-null list. Position 0 is tested before the last position, so a one-item
        // list yields type 0. A holder keeps the margins of the type it was created with.
        return position == 0 ?  0 : (position == shopContentInfos.size() - 1 ? 2 : 1) ;
    }

    @Override
    public void onBindViewHolder(MelravanShopInfoViewHolder holder, int position) {
        final GetMelravanShopInfoDao.ShopContentInfo shopInfo = shopContentInfos.get(position);


        // if shopcontentinfo is more
        if (shopInfo.isMore()) {
            // A more item switches the wrapper to the more background and reveals the count area;
            // its image is not loaded.
            holder.wrapperLayout.setBackgroundResource(R.drawable.fragment_cogulshop_listitem_more_bg);
            holder.moreAreaLayout.setVisibility(View.VISIBLE);
            holder.moreTextView.setText(String.format("+%s",shopInfo.getTotal_count()));
        }
        else{
            // The image loads asynchronously through the shared loader with rounded options, and
            // the subject fills the title.
            imageLoader.displayImage(shopInfo.getListimgurl(), holder.imageView, ImageLoaderConfigurations.getRoundedOptions(20, R.drawable.fragment_cogulshop_listitem_bg));
            holder.titleView.setText(shopInfo.getSubject());
        }
        // The listener is set on every bind, more items included, so it always holds the item now
        // shown.
        holder.imageView.setOnClickListener(new MelravanShopImageClickListener(this, shopInfo));





    }

    @Override
    public MelravanShopInfoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with the parent's context, while the spacing below is read through
        // the constructor's context.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_cogulshop_image_list, parent, false);
        // The inflated layout params are replaced with full width and wrapped height, so only the
        // margins set below apply.
        LinearLayout.LayoutParams params =  new LinearLayout.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT );
        int fps=0, paddingLeft=40, paddingTop=0, paddingRight=0, paddingBottom=0;
        fps = context
                .getResources()
                .getDimensionPixelOffset(R.dimen.fragment_cogulshop_imagelist_frame_spacing);
        // With an fps of 12, type 0 gets margins of 40 on the left and 12 on the right, type 2
        // gets 40 on the right only, and type 1 gets 12 on the right only.
        if(viewType == 0){
            params.setMargins(paddingLeft,paddingTop,fps,paddingBottom);
        }
        else if(viewType ==2){
            params.setMargins(paddingTop,paddingTop,paddingLeft,paddingBottom);
        }
        else{
            params.setMargins(paddingTop,paddingTop,fps,paddingBottom);
        }
        view.setLayoutParams(params);

        return new MelravanShopInfoViewHolder(view);
    }


    /**
     * Holds the wrapper, more area, image, title and count views, looked up once per holder.
     */
    public class MelravanShopInfoViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout wrapperLayout;
        private RelativeLayout moreAreaLayout;
        private ImageView imageView;
        private TextView titleView;
        private TextView moreTextView;


        public MelravanShopInfoViewHolder(View view) {
            super(view);
            wrapperLayout = ViewHolderUtil.get(view, R.id.fragment_cogulshop_imagelist_imageview_wrapper);
            moreAreaLayout = ViewHolderUtil.get(view, R.id.fragment_cogulshop_imagelist_imageview_more_area);
            imageView = ViewHolderUtil.get(view, R.id.fragment_cogulshop_imagelist_imageview);
            titleView = ViewHolderUtil.get(view, R.id.fragment_cogulshop_imagelist_title);
            moreTextView = ViewHolderUtil.get(view, R.id.fragment_cogulshop_imagelist_more_text);
        }
    }

}
