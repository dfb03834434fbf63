/*
 * Shows one notice or guide entry, chosen by a board type and an entry number. initView reads both
 * from the fragment's arguments. The type then selects the title text, the request class, the
 * notice or guide subtype sent with the number, and the callback that receives this fragment. The
 * web view's settings are applied before any request starts.
 */
package com.melravan.planet.fragment.board;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.melravan.planet.R;
import com.melravan.planet.api.dao.GetGuideDetailDao;
import com.melravan.planet.api.dao.GetNoticeDetailDao;
import com.melravan.planet.fragment.RootFragment;

public class BoardDetailFragment extends RootFragment {

    /**
     * These codes use the same values, 1 to 4, as BoardListFragment's constants.
     */
    public static int TYPE_NOTICE = 1;
    public static int TYPE_FAQ = 2;
    public static int TYPE_ADVICE = 3;
    public static int TYPE_ARTIST = 4;

    private TextView titleView;
    private ImageButton backButton;

    /**
     * Package-private so the detail callbacks in this package, which receive this fragment, can
     * reach the title and content views.
     */
    TextView titleText;
    private TextView countText;
    WebView contentView;

    private int type;
    private String no;

    /**
     * The framework recreates fragments through an empty constructor, and state then comes only
     * from the arguments bundle.
     */
    public BoardDetailFragment() {

    }

    /**
     * The fields set here are overwritten in initView from the arguments, so the bundle built in
     * newInstance is what counts.
     */
    public BoardDetailFragment(int type, String no) {
        this.type = type;
        this.no = no;
    }

    public static BoardDetailFragment newInstance(int type, String no) {
        BoardDetailFragment fragment = new BoardDetailFragment(type, no);

        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putString("no", no);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_board_detail, container, false);

        //상단 네비게이션
        titleView = (TextView) view.findViewById(R.id.fragment_board_detail_top_navi_title);
        backButton = (ImageButton) view.findViewById(R.id.fragment_board_detail_top_navi_btn_back);
        titleText = (TextView) view.findViewById(R.id.fragment_board_detail_listitem_title);
        countText = (TextView) view.findViewById(R.id.fragment_board_detail_listitem_count);
        contentView = (WebView) view.findViewById(R.id.fragment_board_detail_content);

        initView();

        return view;
    }

    public void initView() {

        // A missing type falls back to TYPE_NOTICE, and a missing number yields null, which is
        // passed to the request unchanged.
        type = getArguments().getInt("type", TYPE_NOTICE);
        no = getArguments().getString("no");

        // The settings are applied before any request is sent, so content loaded later uses
        // JavaScript and a default font size of 13.
        contentView.getSettings().setJavaScriptEnabled(true);
        contentView.getSettings().setDefaultFontSize(13);

        backButton.setOnClickListener(new BoardDetailBackListener(this));

        // Type picks subtype and callback. Notice sends notice type 1, FAQ sends guide type 1,
        // advice sends guide type 2 with GuideDetailLoadCallback, and artist sends notice type 2.
        // A type outside 1 to 4 starts no request and sets no title.
        if (type == TYPE_NOTICE) {
            titleView.setText(getResources().getString(R.string.fragment_notice_title));
            GetNoticeDetailDao getNoticeDetailDao = new GetNoticeDetailDao();
            getNoticeDetailDao.setNoticetype(1);
            getNoticeDetailDao.setNo(no);
            getNoticeDetailDao.execute(new NoticeDetailCallback(this));
        } else if (type == TYPE_FAQ) {
            titleView.setText(getResources().getString(R.string.fragment_advice_listitem_faq_title));
            GetGuideDetailDao getGuideDetailDao = new GetGuideDetailDao();
            getGuideDetailDao.setGuidetype(1);
            getGuideDetailDao.setNo(no);
            getGuideDetailDao.execute(new GuideDetailCallback(this));
        } else if (type == TYPE_ADVICE) {
            titleView.setText(getResources().getString(R.string.fragment_advice_listitem_advice_title));
            GetGuideDetailDao getGuideDetailDao = new GetGuideDetailDao();
            getGuideDetailDao.setGuidetype(2);
            getGuideDetailDao.setNo(no);
            getGuideDetailDao.execute(new GuideDetailLoadCallback(this));
        } else if (type == TYPE_ARTIST) {
            titleView.setText(getResources().getString(R.string.fragment_artist_notice));
            GetNoticeDetailDao getNoticeDetailDao = new GetNoticeDetailDao();
            getNoticeDetailDao.setNoticetype(2);
            getNoticeDetailDao.setNo(no);
            getNoticeDetailDao.execute(new NoticeDetailLoadCallback(this));
        }

    }
}
