/*
 * Lists saved notification sounds: each row shows the entry's name, subject and a circle-cropped
 * profile image, and its image area opens a NotificationItemClickListener for that entry. The
 * holder looks up its four views once at creation, and onBindViewHolder only fills them, so
 * recycled rows are rewritten on every bind. The adapter's package-private context both inflates
 * rows and is read by the listener when it builds the download dialog.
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
 * 보관한알림음 상세리스트 리스트 어댑터
 *
 * </pre>
 */
public class FavoriteDetailNotificationListAdapter extends RecyclerView.Adapter<FavoriteDetailNotificationListAdapter.FavoriteDetailNotificationListViewHolder>{
	/** contect */
	Context context;

	/** list item source */
	private List<GetFavoriteListDao.FavoriteContentInfo> contentList;

	/**
	 * 보관한알림음 상세 list view 셋팅
	 */
	public FavoriteDetailNotificationListAdapter(Context context, List<GetFavoriteListDao.FavoriteContentInfo> contentList) {
		super();
		this.context = context;
		this.contentList = contentList;
	}

	@Override
	public int getItemCount() {
		// A null list reads as zero rows, which keeps onBindViewHolder from dereferencing it.
		return (this.contentList != null ? this.contentList.size() : 0);
	}

	@Override
	public int getItemViewType(int position) {
		int item_type = -1;
		// Only position 0 gets type 0; onCreateViewHolder ignores viewType and inflates the same
		// layout, so the split only keeps the first row's holder in its own recycle pool.
		if(position == 0){
			item_type = 0;
		} else {
			item_type = 1;
		}
		return item_type;
	}

	@Override
	public void onBindViewHolder(FavoriteDetailNotificationListViewHolder holder, int position) {
		final GetFavoriteListDao.FavoriteContentInfo info = contentList.get(position);
		holder.nameView.setText(info.getName());
		holder.titleView.setText(info.getSubject());
		// ImageLoader.getInstance() is called on each bind here instead of being held in a field;
		// it returns the library's single instance either way.
		ImageLoader.getInstance().displayImage(info.getProfileimgurl(), holder.profileImageView, ImageLoaderConfigurations.getCircleOptions());
		// The click target is the image area, not the whole row; each bind sets a fresh listener
		// carrying the current entry.
		holder.imageArea.setOnClickListener(new NotificationItemClickListener(this, info));
	}

	@Override
	public FavoriteDetailNotificationListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(context).inflate(R.layout.fragment_notification_general_listitem, parent, false);
		return new FavoriteDetailNotificationListViewHolder(view);
	}
	
	/**
	 * holder class
	 *
	 */
	public class FavoriteDetailNotificationListViewHolder extends RecyclerView.ViewHolder{
		private RelativeLayout imageArea;
		private TextView nameView;
		private TextView titleView;
		private ImageView profileImageView;
		/** construct */
		public FavoriteDetailNotificationListViewHolder(View view) {
			super(view);
			imageArea = ViewHolderUtil.get(view, R.id.fragment_notification_image_area);
			titleView = ViewHolderUtil.get(view, R.id.fragment_notification_listitem_title);
			nameView = ViewHolderUtil.get(view, R.id.fragment_notification_listitem_name);
			profileImageView = ViewHolderUtil.get(view, R.id.fragment_notification_listitem_profile);
		}
	}
	
}
