/*
 * Sends a tap on an artist notice row to the board list, opened through MainActivity with the
 * artist board type.
 */
package com.melravan.planet.fragment.index.widget.listview;

import android.view.View;

import com.melravan.planet.activity.MainActivity;
import com.melravan.planet.fragment.board.BoardListFragment;

class ArtistNoticeClickListener implements View.OnClickListener {

    final ArtistNoticeListAdapter adapter;

    ArtistNoticeClickListener(ArtistNoticeListAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * The listener holds no item data, so every instance opens the same board list whichever row
     * was tapped.
     */
    @Override
    public void onClick(View v) {
        ((MainActivity) adapter.context).showBoardListFragment(BoardListFragment.TYPE_ARTIST);
    }
}
