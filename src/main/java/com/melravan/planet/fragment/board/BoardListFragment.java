/*
 * Lists board entries for one of four types: notices, FAQ, advice or artist notices. initView
 * reads the type from the arguments, wires the back and search buttons, and starts the list
 * request that matches the type. Each request gets a callback holding this fragment, which reaches
 * the title and grid through package-private fields.
 */
package com.melravan.planet.fragment.board;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.melravan.planet.R;
import com.melravan.planet.api.dao.GetGuideListDao;
import com.melravan.planet.api.dao.GetNoticeListDao;
import com.melravan.planet.common.widget.dialog.LoadingDialog;
import com.melravan.planet.fragment.RootFragment;

import org.lucasr.twowayview.TwoWayView;

public class BoardListFragment extends RootFragment {

    /**
     * Same 1 to 4 codes as BoardDetailFragment; the advice screen's listeners open this list with
     * TYPE_FAQ or TYPE_ADVICE.
     */
    public static int TYPE_NOTICE = 1;
    public static int TYPE_FAQ = 2;
    public static int TYPE_ADVICE = 3;
    public static int TYPE_ARTIST = 4;

    private ImageButton backButton;
    private ImageButton searchButton;

    /**
     * Package-private, unlike the buttons, so callbacks and listeners in this package that are
     * handed this fragment can reach them.
     */
    TextView titleView;
    TwoWayView listView;

    /**
     * Set from the arguments in initView before any request starts.
     */
    int type;

    /**
     * The empty constructor is used when the framework recreates the fragment, so the type has to
     * come from the arguments.
     */
    public BoardListFragment() {
    }

    public BoardListFragment(int type) {
        this.type = type;
    }

    public static BoardListFragment newInstance(int type) {
        BoardListFragment fragment = new BoardListFragment(type);

        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_board_list, container, false);

        //상단 네비게이션
        titleView = (TextView) view.findViewById(R.id.fragment_board_top_navi_title);
        backButton = (ImageButton) view.findViewById(R.id.fragment_board_top_navi_btn_back);
        searchButton = (ImageButton) view.findViewById(R.id.fragment_board_top_navi_btn_search);
        //리스트
        listView = (TwoWayView) view.findViewById(R.id.fragment_board_gridview);

        initView();

        return view;
    }

    public void initView() {
        // Without a stored type, the list falls back to TYPE_NOTICE.
        type = getArguments().getInt("type", TYPE_NOTICE);

        backButton.setOnClickListener(new BoardListBackListener(this));

        // Only the notice and artist branches set a title and show the loading dialog. FAQ and
        // advice request guide types 1 and 2 with neither.
        if (type == TYPE_NOTICE) {
            titleView.setText(getResources().getString(R.string.fragment_notice_title));
            GetNoticeListDao getNoticeListDao = new GetNoticeListDao();
            getNoticeListDao.setNoticeType(1);
            LoadingDialog.showLoadingDialog(getActivity());
            getNoticeListDao.execute(new NoticeListCallback(this));
        } else if (type == TYPE_FAQ) {
            GetGuideListDao getGuideListDao = new GetGuideListDao();
            getGuideListDao.setGuidetype(1);
            getGuideListDao.execute(new FaqListCallback(this));
        } else if (type == TYPE_ADVICE) {
            GetGuideListDao getGuideListDao = new GetGuideListDao();
            getGuideListDao.setGuidetype(2);
            getGuideListDao.execute(new GuideListCallback(this));
        } else if (type == TYPE_ARTIST) {
            // Artist notices hide the search button and send notice type 2 instead of 1.
            searchButton.setVisibility(View.GONE);
            titleView.setText(getResources().getString(R.string.fragment_artist_notice));
            GetNoticeListDao getNoticeListDao = new GetNoticeListDao();
            getNoticeListDao.setNoticeType(2);
            LoadingDialog.showLoadingDialog(getActivity());
            getNoticeListDao.execute(new NoticeListLoadCallback(this));
        }

        // The search listener is attached after the branch, whatever the type.
        searchButton.setOnClickListener(new SearchClickListener(this));

    }

}
