/*
 * Shows gallery items as image tiles in a RecyclerView. Each tile loads the item's list image and,
 * when tapped, opens the item's detail through GeneralItemClickListener. View types separate the
 * first two positions, which get an extra top margin when their view is created, from the rest.
 */
package com.melravan.planet.fragment.agallery.widget.listview;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.melravan.planet.R;
import com.melravan.planet.api.dao.GetAgalleryListDao;
import com.melravan.planet.util.widgetmanager.ViewHolderUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 작가갤러리 리스트 아답터
 */
public class AgalleryGeneralListAdapter
		extends
		RecyclerView.Adapter<AgalleryGeneralListAdapter.AgalleryGeneralViewHolder> {

	private List<GetAgalleryListDao.AgalleryInfo> agalleryInfos;

	Context context;

	/**
	 * 생성자. 작가갤러리 수장품자료에 대한 아답터를 만든다.
	 * 
	 * @param context
	 * @param agalleryInfos
	 */
	public AgalleryGeneralListAdapter(Context context,
			List<GetAgalleryListDao.AgalleryInfo> agalleryInfos) {
		this.context = context;
		this.agalleryInfos = agalleryInfos;
	}

	@Override
	public int getItemCount() {
		return (null != agalleryInfos ? agalleryInfos.size() : 0);
	}

	@Override
	public int getItemViewType(int position) {
		// Positions 0 and 1 give type 0; from position 2 on, even positions give 1 and odd ones
		// give 2, so 4 is type 1 and 5 is type 2. Keeping type 0 apart stops a holder that carries
		// the extra top margin from being recycled into a later position.
		return position < 2 ? 0 : ((position % 2 == 0) ? 1 : 2);
	}

	@Override
	public void onBindViewHolder(
			AgalleryGeneralViewHolder agalleryGeneralViewHolder, int position) {

		GetAgalleryListDao.AgalleryInfo agalleryInfo = agalleryInfos.get(position);

		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.cacheInMemory(true).cacheOnDisk(true)
				.bitmapConfig(Bitmap.Config.RGB_565).build();

		ImageLoader.getInstance().displayImage(agalleryInfo.getListimgurl(),
				agalleryGeneralViewHolder.imageView, options);

		agalleryGeneralViewHolder.imageView
				.setOnClickListener(new GeneralItemClickListener(this, agalleryInfo));
	}

	@Override
	public AgalleryGeneralViewHolder onCreateViewHolder(ViewGroup viewGroup,
			int viewType) {
		View view = LayoutInflater.from(context).inflate(
				R.layout.fragment_agallery_general_listitem, viewGroup, false);

		if (viewType == 0) {
			// The cast holds because inflating with the RecyclerView as parent yields
			// RecyclerView.LayoutParams. The margin is set on that existing params object, so no
			// setLayoutParams call follows, and the value 9 is in pixels.
			RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view
					.getLayoutParams();
			layoutParams.setMargins(0, 9, 0, 0);
		}
		return new AgalleryGeneralViewHolder(view);
	}

	public class AgalleryGeneralViewHolder extends RecyclerView.ViewHolder {
		private ImageView imageView;

		/**
		 * 생성자. 수장품(하)뷰홀더를 만든다.
		 * 
		 * @param view
		 */
		public AgalleryGeneralViewHolder(View view) {
			super(view);

			this.imageView = ViewHolderUtil.get(view,
                    R.id.fragment_agallery_general_imageview);

		}
	}
}
