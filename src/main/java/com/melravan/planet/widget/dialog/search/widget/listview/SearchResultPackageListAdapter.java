/*
 * Binds theme-set search results to rows showing the Korean name and a main image, with a detail
 * click listener on the whole row. No image is set here. Instead the main image work is handed to
 * a PackageLayoutListener on the image view's tree, which receives the adapter, the result and the
 * holder and runs on a layout pass. The imageLoader, context and mainImage fields are
 * package-visible so such listeners can use them.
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
import com.melravan.planet.util.widgetmanager.ViewHolderUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * Search Result 테마셋 리스트 아답터
 */
public class SearchResultPackageListAdapter extends RecyclerView.Adapter<SearchResultPackageListAdapter.SearchResultPackageListViewHolder>
{
	private List<SearchResultInfo> results;

	final ImageLoader imageLoader = ImageLoader.getInstance();

	Context context;

	/**
	 * 생성자
	 * @param context : 컨텍스트
	 * @param results : Search Result 리스트
	 */
	public SearchResultPackageListAdapter(Context context, List<SearchResultInfo> results)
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
		// Position 0 is a separate view type only for recycling; both types inflate the same
		// layout.
		return position == 0 ? 0 : 1;
	}

	/** 기본메서드 */
	@Override
	public void onBindViewHolder(SearchResultPackageListViewHolder holder, int position)
	{
		SearchResultInfo result = results.get(position);

		holder.nameText.setText(result.getName_ko());

		// The global layout callback fires on a layout pass, when the main image view has been
		// measured and laid out.
		holder.mainImage.getViewTreeObserver().addOnGlobalLayoutListener(new PackageLayoutListener(this, result, holder));

		// Replaced on every bind so a recycled row opens the detail of the result it now shows.
		holder.itemLayout.setOnClickListener( new PackageDetailClickListener(this, result) );
	}

	/** 기본메서드 */
	@Override
	public SearchResultPackageListViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType)
	{
		View itemView = LayoutInflater.from(context).inflate(R.layout.fragment_themeset_general_listitem, viewGroup, false);

		return new SearchResultPackageListViewHolder(itemView);
	}

	/**
	 * 기본메서드에서 사용되는 ViewHolder
	 */
	public class SearchResultPackageListViewHolder extends RecyclerView.ViewHolder
	{
		private RelativeLayout itemLayout;
		ImageView mainImage;
		private TextView nameText;

		public SearchResultPackageListViewHolder(View view)
		{
			super(view);
			this.itemLayout = ViewHolderUtil.get(view, R.id.fragment_themeset_listitem);
			this.mainImage = ViewHolderUtil.get(view, R.id.fragment_themeset_listitem_main_imageview);
			this.nameText = ViewHolderUtil.get(view, R.id.fragment_themeset_listitem_name);
		}
	}
}
