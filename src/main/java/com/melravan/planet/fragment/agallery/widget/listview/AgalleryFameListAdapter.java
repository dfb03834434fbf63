/*
 * Shows featured-artist entries in a RecyclerView, one card per GetAgalleryListDao.AgalleryInfo.
 * onCreateViewHolder inflates the item layout, and the nested holder looks up its image and text
 * views once. onBindViewHolder then fills those views from the item at the given position,
 * attaches a FameItemClickListener to the link view and starts an image load. The list and context
 * are kept as given, and the click listener later reads the context expecting a MainActivity.
 */
package com.melravan.planet.fragment.agallery.widget.listview;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melravan.planet.R;
import com.melravan.planet.api.dao.GetAgalleryListDao;
import com.melravan.planet.util.widgetmanager.ViewHolderUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 아트상자 - 작가갤러리 - 명사작가소개
 * 
 * 명사작가소개의 리스트항목링크 보유정보 - 이미지, 제목등
 * 
 * @see com.melravan.planet.fragment.agallery.AgalleryFameFragment
 * 
 */
public class AgalleryFameListAdapter extends
		RecyclerView.Adapter<AgalleryFameListAdapter.AgalleryGeneralViewHolder> {

	private List<GetAgalleryListDao.AgalleryInfo> agalleryInfos;

	Context context;

	/**
	 * 생성자. 명사작가소개자료해당 어댑터를 생성한다.
	 * 
	 * @param context
	 * @param agalleryInfos
	 */
	public AgalleryFameListAdapter(Context context,
			List<GetAgalleryListDao.AgalleryInfo> agalleryInfos) {
		this.context = context;
		this.agalleryInfos = agalleryInfos;
	}

	@Override
	public int getItemCount() {
		// A null list counts as empty, so the RecyclerView shows nothing instead of failing.
		return (null != agalleryInfos ? agalleryInfos.size() : 0);
	}

	@Override
	public int getItemViewType(int position) {
		// Even positions get type 0 and odd ones get type 1. onCreateViewHolder builds the same
		// layout for both, so the only effect is that RecyclerView recycles even-row and odd-row
		// holders in separate pools.
		return position % 2 == 0 ? 0 : 1;
	}

	@Override
	public void onBindViewHolder(
			AgalleryGeneralViewHolder agalleryGeneralViewHolder, int position) {

		GetAgalleryListDao.AgalleryInfo agalleryInfo = agalleryInfos.get(position);

		agalleryGeneralViewHolder.titleDateView.setText(agalleryInfo
				.getTitle_date());
		agalleryGeneralViewHolder.titleContentView.setText(agalleryInfo
				.getTitle());
		agalleryGeneralViewHolder.artistNameView.setText(agalleryInfo.getNick());
		agalleryGeneralViewHolder.contentDateView
				.setText(agalleryInfo.getDate());
		agalleryGeneralViewHolder.contentTextView.setText(agalleryInfo
				.getContent());

		// A new listener is made on each bind, so a recycled holder's link always opens the item
		// now bound to it, not the one it showed before.
		agalleryGeneralViewHolder.linkView
				.setOnClickListener(new FameItemClickListener(this, agalleryInfo));
		
		// 이미지 Load
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.cacheInMemory(true).cacheOnDisk(true)
				.bitmapConfig(Bitmap.Config.RGB_565).build();

		// Images are cached in memory and on disk and decoded as RGB_565, which stores two bytes
		// per pixel and has no alpha channel.
		ImageLoader.getInstance().displayImage(agalleryInfo.getListimgurl(),
				agalleryGeneralViewHolder.imageView, options);
	}

	@Override
	public AgalleryGeneralViewHolder onCreateViewHolder(ViewGroup viewGroup,
			int viewType) {
		View view = LayoutInflater.from(context).inflate(
				R.layout.fragment_agallery_fame_listitem, viewGroup, false);

		return new AgalleryGeneralViewHolder(view);
	}

	/**
	 * Holds direct references to the card's views so binding doesn't repeat the lookups. Its
	 * private fields are still readable by the enclosing adapter because it is a nested class.
	 */
	public class AgalleryGeneralViewHolder extends RecyclerView.ViewHolder {
		private ImageView imageView;

		private TextView linkView;
		private TextView titleDateView;
		private TextView titleContentView;

		private TextView artistNameView;
		private TextView contentTextView;
		private TextView contentDateView;

		/**
		 * 생성자. 뷰홀더를 만든다.        
		 * 
		 * @param view
		 */
		public AgalleryGeneralViewHolder(View view) {
			super(view);

			this.imageView = ViewHolderUtil.get(view,
                    R.id.fragment_agallery_fame_listitem_imageview);

			//링크
			this.linkView = ViewHolderUtil.get(view,
                    R.id.fragment_agallery_fame_listitem_link);

			//표제 날자
			this.titleDateView = ViewHolderUtil.get(view,
                    R.id.fragment_agallery_fame_listitem_title_date);

			//표제(题目)
			this.titleContentView = ViewHolderUtil.get(view,
                    R.id.fragment_agallery_fame_listitem_title_content);

			//화가이름
			this.artistNameView = ViewHolderUtil.get(view,
                    R.id.fragment_agallery_fame_listitem_content_artist_name);

			//내용
			this.contentTextView = ViewHolderUtil.get(view,
                    R.id.fragment_agallery_fame_listitem_content_content);

			//날자
			this.contentDateView = ViewHolderUtil.get(view,
                    R.id.fragment_agallery_fame_listitem_content_date);
		}
	}
}
