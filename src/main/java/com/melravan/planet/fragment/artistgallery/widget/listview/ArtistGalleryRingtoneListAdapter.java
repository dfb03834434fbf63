/*
 * Binds ringtone entries to rows that show a name, a subject and a circular profile image, using
 * the given list as it is. Each bind points the row's image area at a RingtoneDetailClickListener
 * holding that entry. Every row uses the same layout whatever its view type.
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

public class ArtistGalleryRingtoneListAdapter extends android.support.v7.widget.RecyclerView.Adapter<ArtistGalleryRingtoneListAdapter.ArtistGalleryRingtoneListViewHolder> {
    Context context;
    private List<GetArtistGalleryDetailDao.ThemeInfos> items;

    public ArtistGalleryRingtoneListAdapter(Context context, List<GetArtistGalleryDetailDao.ThemeInfos> items) {
        this.context = context;
        // The caller's list is kept as the same reference, with no copy made.
        this.items =  items;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder never runs on it.
        return items != null ? items.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 gets type 0 and every other position type 1. onCreateViewHolder ignores the
        // type, so the only effect is that the first row's holder is pooled separately.
        if (position == 0)
            return 0;
        return 1;
    }

    @Override
    public void onBindViewHolder(ArtistGalleryRingtoneListViewHolder viewHolder, int position) {
        final GetArtistGalleryDetailDao.ThemeInfos iteminfo = items.get(position);
        // Each bind overwrites the name, the subject and the image, because the holder may have
        // shown another entry before.
        viewHolder.nameView.setText(iteminfo.getName());
        viewHolder.titleView.setText(iteminfo.getSubject());
        ImageLoader imageLoader = ImageLoader.getInstance();
        imageLoader.displayImage(iteminfo.getProfileimgurl(), viewHolder.imageView, ImageLoaderConfigurations.getCircleOptions());
        // A new listener is created per bind and captures this entry, so a tap acts on the item
        // currently shown.
        viewHolder.imageArea.setOnClickListener(new RingtoneDetailClickListener(this, iteminfo));
    }

    @Override
    public ArtistGalleryRingtoneListViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(this.context).inflate(R.layout.fragment_ringtone_general_listitem, viewGroup, false);
        return new ArtistGalleryRingtoneListViewHolder(v);
    }

    public class ArtistGalleryRingtoneListViewHolder extends android.support.v7.widget.RecyclerView.ViewHolder {
        private RelativeLayout imageArea;
        private ImageView imageView;
        private TextView  titleView;
        private TextView  nameView;

        public ArtistGalleryRingtoneListViewHolder(View itemview) {
            super(itemview);
            this.imageArea  = ViewHolderUtil.get(itemview, R.id.fragment_ringtone_image_area);
            this.imageView  = ViewHolderUtil.get(itemview, R.id.fragment_ringtone_imageview);
            this.titleView  = ViewHolderUtil.get(itemview, R.id.fragment_ringtone_listitem_title);
            this.nameView   = ViewHolderUtil.get(itemview, R.id.fragment_ringtone_listitem_name);
        }
    }
}
