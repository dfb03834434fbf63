/*
 * RecyclerView adapter that lists theme packages by name with a rounded preview image. It keeps
 * the caller's list as given, without the AdsUtil step used by the grid adapters, so every entry
 * is bound as a package item. Images are fetched with loadImage and passed to
 * PackageImageLoadingListener together with the holder, instead of being displayed into a view
 * directly.
 */
package com.melravan.planet.fragment.hot.widget.listview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melravan.planet.R;
import com.melravan.planet.api.dao.GetHotDetailInfoDao;
import com.melravan.planet.common.imageloader.config.ImageLoaderConfigurations;
import com.melravan.planet.util.widgetmanager.ViewHolderUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class HotDetailPackageListAdapter extends
        RecyclerView.Adapter<HotDetailPackageListAdapter.HotDetailPackageListViewHolder> {
    private List<GetHotDetailInfoDao.HotDetailInfos> items;
    /**
     * Shared ImageLoader singleton used for every bind.
     */
    private final ImageLoader imageLoader = ImageLoader.getInstance();
    Context context;

    public class HotDetailPackageListViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout itemLayout;
        ImageView imageView;

        private TextView nameView;

        public HotDetailPackageListViewHolder(View v) {
            super(v);
            itemLayout = ViewHolderUtil.get(v, R.id.fragment_themeset_listitem);
            imageView = ViewHolderUtil.get(v, R.id.fragment_themeset_listitem_main_imageview);
            nameView = ViewHolderUtil.get(v, R.id.fragment_themeset_listitem_name);
        }
    }

    public HotDetailPackageListAdapter(Context context, List<GetHotDetailInfoDao.HotDetailInfos> items){
        super();
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows.
        return (null != items ? items.size() : 0);
    }

    @Override
    public int getItemViewType(int position){
        // Only position 0 returns type 0. onCreateViewHolder ignores viewType, so every row is
        // inflated the same way.
        return position == 0 ? 0 : 1;
    }

    @Override
    public void onBindViewHolder(final HotDetailPackageListViewHolder viewHolder, int position) {
        GetHotDetailInfoDao.HotDetailInfos item = items.get(position);

        viewHolder.nameView.setText(item.getName_ko());

        // Loading is asynchronous and the result goes to the listener built with this holder.
        // Nothing is set on imageView here. The rounded options use radius argument 15.
        imageLoader.loadImage(item.getPackageimgurl(), ImageLoaderConfigurations.getRoundedOptions(15, R.drawable.fragment_theme_general_listitem_bg15), new PackageImageLoadingListener(this, viewHolder));

        // The whole row layout, not just the image, opens the package detail.
        viewHolder.itemLayout.setOnClickListener(new PackageDetailClickListener(this, item));
    }

    @Override
    public HotDetailPackageListViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // create a new view
        View itemLayoutView = LayoutInflater.from(context).inflate(R.layout.fragment_themeset_general_listitem, viewGroup, false);

        // create ViewHolder
        HotDetailPackageListViewHolder viewHolder = new HotDetailPackageListViewHolder(itemLayoutView);
        return viewHolder;
    }
}
