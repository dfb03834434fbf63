/*
 * Binds theme entries to rows that show a name, a subject and a circular profile image, using the
 * given list as it is. Each bind points the row's image area at a
 * NotificationDownloadClickListener that holds that entry. Both view types share one layout.
 */
package com.melravan.planet.fragment.artistgallery.widget.listview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melravan.planet.R;
import com.melravan.planet.api.dao.GetArtistGalleryDetailDao;
import com.melravan.planet.common.imageloader.config.ImageLoaderConfigurations;
import com.melravan.planet.util.widgetmanager.ViewHolderUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class ArtistGalleryNotificationListAdapter extends android.support.v7.widget.RecyclerView.Adapter<ArtistGalleryNotificationListAdapter.ArtistGalleryRingtoneListViewHolder> {
    Context context;
    private List<GetArtistGalleryDetailDao.ThemeInfos> items;

    public ArtistGalleryNotificationListAdapter(Context context, List<GetArtistGalleryDetailDao.ThemeInfos> items) {
        this.context = context;
        // The reference is kept without copying, so the adapter reflects the caller's list as it
        // stands at each bind.
        this.items =  items;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is bound.
        return items != null ? items.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is type 0 and all others are type 1. onCreateViewHolder ignores the type and
        // inflates the same layout, so the split only gives the first row its own recycle pool.
        if (position == 0)
            return 0;
        return 1;
    }

    @Override
    public void onBindViewHolder(ArtistGalleryRingtoneListViewHolder viewHolder, int position) {
        final GetArtistGalleryDetailDao.ThemeInfos iteminfo = items.get(position);
        // Every view is set on each bind, which overwrites whatever a recycled holder showed
        // before.
        viewHolder.nameView.setText(iteminfo.getName());
        viewHolder.titleView.setText(iteminfo.getSubject());
        ImageLoader imageLoader = ImageLoader.getInstance();
        imageLoader.displayImage(iteminfo.getProfileimgurl(), viewHolder.profileImageView, ImageLoaderConfigurations.getCircleOptions());
        // A fresh listener is built on each bind, so a recycled row always acts on the entry at
        // its current position.
        viewHolder.imageArea.setOnClickListener(new NotificationDownloadClickListener(this, iteminfo));
    }

    @Override
    public ArtistGalleryRingtoneListViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(this.context).inflate(R.layout.fragment_notification_general_listitem, viewGroup, false);
        return new ArtistGalleryRingtoneListViewHolder(v);
    }

    public class ArtistGalleryRingtoneListViewHolder extends android.support.v7.widget.RecyclerView.ViewHolder {
        private RelativeLayout imageArea;
        private TextView  titleView;
        private TextView  nameView;
        private ImageView profileImageView;

        public ArtistGalleryRingtoneListViewHolder(View itemview) {
            super(itemview);
            this.imageArea        = ViewHolderUtil.get(itemview, R.id.fragment_notification_image_area);
            this.titleView        = ViewHolderUtil.get(itemview, R.id.fragment_notification_listitem_title);
            this.nameView         = ViewHolderUtil.get(itemview, R.id.fragment_notification_listitem_name);
            this.profileImageView = ViewHolderUtil.get(itemview, R.id.fragment_notification_listitem_profile);
        }
    }
}
