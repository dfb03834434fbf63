/*
 * Feeds a RecyclerView with hot content tiles, one per list entry. getItemViewType tags the first,
 * last and middle positions, and onCreateViewHolder turns that tag into different side margins.
 * onBindViewHolder fills a more tile with a count, or an image tile with an image and title, then
 * attaches a HotImageClickListener. That listener reads this adapter's context, which must be
 * MainActivity for more tiles.
 */
package com.melravan.planet.fragment.index.widget.listview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melravan.planet.R;
import com.melravan.planet.api.dao.GetHotInfoDao;
import com.melravan.planet.common.imageloader.config.ImageLoaderConfigurations;
import com.melravan.planet.util.widgetmanager.ViewHolderUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * Hot Image List Adapter
 */
public class HotImageListAdapter extends RecyclerView.Adapter<HotImageListAdapter.HotInfoViewHolder> {

    /**
     * Package-visible so HotImageClickListener can use it for the toast, moveDetailPage and the
     * MainActivity cast.
     */
    Context context;
    private List<GetHotInfoDao.HotContentInfos> hotContentInfos;

    /**
     * Universal Image Loader's shared singleton, used to load each tile's image.
     */
    private final ImageLoader imageLoader = ImageLoader.getInstance();

    public HotImageListAdapter(Context context, List<GetHotInfoDao.HotContentInfos> hotContentInfos) {
        this.context = context;
        this.hotContentInfos = hotContentInfos;
    }

    @Override
    public int getItemCount() {
        // A null list yields zero items, so getItemViewType and onBindViewHolder are then never
        // called and never read the null list.
        return hotContentInfos != null ? hotContentInfos.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The first-position test runs before the last-position test, so a one-item list gets type
        // 0: size 1, position 0 returns 0, not 2.
        if (position == 0) return 0;
        if (position == (hotContentInfos.size() - 1)) return 2;
        return 1;
    }

    @Override
    public void onBindViewHolder(HotInfoViewHolder holder, int position) {
        final GetHotInfoDao.HotContentInfos infos = hotContentInfos.get(position);

        if (infos.isMore()) {
            holder.wrapperView.setBackgroundResource(R.drawable.fragment_hot_listitem_more_bg);
            holder.moreAreaView.setVisibility(View.VISIBLE);
            // Shows the total with a plus sign, e.g. total_count 12 becomes "+12".
            holder.moreTextView.setText(String.format("+%s", infos.getTotal_count()));
        } else {
            // The rounded options take 20 and the tile background drawable; the image then loads
            // into the tile's ImageView.
            imageLoader.displayImage(infos.getListimgurl(), holder.imageView, ImageLoaderConfigurations.getRoundedOptions(20, R.drawable.fragment_hot_listitem_bg));
            holder.titleView.setText(infos.getSubject());
        }

        // A new listener on each bind ties the click to the entry now shown, so a recycled holder
        // never routes a tap to its previous entry.
        holder.imageView.setOnClickListener(new HotImageClickListener(this, infos));
    }

    @Override
    public HotInfoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_hot_hot_image_list, parent, false);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        // setMargins takes pixels: the first tile gets 40 left and spacing right, the last gets 40
        // right only, and the others get spacing right. So tiles sit spacing apart, with 40-pixel
        // gaps at both ends of the row.
        int spacing = context.getResources().getDimensionPixelOffset(R.dimen.fragment_hot_imagelist_frame_spacing);
        if (viewType == 0) {
            params.setMargins(40, 0, spacing, 0);
        } else if (viewType == 2) {
            params.setMargins(0, 0, 40, 0);
        } else {
            params.setMargins(0, 0, spacing, 0);
        }

        view.setLayoutParams(params);
        return new HotInfoViewHolder(view);
    }

    /**
     * Looks up the tile's subviews once per inflated view through ViewHolderUtil.get and keeps
     * them for onBindViewHolder.
     */
    public class HotInfoViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout wrapperView;
        private RelativeLayout moreAreaView;
        private ImageView imageView;
        private TextView titleView;
        private TextView moreTextView;

        public HotInfoViewHolder(View itemView) {
            super(itemView);

            wrapperView = ViewHolderUtil.get(itemView, R.id.fragment_hot_imagelist_imageview_wrapper);
            moreAreaView = ViewHolderUtil.get(itemView, R.id.fragment_hot_imagelist_imageview_more_area);

            imageView = ViewHolderUtil.get(itemView, R.id.fragment_hot_imagelist_imageview);
            titleView = ViewHolderUtil.get(itemView, R.id.fragment_hot_imagelist_title);
            moreTextView = ViewHolderUtil.get(itemView, R.id.fragment_hot_imagelist_more_text);
        }
    }
}
