package com.melravan.planet.fragment.theme;

import android.view.View;

import com.melravan.planet.R;
import com.melravan.planet.widget.dialog.search.SearchDialog;

/**
 * 테마 리스트 검색 버튼 클릭시, 이벤트 처리를 하는 리스너. 
 */
class ThemeListSearchClickListener implements View.OnClickListener {

    final ThemeListFragment fragment;

    /**
     * Click 리스너 생성자
     */
    ThemeListSearchClickListener(ThemeListFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * <pre>
     * 1. 개요 : 테마 리스트 Fragment에서 검색 아이콘을 클릭하면 SearchDialog를 표시한다.
     * 2. 처리내용 :
     * </pre>
     * @param v
     */
    @Override
    public void onClick(View v) {

        // Each click opens a new dialog. The confirm listener keeps this listener so it can reach
        // the fragment's category and activity.
        new SearchDialog(this.fragment.getActivity(), R.style.SearchDialog, new ThemeListSearchConfirmListener(this))
                .show();
    }
}
