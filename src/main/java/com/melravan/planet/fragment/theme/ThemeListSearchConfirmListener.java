package com.melravan.planet.fragment.theme;

import com.melravan.planet.activity.MainActivity;
import com.melravan.planet.widget.dialog.search.SearchDialog;

/**
 * 검색 다이얼로그에서 엔터(Ok 버튼 클릭)을 눌렀을 때, 이벤트를 처리하는 리스너 클래스. 
 */
class ThemeListSearchConfirmListener implements SearchDialog.OnSearchComfirmListner {

    final ThemeListSearchClickListener searchClickListener;

    /**
     * Constructor.
     */
    ThemeListSearchConfirmListener(ThemeListSearchClickListener searchClickListener) {
        // Kept so the fragment is looked up through searchClickListener when the search is
        // confirmed. The host activity must be MainActivity, or the cast throws
        // ClassCastException.
        this.searchClickListener = searchClickListener;
    }

    /**
     * <pre>
     * 1. 개요 : 검색 다이얼로그에서 엔터를 눌렀을 때, 검색어와 함께 테마 검색화면을 보여준다.
     * 2. 처리내용 :
     * </pre>
     * @param searchText
     */
    @Override
    public void onSearchConfirm(String searchText) {
        ((MainActivity) this.searchClickListener.fragment.getActivity()).showSearchResultFragment(
                this.searchClickListener.fragment.category, 1, searchText);
    }

}
