/*
 * Lists saved ringtones with the same flow as the notification list: rows show name, subject and a
 * circle-cropped profile image, and a click on the image area hands the entry's number to
 * MainActivity through RingtoneItemClickListener. Views are found once per holder and refilled on
 * each bind, so every field written in onBindViewHolder must be written for every entry or
 * recycled rows keep the text of an earlier entry.
 */
package com.melravan.planet.fragment.favorite.widget.listview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melravan.planet.R;
import com.melravan.planet.api.dao.GetFavoriteListDao;
import com.melravan.planet.common.imageloader.config.ImageLoaderConfigurations;
import com.melravan.planet.util.widgetmanager.ViewHolderUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * <pre>
 * 보관한링톤 상세리스트 리스트 어댑터
 *
 * </pre>
 */
public class FavoriteDetailRingtoneListAdapter extends RecyclerView.Adapter<FavoriteDetailRingtoneListAdapter.FavoriteDetailRingtoneListViewHolder>{
	/** image loader */
	private final ImageLoader imageLoader = ImageLoader.getInstance();

	/** contect */
	Context context;

	/** list item source */
	private List<GetFavoriteListDao.FavoriteContentInfo> contentList;

	/**
	 * 보관한링톤 상세 list view 셋팅
	 */
	public FavoriteDetailRingtoneListAdapter(Context context, List<GetFavoriteListDao.FavoriteContentInfo> contentList) {
		super();
		this.context = context;
		this.contentList = contentList;
	}

	@Override
	public int getItemCount() {
		// Returns 0 for a null list, so no bind reaches contentList.get.
		return (this.contentList != null ? this.contentList.size() : 0);
	}

	@Override
	public int getItemViewType(int position) {
		int item_type = -1;
		// Position 0 alone gets type 0; with one layout for both types, this only separates
		// recycle pools.
		if(position == 0){
			item_type = 0;
		} else {
			item_type = 1;
		}
		return item_type;
	}

	@Override
	public void onBindViewHolder(FavoriteDetailRingtoneListViewHolder holder, int position) {
		final GetFavoriteListDao.FavoriteContentInfo info = contentList.get(position);
		holder.nameView.setText(info.getName());
		holder.titleView.setText(info.getSubject());
		// The profile image URL, not the list image URL, is loaded here with the circle options.
		imageLoader.displayImage(info.getProfileimgurl(), holder.imageView, ImageLoaderConfigurations.getCircleOptions());
		// Rebinding replaces the listener, so a recycled row opens the ringtone it now shows.
		holder.imageArea.setOnClickListener(new RingtoneItemClickListener(this, info));
	}

	@Override
	public FavoriteDetailRingtoneListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(context).inflate(R.layout.fragment_ringtone_general_listitem, parent, false);
		return new FavoriteDetailRingtoneListViewHolder(view);
	}

	/**
	 * holder class
	 *
	 */
	public class FavoriteDetailRingtoneListViewHolder extends RecyclerView.ViewHolder{
		private RelativeLayout imageArea;
		private ImageView imageView;
		private TextView titleView;
		private TextView nameView;
		/** construct */
		public FavoriteDetailRingtoneListViewHolder(View view) {
			super(view);
			// The four lookups run once per holder, so later binds do no view searches.
			imageArea = ViewHolderUtil.get(view, R.id.fragment_ringtone_image_area);
			imageView = ViewHolderUtil.get(view, R.id.fragment_ringtone_imageview);
			titleView = ViewHolderUtil.get(view, R.id.fragment_ringtone_listitem_title);
			nameView = ViewHolderUtil.get(view, R.id.fragment_ringtone_listitem_name);
		}
	}
}
