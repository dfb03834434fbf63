/*
 * Opens the board detail screen for one notice when its row is tapped, passing the adapter's board
 * type and the notice's number.
 */
package com.melravan.planet.fragment.board.widget.listview;

import android.view.View;

import com.melravan.planet.activity.MainActivity;
import com.melravan.planet.api.dao.domain.BoardListInfo;

class NoticeItemClickListener implements View.OnClickListener {

    final NoticeListAdapter adapter;
    private final BoardListInfo info;

    NoticeItemClickListener(final NoticeListAdapter adapter, final BoardListInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        ((MainActivity) adapter.context).showBoardDetailFragment(adapter.boardType, info.getNo());
    }
}
