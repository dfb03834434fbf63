/*
 * RecyclerView adapter that lists ringtones, each row showing a subject, a name and a profile
 * image. The caller's list is used unchanged. Only the image area of a row gets the ringtone
 * detail click listener. HotDetailDataCallback gives this list zero spacing and a divider drawable
 * instead of tile spacing.
 */
package com.melravan.planet.fragment.hot.widget.listview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melravan.planet.R;
import com.melravan.planet.api.dao.GetHotDetailInfoDao;
import com.melravan.planet.common.imageloader.config.ImageLoaderConfigurations;
import com.melravan.planet.util.widgetmanager.ViewHolderUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class HotDetailRingtoneListAdapter extends
        RecyclerView.Adapter<HotDetailRingtoneListAdapter.HotDetailRingtoneListViewHolder> {
    private List<GetHotDetailInfoDao.HotDetailInfos> items;
    /**
     * Shared ImageLoader singleton used for every bind.
     */
    private final ImageLoader imageLoader = ImageLoader.getInstance();
    Context context;

    public class HotDetailRingtoneListViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout imageArea;
        private ImageView imageView;
        private TextView titleView;
        private TextView nameView;

        public HotDetailRingtoneListViewHolder(View v) {
            super(v);
            imageArea = ViewHolderUtil.get(v, R.id.fragment_ringtone_image_area);
            imageView = ViewHolderUtil.get(v, R.id.fragment_ringtone_imageview);
            titleView = ViewHolderUtil.get(v, R.id.fragment_ringtone_listitem_title);
            nameView = ViewHolderUtil.get(v, R.id.fragment_ringtone_listitem_name);
        }
    }

    public HotDetailRingtoneListAdapter(Context context, List<GetHotDetailInfoDao.HotDetailInfos> items){
        super();
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows.
        return (null != items ? items.size() : 0);
    }

    @Override
    public int getItemViewType(int position){
        // Position 0 returns type 0 and every other position type 1. onCreateViewHolder inflates
        // the same layout for both.
        return position == 0 ? 0 : 1;
    }

    @Override
    public void onBindViewHolder(final HotDetailRingtoneListViewHolder viewHolder, int position) {
        GetHotDetailInfoDao.HotDetailInfos item = items.get(position);

        // Name and subject are set on every bind, so a recycled holder shows this item's text and
        // not the previous one's.
        viewHolder.nameView.setText(item.getName());
        viewHolder.titleView.setText(item.getSubject());

        // The profile image uses the circle options rather than the rounded options the tile
        // adapters use.
        imageLoader.displayImage(item.getProfileimgurl(), viewHolder.imageView, ImageLoaderConfigurations.getCircleOptions());
        // Only imageArea gets the detail listener. The title and name views get none here.
        viewHolder.imageArea.setOnClickListener(new RingtoneDetailClickListener(this, item));
    }

    @Override
    public HotDetailRingtoneListViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // create a new view
        View itemLayoutView = LayoutInflater.from(context).inflate(R.layout.fragment_ringtone_general_listitem, viewGroup, false);

        // create ViewHolder
        HotDetailRingtoneListViewHolder viewHolder = new HotDetailRingtoneListViewHolder(itemLayoutView);
        return viewHolder;
    }
}
