/*
 * Binds theme-set entries to rows showing a name and a main image, using the given list as it is.
 * Images are not loaded directly in onBindViewHolder. The work goes to a PackageImageLoadTask
 * posted on the main image view, which receives the adapter, the shared ImageLoader, the entry and
 * the holder. Tapping a row's image area opens the entry through ThemesetDetailClickListener.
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
import com.melravan.planet.util.widgetmanager.ViewHolderUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class ArtistGalleryPackageListAdapter extends android.support.v7.widget.RecyclerView.Adapter<ArtistGalleryPackageListAdapter.ArtistGalleryPackageListViewHolder> {
    Context context;
    private List<GetArtistGalleryDetailDao.ThemeInfos> items;

    public ArtistGalleryPackageListAdapter(Context context, List<GetArtistGalleryDetailDao.ThemeInfos> items) {
        this.context = context;
        this.items =  items;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items != null ? items.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // onCreateViewHolder ignores this type and uses one layout for both, so the split only
        // separates the first row's recycle pool.
        if (position == 0)
            return 0;
        return 1;
    }

    @Override
    public void onBindViewHolder(ArtistGalleryPackageListViewHolder viewHolder, int position) {
        final GetArtistGalleryDetailDao.ThemeInfos iteminfo = items.get(position);
        // The name comes from getName_ko, where the ringtone and notification lists use getName.
        viewHolder.nameView.setText(iteminfo.getName_ko());

        ImageLoader imageLoader = ImageLoader.getInstance();
        // load the package images once the view has been laid out
        viewHolder.mainImageView.post(new PackageImageLoadTask(this, imageLoader, iteminfo, viewHolder));

        // Set on every bind with the current entry, so a recycled row never opens the item it
        // showed before.
        viewHolder.imageArea.setOnClickListener(new ThemesetDetailClickListener(this, iteminfo));
    }

    @Override
    public ArtistGalleryPackageListViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(this.context).inflate(R.layout.fragment_themeset_general_listitem, viewGroup, false);
        return new ArtistGalleryPackageListViewHolder(v);
    }

    public class ArtistGalleryPackageListViewHolder extends android.support.v7.widget.RecyclerView.ViewHolder {
        private RelativeLayout imageArea;
        private TextView nameView;

        /**
         * The posted task is given the whole holder, and this view is the one the task is posted
         * on.
         */
        ImageView mainImageView;

        public ArtistGalleryPackageListViewHolder(View itemview) {
            super(itemview);
            this.imageArea = ViewHolderUtil.get(itemview, R.id.fragment_themeset_listitem);
            this.mainImageView = ViewHolderUtil.get(itemview, R.id.fragment_themeset_listitem_main_imageview);
            this.nameView  = ViewHolderUtil.get(itemview, R.id.fragment_themeset_listitem_name);
        }
    }
}
