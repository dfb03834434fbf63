package com.melravan.planet.fragment.artistall.widget.listview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melravan.planet.R;
import com.melravan.planet.api.dao.GetAllArtistInfoDao;
import com.melravan.planet.common.imageloader.config.ImageLoaderConfigurations;
import com.melravan.planet.util.widgetmanager.ViewHolderUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * Binds artist info records to recycled list rows. Each row shows three text fields, a title image
 * loaded through ArtistImageLoadingListener (which drops stale results for reused rows) and a
 * circular profile image. Tapping a row opens that artist's gallery through
 * ArtistInfoClickListener. All rows use one layout, whatever the view type.
 */
public class ArtistListAdapter extends RecyclerView.Adapter<ArtistListAdapter.ArtistInfoViewHolder> {

  /**
   * Taken as given from the caller; a null list shows zero rows.
   */
  private List<GetAllArtistInfoDao.ArtistInfo> artistInfos = null;
  /**
   * Package-private so ArtistInfoClickListener can cast it to the host activity; also used to
   * inflate rows.
   */
  Context context;

  public ArtistListAdapter(Context context, List<GetAllArtistInfoDao.ArtistInfo> artistInfos) {
    this.context = context;
    this.artistInfos = artistInfos;
  }

  @Override
  public int getItemCount() {

    if (artistInfos != null) {
      return artistInfos.size();
    } else {
      return 0;
    }
  }

  @Override
  public int getItemViewType(int position) {

    // Marks the first row as type 0 and every other row as type 1; onCreateViewHolder inflates the
    // same layout for both.
    return position == 0 ? 0 : 1;
  }

  @Override
  public void onBindViewHolder(final ArtistInfoViewHolder holder, int position) {

    // Text is paired as written: name goes to idView, title to nameView and style to typeView.
    final GetAllArtistInfoDao.ArtistInfo artistInfo = artistInfos.get(position);

    holder.idView.setText(artistInfo.getName());
    holder.nameView.setText(artistInfo.getTitle());
    holder.typeView.setText(artistInfo.getStyle());

    // Load from image url and display rounded image
    ImageLoader imageLoader = ImageLoader.getInstance();
    // Loaded with no target view, so a recycled holder could receive an older request's bitmap;
    // the listener checks the tag first and sets the image itself.
    imageLoader.loadImage(artistInfo.getTitleimgurl(), ImageLoaderConfigurations.getDefaultCacheOptions(), new ArtistImageLoadingListener(this, holder));
    // Displayed straight into its view with circle options.
    imageLoader.displayImage(artistInfo.getProfileimgurl(), holder.profileImageView, ImageLoaderConfigurations.getCircleOptions());

    // Click listener on item
    holder.itemLayout.setOnClickListener(new ArtistInfoClickListener(this, artistInfo));
  }

  @Override
  public ArtistInfoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

    // Not attached to the parent here, since the recycler view attaches the row itself.
    View itemView = LayoutInflater.from(context).inflate(R.layout.fragment_artist_all_listitem, parent, false);
    ArtistInfoViewHolder viewHolder = new ArtistInfoViewHolder(itemView);

    return viewHolder;
  }

  /**
   * mainImageView is package-private so ArtistImageLoadingListener can tag it and set its bitmap;
   * the other views are filled only by the adapter.
   */
  public class ArtistInfoViewHolder extends RecyclerView.ViewHolder {

    ImageView mainImageView;
    private RelativeLayout itemLayout;
    private ImageView profileImageView;
    private TextView idView;
    private TextView nameView;
    private TextView typeView;

    public ArtistInfoViewHolder(View itemView) {
      super(itemView);

      // Views are looked up once per holder and reused on every bind.
      itemLayout = ViewHolderUtil.get(itemView, R.id.fragment_artist_all_listitem);
      mainImageView = ViewHolderUtil.get(itemView, R.id.fragment_artist_all_listitem_main_imageview);
      profileImageView = ViewHolderUtil.get(itemView, R.id.fragment_artist_all_listitem_profile_imageview);
      idView = ViewHolderUtil.get(itemView, R.id.fragment_artist_all_listitem_profile_id);
      nameView = ViewHolderUtil.get(itemView, R.id.fragment_artist_all_listitem_profile_name);
      typeView = ViewHolderUtil.get(itemView, R.id.fragment_artist_all_listitem_profile_type);
    }
  }

}
