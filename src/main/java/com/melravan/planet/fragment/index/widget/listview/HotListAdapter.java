/*
 * Builds a list of hot sections, each with a title, a more button and a horizontal HListView of
 * image tiles. Binding copies the section's content and appends a synthetic more entry carrying
 * the section's number, category and count. It then gives that list to a new HotImageHListAdapter.
 * The more button gets a HotListClickListener, which reads this adapter's context.
 */
package com.melravan.planet.fragment.index.widget.listview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import com.melravan.planet.R;
import com.melravan.planet.api.dao.GetHotInfoDao;

import it.sephiroth.android.library.widget.HListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Hot List Adapter
 */
public class HotListAdapter extends RecyclerView.Adapter<HotListAdapter.HotListViewHolder> {

    /**
     * Package-visible so HotListClickListener can cast it to MainActivity.
     */
    Context context;
    private List<GetHotInfoDao.HotInfos> hotInfos;

    public HotListAdapter(Context context, List<GetHotInfoDao.HotInfos> hotInfos) {
        this.context = context;
        this.hotInfos = hotInfos;
    }

    @Override
    public int getItemCount() {
        return hotInfos != null ? hotInfos.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // onCreateViewHolder ignores the type, so both types inflate the same row layout.
        if (position == 0) return 0;
        return 1;
    }

    @Override
    public void onBindViewHolder(HotListViewHolder holder, int position) {
        GetHotInfoDao.HotInfos infos = hotInfos.get(position);

        holder.titleView.setText(infos.getSubject());

        holder.moreView.setText(context.getString(R.string.message_more_btn));
        holder.moreView.setOnClickListener(new HotListClickListener(this, infos));

        // getContent must not return null, or the copy throws. Copying keeps the added more entry
        // out of the list held by infos.
        List<GetHotInfoDao.HotContentInfos> contentInfos = new ArrayList<>(infos.getContent());
        if (hotInfos != null) {
            // The extra entry has isMore set and the section's count as total_count. For example,
            // a section with 3 items and count 15 yields 4 tiles. HotImageHClickListener routes
            // the fourth tile to showHotDetailFragment with the section's category and number.
            GetHotInfoDao.HotContentInfos moreInfos = new GetHotInfoDao.HotContentInfos();
            moreInfos.setNo(infos.getNo());
            moreInfos.setCategory(infos.getCategory());
            moreInfos.setMore(true);
            moreInfos.setTotal_count(infos.getCount());

            contentInfos.add(moreInfos);
        }

        // A new inner adapter on every bind keeps a recycled row from showing the previous
        // section's tiles; it is given the same tile layout HotImageListAdapter inflates.
        holder.imageListView.setAdapter(new HotImageHListAdapter(context, R.layout.fragment_hot_hot_image_list, contentInfos));

        // Turns off pressed, selected, activated, focus, long-click, choice, haptic and divider
        // behaviour on the inner list so the row list itself shows no selection or focus state.
        holder.imageListView.setPressed(false);
        holder.imageListView.setClickable(false);
        holder.imageListView.setDrawSelectorOnTop(false);
        holder.imageListView.setDuplicateParentStateEnabled(false);
        holder.imageListView.setChoiceMode(AbsListView.CHOICE_MODE_NONE);
        holder.imageListView.setHapticFeedbackEnabled(false);
        holder.imageListView.setLongClickable(false);
        holder.imageListView.setActivated(false);
        holder.imageListView.setFocusable(false);
        holder.imageListView.setFocusableInTouchMode(false);
        holder.imageListView.setSelected(false);
        holder.imageListView.setHeaderDividersEnabled(false);
        holder.imageListView.setFooterDividersEnabled(false);
        holder.imageListView.setItemsCanFocus(false);
    }

    @Override
    public HotListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_hot_listitem, parent, false);
        return new HotListViewHolder(view);
    }

    /**
     * Holds the row's inner list, title and more button, found once with findViewById.
     */
    public class HotListViewHolder extends RecyclerView.ViewHolder {
        private HListView imageListView;
        private TextView titleView;
        private TextView moreView;

        public HotListViewHolder(View itemView) {
            super(itemView);

            imageListView = (HListView) itemView.findViewById(R.id.fragment_hot_listitem_image_list);
            titleView = (TextView) itemView.findViewById(R.id.fragment_hot_listitem_title);
            moreView = (TextView) itemView.findViewById(R.id.fragment_hot_listitem_more);
        }
    }
}
