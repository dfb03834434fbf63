/*
 * Builds the customer center main screen. onCreateView inflates the layout, looks up the top bar,
 * both list views and both more buttons, and then calls initView. initView wires the back, FAQ and
 * advice buttons to their listeners, shows a loading dialog and starts the guide bundle request
 * with an AdviceLoadCallback holding this fragment.
 */
package com.melravan.planet.fragment.board;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.melravan.planet.R;
import com.melravan.planet.api.dao.GetGuideBundleDao;
import com.melravan.planet.common.widget.dialog.LoadingDialog;
import com.melravan.planet.fragment.RootFragment;

/**
 * 고객센터 메인 탭
 */
public class AdviceListFragment extends RootFragment {

    private TextView titleView;
    private ImageButton backButton;

    /**
     * Package-private, unlike the buttons, so classes in this package that are handed this
     * fragment can reach the list views.
     */
    ListView faqListView;
    private TextView faqMoreButton;

    ListView adviceListView;
    private TextView adviceMoreButton;

    public static AdviceListFragment newInstance() {
        AdviceListFragment fragment = new AdviceListFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_advice_list, container, false);

        //상단 네비게이션
        titleView = (TextView) view.findViewById(R.id.fragment_advice_top_navi_title);
        backButton = (ImageButton) view.findViewById(R.id.fragment_advice_top_navi_btn_back);

        //FAQ
        faqListView = (ListView) view.findViewById(R.id.fragment_advice_faq_listview);
        faqMoreButton = (TextView) view.findViewById(R.id.fragment_advice_listitem__faq_more);

        //건의사항
        adviceListView = (ListView) view.findViewById(R.id.fragment_advice_advice_listview);
        adviceMoreButton = (TextView) view.findViewById(R.id.fragment_advice_listitem_advice_more);

        // This must follow the lookups above, because initView sets listeners on the back and more
        // buttons.
        initView();

        return view;
    }


    public void initView() {
        backButton.setOnClickListener(new AdviceBackClickListener(this));
        faqMoreButton.setOnClickListener(new AdviceFaqClickListener(this));
        adviceMoreButton.setOnClickListener(new AdviceMoreClickListener(this));

        // The loading dialog goes up before the request starts, and AdviceLoadCallback gets this
        // fragment to work with.
        GetGuideBundleDao getGuideBundleDao = new GetGuideBundleDao();
        LoadingDialog.showLoadingDialog(getActivity());
        getGuideBundleDao.execute(new AdviceLoadCallback(this));

    }

}
