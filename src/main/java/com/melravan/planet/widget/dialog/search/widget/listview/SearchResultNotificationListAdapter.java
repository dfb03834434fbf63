/*
 * Binds notification search results to rows that show the name, the subject and a circular profile
 * image, with a download click listener on each row. The adapter shows the list it was given as
 * is, and a null list yields zero rows. It keeps no image loader field and reads
 * ImageLoader.getInstance() on each bind. The listener receives the adapter and the result, and
 * the adapter's context is package-visible for it.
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
import com.melravan.planet.api.dao.GetThemeSearchDao.SearchResultInfo;
import com.melravan.planet.common.imageloader.config.ImageLoaderConfigurations;
import com.melravan.planet.util.widgetmanager.ViewHolderUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * Search Result 푸미알림 리스트 아답터
 */
public class SearchResultNotificationListAdapter extends RecyclerView.Adapter<SearchResultNotificationListAdapter.SearchResultNotificationListViewHolder>
{
	private List<SearchResultInfo> results;

	Context context;

	/**
	 * 생성자
	 * @param context : 컨텍스트
	 * @param results : Search Result 정보 리스트
	 */
	public SearchResultNotificationListAdapter(Context context, List<SearchResultInfo> results)
	{
		this.context = context;
		this.results = results;
	}

	@Override
	public int getItemCount()
	{
		return (results != null) ? results.size() : 0;
	}

	@Override
	public int getItemViewType(int position)
	{
		// Only position 0 gets type 0; both types inflate the same layout, so the split just keeps
		// that holder in its own recycling pool.
		return position == 0 ? 0 : 1;
	}

	/** 기본메서드 */
	@Override
	public void onBindViewHolder(SearchResultNotificationListViewHolder holder, int position)
	{
		SearchResultInfo result = results.get(position);

		holder.nameText.setText(result.getName());
		holder.titleText.setText(result.getSubject());
		ImageLoader.getInstance().displayImage(result.getProfileimgurl(), holder.profileImage, ImageLoaderConfigurations.getCircleOptions());

		// The listener goes on the item area rather than the whole row and is replaced on each
		// bind, so a recycled holder acts on the result now shown.
		holder.itemArea.setOnClickListener( new NotificationDownloadClickListener(this, result) );
	}

	/** 기본메서드 */
	@Override
	public SearchResultNotificationListViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType)
	{
		View itemView = LayoutInflater.from(context).inflate(R.layout.fragment_notification_general_listitem, viewGroup, false);

		return new SearchResultNotificationListViewHolder(itemView);
	}

	/**
	 * 기본메서드에서 사용되는 ViewHolder
	 */
	public class SearchResultNotificationListViewHolder extends RecyclerView.ViewHolder
	{
		private RelativeLayout itemArea;
		private TextView titleText;
		private TextView nameText;
		private ImageView profileImage;

		public SearchResultNotificationListViewHolder(View view)
		{
			super(view);
			// itemArea is looked up by the image-area id, so only that region of the row takes
			// clicks.
			this.itemArea = ViewHolderUtil.get(view, R.id.fragment_notification_image_area);
			this.titleText = ViewHolderUtil.get(view, R.id.fragment_notification_listitem_title);
			this.nameText = ViewHolderUtil.get(view, R.id.fragment_notification_listitem_name);
			this.profileImage = ViewHolderUtil.get(view, R.id.fragment_notification_listitem_profile);
		}
	}
}
