/*
 * Lists saved-item categories with a count each, from FavoriteDownloadItem entries.
 * onBindViewHolder sets the title and the count and attaches a FavoriteItemClickListener. That
 * listener reads this adapter's context and detailType when clicked, so both fields act as shared
 * state for every row.
 */
package com.melravan.planet.fragment.favorite.widget.listview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melravan.planet.R;
import com.melravan.planet.common.Const;
import com.melravan.planet.fragment.favorite.domain.FavoriteDownloadItem;
import com.melravan.planet.util.widgetmanager.ViewHolderUtil;

import java.util.List;

/**
 * <pre>
 * 내가보관한아이템 리스트 어댑터
 *
 * </pre>
 */
public class FavoriteListAdapter extends RecyclerView.Adapter<FavoriteListAdapter.FavoriteListViewHolder>{

	/** contect */
	Context context;

	/** list item source */
	private List<FavoriteDownloadItem> items;
	
	/**
	 * Set once by the constructor and forwarded unchanged on every row click; nothing else in this
	 * adapter reads it.
	 */
	int detailType = 0;

	/**
	 * @param context
	 * @param items
	 * @param detailType
	 */
	public FavoriteListAdapter(Context context, List<FavoriteDownloadItem> items, int detailType) {
		super();
		this.context = context;
		this.items = items;
		this.detailType = detailType;
	}

	@Override
	public int getItemCount() {
		// A null list shows as empty and keeps binds off it.
		return (this.items != null ? this.items.size() : 0);
	}

	@Override
	public int getItemViewType(int position) {
		int item_type = -1;
		// Position 0 alone is type 0; onCreateViewHolder inflates one layout for any type, so this
		// only splits recycle pools.
		if(position == 0){
			item_type = 0;
		} else {
			item_type = 1;
		}
		return item_type;
	}

	@Override
	public void onBindViewHolder(FavoriteListViewHolder holder, int position) {
		final FavoriteDownloadItem item = items.get(position);
		
		// The title is derived from the category through Const.getCategoryDisplayName, not taken
		// from the item's own text.
		holder.titleView.setText(Const.getCategoryDisplayName(context, item.getCategory()));
		// String.valueOf is needed because TextView.setText(int) treats an int as a string
		// resource ID; e.g. a count of 3 would be looked up as resource 3 instead of being shown
		// as "3".
		holder.countView.setText(String.valueOf(item.getCount()));
		holder.itemArea.setOnClickListener(new FavoriteItemClickListener(this, item));
	}

	@Override
	public FavoriteListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(context).inflate(R.layout.fragment_favorite_listitem, parent, false);
		return new FavoriteListViewHolder(view);
	}

	/**
	 * holder class
	 *
	 */
	public class FavoriteListViewHolder extends RecyclerView.ViewHolder{

		private RelativeLayout itemArea;
		private TextView titleView;
		private TextView countView;
		
		/** construct */
		public FavoriteListViewHolder(View view) {
			super(view);
			itemArea = ViewHolderUtil.get(view, R.id.fragment_favorite_listitem_area);
			titleView = ViewHolderUtil.get(view, R.id.fragment_favorite_listitem_title);
			countView = ViewHolderUtil.get(view, R.id.fragment_favorite_listitem_count);
		}
	}
}
