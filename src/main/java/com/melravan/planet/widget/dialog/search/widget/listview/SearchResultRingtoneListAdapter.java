/*
 * Binds ringtone search results to rows showing the name, the subject and a circular profile
 * image, with a detail click listener on the image area. The adapter keeps the caller's list and
 * reads it by position, and a null list yields zero rows. The listener gets the adapter, whose
 * package-visible context it can reach.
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
 * Search Result 벨소리 리스트 아답터
 */
public class SearchResultRingtoneListAdapter extends RecyclerView.Adapter<SearchResultRingtoneListAdapter.SearchResultRingtoneListViewHolder>
{
	private final ImageLoader imageLoader = ImageLoader.getInstance();
	private List<SearchResultInfo> results;

	Context context;

	/**
	 * 생성자
	 * @param context : 컨텍스트
	 * @param results : 검색을 통해 조회된 벨소리 정보 리스트
	 */
	public SearchResultRingtoneListAdapter(Context context, List<SearchResultInfo> results)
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
		// Position 0 gets type 0 and every other position type 1; onCreateViewHolder ignores the
		// type, so the only effect is a separate recycling pool for the first row.
		return position == 0 ? 0 : 1;
	}
	/** 기본메서드 */
	@Override
	public void onBindViewHolder(SearchResultRingtoneListViewHolder holder, int position)
	{
		SearchResultInfo result = results.get(position);

		holder.nameText.setText(result.getName());
		holder.titleText.setText(result.getSubject());

		// The profile image loads asynchronously through the shared loader; rebinding the same
		// image view to a new URL lets the loader drop the older request for that view.
		imageLoader.displayImage(result.getProfileimgurl(), holder.image, ImageLoaderConfigurations.getCircleOptions());

		// Set on every bind so a recycled holder's listener refers to the current result.
		holder.imageArea.setOnClickListener( new RingtoneDetailClickListener( this, result ) );
	}

	/** 기본메서드 */
	@Override
	public SearchResultRingtoneListViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType)
	{
		View itemView = LayoutInflater.from(context).inflate(R.layout.fragment_ringtone_general_listitem, viewGroup, false);

		return new SearchResultRingtoneListViewHolder(itemView);
	}

	/**
	 * 기본메서드에서 사용되는 ViewHolder
	 */
	public class SearchResultRingtoneListViewHolder extends RecyclerView.ViewHolder
	{
		private RelativeLayout imageArea;
		private ImageView image;
		private TextView nameText;
		private TextView titleText;

		public SearchResultRingtoneListViewHolder(View view)
		{
			super(view);
			this.imageArea = ViewHolderUtil.get(view, R.id.fragment_ringtone_image_area);
			this.image = ViewHolderUtil.get(view, R.id.fragment_ringtone_imageview);
			this.titleText = ViewHolderUtil.get(view, R.id.fragment_ringtone_listitem_title);
			this.nameText = ViewHolderUtil.get(view, R.id.fragment_ringtone_listitem_name);
		}
	}
}
