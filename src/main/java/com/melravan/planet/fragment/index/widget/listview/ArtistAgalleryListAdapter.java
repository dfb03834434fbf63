/*
 * Shows a list of gallery entries as image tiles in a RecyclerView, one item per entry in the list
 * given to the constructor. onCreateViewHolder inflates the row layout and the holder finds its
 * image view once. onBindViewHolder then loads that entry's list image through the shared image
 * loader with the default cache options, and attaches a click listener that carries the entry.
 */
package com.melravan.planet.fragment.index.widget.listview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.melravan.planet.R;
import com.melravan.planet.api.dao.GetArtistInfoDao;
import com.melravan.planet.common.imageloader.config.ImageLoaderConfigurations;
import com.melravan.planet.util.widgetmanager.ViewHolderUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class ArtistAgalleryListAdapter extends RecyclerView.Adapter<ArtistAgalleryListAdapter.ArtistInfoViewHolder> {

    /**
     * A single process-wide loader instance is shared by every adapter; its displayImage calls
     * fetch and show images asynchronously.
     */
    private final ImageLoader imageLoader = ImageLoader.getInstance();

    private List<GetArtistInfoDao.AgalleryInfo> agalleryInfos;
    Context context;


    public ArtistAgalleryListAdapter(Context context, List<GetArtistInfoDao.AgalleryInfo> agalleryInfos) {
        this.context = context;
        this.agalleryInfos = agalleryInfos;
        // The list's size is read here for the log line, so the list must be non-null when the
        // adapter is constructed.
        System.out.println("mAgalleryInfo :: "+this.agalleryInfos.size());
    }


    @Override
    public int getItemCount() {
        return agalleryInfos !=null ? agalleryInfos.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 0, 3, 6 and so on get type 0, and all others get type 1. onCreateViewHolder
        // ignores the type, so both types use the same layout and are only recycled in separate
        // pools.
        return position % 3 == 0 ? 0:1;
    }

    @Override
    public void onBindViewHolder(ArtistInfoViewHolder holder, int position) {
        final GetArtistInfoDao.AgalleryInfo agalleryInfo = agalleryInfos.get(position);
        imageLoader.displayImage(agalleryInfo.getListimgurl(), holder.imageView, ImageLoaderConfigurations.getDefaultCacheOptions());
        // A new listener is made on each bind, so a recycled holder's click always refers to the
        // entry now bound to it.
        holder.imageView.setOnClickListener(new ArtistAgalleryClickListener(this, agalleryInfo));
    }

    @Override
    public ArtistInfoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.fragment_artist_agallery_listitem, parent, false);

        return new ArtistInfoViewHolder(view);
    }


    /**
     * Finds the image view once when the holder is created, so each bind reuses the reference.
     */
    public class ArtistInfoViewHolder extends RecyclerView.ViewHolder {

        private ImageView imageView;


        public ArtistInfoViewHolder(View view) {
            super(view);

            imageView = ViewHolderUtil.get(view, R.id.fragment_artist_agallery_imageview);

        }
    }

}
