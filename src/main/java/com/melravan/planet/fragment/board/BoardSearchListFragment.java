/*
 * Shows search results over notices and FAQ, reusing the board list layout. The type and keyword
 * come from the arguments when they are present. initView hides the search button, wires the back
 * button, sets the result title, and sends the type as the request's list type together with the
 * keyword. SearchResultCallback receives this fragment and reaches its grid through a
 * package-private field.
 */
package com.melravan.planet.fragment.board;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.melravan.planet.R;
import com.melravan.planet.api.dao.GetNoticeAndFAQSearchDao;
import com.melravan.planet.fragment.RootFragment;

import org.lucasr.twowayview.TwoWayView;

/**
 * 공지사항과 FAQ의 검색 리스트
 */
public class BoardSearchListFragment extends RootFragment {

    /**
     * Only codes 1 to 3 exist here, and the chosen code is sent unchanged as the search list type.
     */
    public static int TYPE_NOTICE = 1;
    public static int TYPE_FAQ = 2;
    public static int TYPE_ADVICE = 3;

    private ImageButton backButton;
    private ImageButton searchButton;
    private TextView titleView;

    /**
     * Package-private so SearchResultCallback, which is given this fragment, can reach the grid.
     */
    TwoWayView listView;

    int type;
    private String keyword;

    public BoardSearchListFragment() {

    }

    public BoardSearchListFragment(int type, String keyword) {
        this.type = type;
        this.keyword = keyword;
    }

    public static BoardSearchListFragment newInstance(int type, String keyword) {
        BoardSearchListFragment fragment = new BoardSearchListFragment(type, keyword);

        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putString("keyword", keyword);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Without arguments, type and keyword keep their constructor values, or 0 and null after
        // the empty constructor.
        if (getArguments() != null) {
            type = getArguments().getInt("type", TYPE_NOTICE);
            keyword = getArguments().getString("keyword");
        }

        // This uses the board list layout, so the same top bar and grid IDs are looked up below.
        View view = inflater.inflate(R.layout.fragment_board_list, container, false);

        //상단 네비게이션
        titleView = (TextView) view.findViewById(R.id.fragment_board_top_navi_title);
        backButton = (ImageButton) view.findViewById(R.id.fragment_board_top_navi_btn_back);
        searchButton = (ImageButton) view.findViewById(R.id.fragment_board_top_navi_btn_search);

        //리스트
        listView = (TwoWayView) view.findViewById(R.id.fragment_board_gridview);
        // This runs only after every view is found, because initView sets the search button's
        // visibility, the back listener and the title.
        initView();

        return view;
    }

    public void initView() {

        searchButton.setVisibility(View.GONE);
        backButton.setOnClickListener(new BoardSearchBackListener(this));
        titleView.setText(getString(R.string.fragment_search_result_title));

        GetNoticeAndFAQSearchDao getNoticeAndFAQSearchDao = new GetNoticeAndFAQSearchDao();
        // For example, type 2 with a keyword sends list type 2 and that keyword; a null keyword is
        // passed as is.
        getNoticeAndFAQSearchDao.setListtype(type);
        getNoticeAndFAQSearchDao.setKeyword(keyword);
        getNoticeAndFAQSearchDao.execute(new SearchResultCallback(this));

    }
}
