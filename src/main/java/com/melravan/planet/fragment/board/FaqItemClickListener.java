/*
 * Opens the detail screen for a tapped FAQ row. It looks the row up in the same bundle whose FAQ
 * list built that row's adapter.
 */
package com.melravan.planet.fragment.board;

import android.view.View;
import android.widget.AdapterView;

import com.melravan.planet.activity.MainActivity;
import com.melravan.planet.api.dao.GetGuideBundleDao;
import com.melravan.planet.api.dao.domain.BoardListInfo;

class FaqItemClickListener implements AdapterView.OnItemClickListener {
    private final GetGuideBundleDao.ResponseData bundle;
    final AdviceLoadCallback parent;

    FaqItemClickListener(AdviceLoadCallback callback, GetGuideBundleDao.ResponseData bundle) {
        this.parent = callback;
        this.bundle = bundle;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes the list the adapter was built from, so position 2 picks the third FAQ
        // entry. Its number goes to MainActivity with TYPE_FAQ, so the host activity must be a
        // MainActivity.
        BoardListInfo info = bundle.getFaqList().get(position);
        ((MainActivity) this.parent.fragment.getActivity()).showBoardDetailFragment(BoardDetailFragment.TYPE_FAQ, info.getNo());
    }
}
