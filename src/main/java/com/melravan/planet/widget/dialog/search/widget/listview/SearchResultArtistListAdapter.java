/*
 * Binds artist search results to RecyclerView rows. Each row shows three text fields from an
 * ArtistInfo, a title image and a circular profile image loaded by the shared Universal Image
 * Loader, and a click listener built from the artist. The adapter keeps the list it was given and
 * reads it by position, and a null list yields zero rows. Helper listeners in this package receive
 * the adapter itself, which is why context and mainImage are package-visible.
 */
package com.melravan.planet.widget.dialog.search.widget.listview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melravan.planet.R;
import com.melravan.planet.api.dao.GetArtistSearchDao.ArtistInfo;
import com.melravan.planet.common.imageloader.config.ImageLoaderConfigurations;
import com.melravan.planet.util.widgetmanager.ViewHolderUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * Search Result 아티스트 리스트 아답터
 */
public class SearchResultArtistListAdapter extends RecyclerView.Adapter<SearchResultArtistListAdapter.SearchResultArtistListViewHolder>
{
	private final ImageLoader imageLoader = ImageLoader.getInstance();
	private List<ArtistInfo> artists;

	Context context;

	/**
	 * 생성자
	 * @param context : 컨텍스트
	 * @param artists : 아티스트 정보 리스트
	 */
	public SearchResultArtistListAdapter(Context context, List<ArtistInfo> artists)
	{
		this.context = context;
		this.artists = artists;
	}

	@Override
	public int getItemCount()
	{
		return (artists != null) ? artists.size() : 0;
	}

	@Override
	public int getItemViewType(int position)
	{
		// Position 0 gets its own view type, so RecyclerView recycles the first row's holder
		// separately from the others; onCreateViewHolder inflates the same layout for both types.
		return position == 0 ? 0 : 1;
	}

	/** 기본메서드 */
	@Override
	public void onBindViewHolder(SearchResultArtistListViewHolder holder, int position)
	{
		// Positions come from getItemCount, so they stay within the list; a null list never
		// reaches here because the count is then 0.
		ArtistInfo artist = artists.get(position);

		holder.idText.setText(artist.getName());
		holder.nameText.setText(artist.getTitle());
		holder.typeText.setText(artist.getStyle());

		// The title image is bound to the main image view, so a load for a previous artist is
		// dropped when the row is reused; the listener also receives the holder and the loaded bitmap.
		holder.mainImage.setImageDrawable(null);
		imageLoader.displayImage(artist.getTitleimgurl(), holder.mainImage, ImageLoaderConfigurations.getDefaultCacheOptions(), new ArtistImageLoadingListener(this, holder));
		imageLoader.displayImage(artist.getProfileimgurl(), holder.profileImage, ImageLoaderConfigurations.getCircleOptions());

		// A new listener replaces the one from the holder's previous binding, so a reused row
		// opens the artist it now shows.
		holder.itemLayout.setOnClickListener(new ArtistItemClickListener(this, artist));
	}

	/** 기본메서드 */
	@Override
	public SearchResultArtistListViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType)
	{
		// Inflating with the parent but attachToRoot false gives the row the parent's layout
		// params without adding it, and RecyclerView attaches it itself.
		View itemView = LayoutInflater.from(context).inflate(R.layout.fragment_artist_all_listitem, viewGroup, false);

		return new SearchResultArtistListViewHolder(itemView);
	}

	/**
	 * 기본메서드에서 사용되는 ViewHolder
	 */
	public class SearchResultArtistListViewHolder extends RecyclerView.ViewHolder
	{
		private RelativeLayout itemLayout;
		ImageView mainImage;
		private ImageView profileImage;
		private TextView idText;
		private TextView nameText;
		private TextView typeText;

		public SearchResultArtistListViewHolder(View view)
		{
			super(view);
			this.itemLayout = ViewHolderUtil.get(view, R.id.fragment_artist_all_listitem);
			this.mainImage = ViewHolderUtil.get(view, R.id.fragment_artist_all_listitem_main_imageview);
			this.profileImage = ViewHolderUtil.get(view, R.id.fragment_artist_all_listitem_profile_imageview);
			this.idText = ViewHolderUtil.get(view, R.id.fragment_artist_all_listitem_profile_id);
			this.nameText = ViewHolderUtil.get(view, R.id.fragment_artist_all_listitem_profile_name);
			this.typeText = ViewHolderUtil.get(view, R.id.fragment_artist_all_listitem_profile_type);
		}
	}
}
