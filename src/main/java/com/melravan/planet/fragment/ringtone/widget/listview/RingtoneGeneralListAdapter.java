/*
 * Recycler adapter for the general ringtone list. Each entry is drawn in one of three forms,
 * chosen by its flags: a hot-theme banner, a plain banner, or a circular profile image with name
 * and subject. All forms share one item layout whose banner and image areas are switched by
 * visibility. Images load through the shared image loader. Each form gets its own click listener,
 * which holds this adapter for its context and the entry it was bound to.
 */
package com.melravan.planet.fragment.ringtone.widget.listview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melravan.planet.R;
import com.melravan.planet.api.dao.GetThemeListDao;
import com.melravan.planet.common.imageloader.config.ImageLoaderConfigurations;
import com.melravan.planet.util.widgetmanager.ViewHolderUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class RingtoneGeneralListAdapter extends RecyclerView.Adapter<RingtoneGeneralListAdapter.RingtoneListViewHolder> {

    /**
     * Package-visible so the click listeners can reach it. The detail listener casts it to
     * MainActivity.
     */
    Context context;
    private List<GetThemeListDao.ThemeInfo> themeInfos;
    private final ImageLoader imageLoader = ImageLoader.getInstance();

    public RingtoneGeneralListAdapter(Context context, List<GetThemeListDao.ThemeInfo> themeInfos) {
        this.context = context;
        this.themeInfos = themeInfos;
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty, so the view shows no rows instead of failing.
        return themeInfos != null ? themeInfos.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 reports type 0 and every other position type 1, but onCreateViewHolder
        // inflates the same layout for both.
        return position == 0 ? 0 : 1;
    }

    @Override
    public void onBindViewHolder(final RingtoneListViewHolder viewHolder, final int position) {
        // Branch order matters: an entry flagged hot that also has hot data is handled before the
        // banner check.
        final GetThemeListDao.ThemeInfo themeInfo = themeInfos.get(position);

        if (themeInfo.isThemeHot() && themeInfo.getThemeHotInfo() != null) {
            // Hot and banner images use the default cache options, while profile images below use
            // circle options.
            imageLoader.displayImage(themeInfo.getThemeHotInfo().getListimgurl(), viewHolder.bannerImage, ImageLoaderConfigurations.getDefaultCacheOptions());
            viewHolder.bannerArea.setOnClickListener(new ThemeHotClickListener(this,themeInfo));
            viewHolder.image.setLongClickable(false);
        } else if (themeInfo.isBanner()) {
            // Holders are recycled, so both areas' visibility is set on each bind to clear the
            // state left by the previous item.
            viewHolder.bannerArea.setVisibility(View.VISIBLE);
            viewHolder.imageArea.setVisibility(View.GONE);
            imageLoader.displayImage(themeInfo.getBannerUrl(), viewHolder.bannerImage, ImageLoaderConfigurations.getDefaultCacheOptions());
            viewHolder.bannerArea.setOnClickListener(new ThemeBannerClickListener(this,themeInfo));
        } else {
            viewHolder.bannerArea.setVisibility(View.GONE);
            viewHolder.imageArea.setVisibility(View.VISIBLE);
            viewHolder.name.setText(themeInfo.getName());
            viewHolder.title.setText(themeInfo.getSubject());
            // The profile image goes into the small image view rather than the banner view.
            imageLoader.displayImage(themeInfo.getProfileimgurl(), viewHolder.image, ImageLoaderConfigurations.getCircleOptions());
            viewHolder.imageArea.setOnClickListener(new ThemeDetailClickListener(this,themeInfo));
        }
    }

    @Override
    public RingtoneListViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.fragment_ringtone_general_listitem, viewGroup, false);
        RingtoneListViewHolder viewHolder = new RingtoneListViewHolder(itemView);
        return viewHolder;
    }

    /**
     * Looks up the six child views once per created holder, so binding only sets values on them.
     */
    public class RingtoneListViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout bannerArea;
        private ImageView bannerImage;
        private RelativeLayout imageArea;
        private ImageView image;
        private TextView title;
        private TextView name;


        public RingtoneListViewHolder(View v) {
            super(v);
            bannerArea = ViewHolderUtil.get(v, R.id.fragment_ringtone_banner_area);
            bannerImage = ViewHolderUtil.get(v, R.id.fragment_ringtone_banner_imageview);
            imageArea = ViewHolderUtil.get(v, R.id.fragment_ringtone_image_area);
            image = ViewHolderUtil.get(v, R.id.fragment_ringtone_imageview);
            title = ViewHolderUtil.get(v, R.id.fragment_ringtone_listitem_title);
            name = ViewHolderUtil.get(v, R.id.fragment_ringtone_listitem_name);
        }

    }
}
