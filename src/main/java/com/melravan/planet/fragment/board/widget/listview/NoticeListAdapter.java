/*
 * Binds a list of BoardListInfo notices into a RecyclerView. onCreateViewHolder inflates a row and
 * caches its views in NoticeListViewHolder. onBindViewHolder fills the title and date and attaches
 * a NoticeItemClickListener. context and boardType are package-visible so that listener can read
 * them when it opens the detail screen.
 */
package com.melravan.planet.fragment.board.widget.listview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melravan.planet.R;
import com.melravan.planet.api.dao.domain.BoardListInfo;
import com.melravan.planet.util.widgetmanager.ViewHolderUtil;

import java.util.List;

public class NoticeListAdapter extends RecyclerView.Adapter<NoticeListAdapter.NoticeListViewHolder> {

    /**
     * Used to inflate rows, and cast to MainActivity by NoticeItemClickListener.
     */
    Context context;
    int boardType;
    private List<BoardListInfo> items;

    public NoticeListAdapter(Context _context, int _boardType, List<BoardListInfo> _items) {
        context = _context;
        items = _items;
        boardType = _boardType;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows instead of failing.
        return items != null ? items.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 gets type 0 and every other row type 1, so position 3 gives 1.
        // onCreateViewHolder inflates the same layout for both types.
        return position == 0 ? 0 : 1;
    }

    @Override
    public void onBindViewHolder(NoticeListViewHolder noticeListViewHolder, int position) {
        BoardListInfo item = items.get(position);

        noticeListViewHolder.titleView.setText(item.getSubject());
        // Holders are recycled, so every bind sets the date view to VISIBLE or GONE. Otherwise a
        // row without a date could keep a previous item's text.
        if (item.getDate() != null) {
            noticeListViewHolder.countView.setText(String.valueOf(item.getDate()));
            noticeListViewHolder.countView.setVisibility(View.VISIBLE);
        } else
            noticeListViewHolder.countView.setVisibility(View.GONE);

        // A new listener is set on each bind, so a recycled row opens the item now bound to it.
        noticeListViewHolder.areaView.setOnClickListener(new NoticeItemClickListener(this, item));
    }

    @Override
    public NoticeListViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater
                .from(context)
                .inflate(R.layout.fragment_board_listitem, viewGroup, false);
        return new NoticeListViewHolder(view);
    }

    public class NoticeListViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout areaView;
        private TextView titleView, countView;

        public NoticeListViewHolder(View view) {
            super(view);

            // The three view lookups run once per holder, not on every bind.
            areaView = ViewHolderUtil.get(view, R.id.fragment_board_listitem_area);
            titleView = ViewHolderUtil.get(view, R.id.fragment_board_listitem_title);
            countView = ViewHolderUtil.get(view, R.id.fragment_board_listitem_count);
        }
    }
}
