/*
 * Sets up the shop screen: looks up a looping banner pager, its wrapper, a circle indicator and a
 * list view, then shows a loading dialog and runs GetMelravanShopInfoDao with a
 * MelravanShopInfoCallback bound to this fragment. On screens taller than 720 dp, both the banner
 * wrapper and the pager get a taller height from a dimension resource before loading starts.
 */
package com.melravan.planet.fragment.index;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.melravan.planet.R;
import com.melravan.planet.activity.widget.viewpagerindicator.CirclePageIndicator;
import com.melravan.planet.api.dao.GetMelravanShopInfoDao;
import com.melravan.planet.common.widget.dialog.LoadingDialog;
import com.melravan.planet.fragment.RootFragment;
import com.imbryk.viewPager.LoopViewPager;

import org.lucasr.twowayview.TwoWayView;

public class MelravanShopFragment extends RootFragment {

    LoopViewPager bannerPager;
    TwoWayView shopListView;

    private RelativeLayout bannerWrapper;

    CirclePageIndicator bannerIndicator;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_cogulshop, container, false);

        shopListView = (TwoWayView) rootView.findViewById(R.id.fragment_cogulshop_listview);

        bannerPager = (LoopViewPager) rootView.findViewById(R.id.fragment_cogulshop_banner);
        bannerWrapper = (RelativeLayout) rootView.findViewById(R.id.fragment_cogulshop_banner_wrapper);

        bannerIndicator = (CirclePageIndicator) rootView.findViewById(R.id.fragment_cogulshop_banner_indicator);

        GetMelravanShopInfoDao getMelravanShopInfoDao = new GetMelravanShopInfoDao();

        DisplayMetrics displayMetrics = new DisplayMetrics();
        // Metrics come from the activity's default display, so getActivity must return a non-null
        // activity when this runs.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        /* Note 5 */
        if (displayMetrics != null) {
            // Converts the pixel height to dp; for example, 2560 px at density 3.5 is about 731 dp
            // and passes the 720 check, while 1920 px at density 3.0 is 640 dp and does not.
            int screenHeightDp = Math.round(displayMetrics.heightPixels / displayMetrics.density);
            if (screenHeightDp > 720) {
                // The casts require the wrapper to sit inside a LinearLayout and the pager inside
                // a RelativeLayout; both get the same height, so the wrapper and the pager stay
                // equal.
                LinearLayout.LayoutParams param = ((LinearLayout.LayoutParams) bannerWrapper.getLayoutParams());
                param.height = (int) getResources().getDimension(R.dimen.fragment_home_banner_height_note_5);
                bannerWrapper.setLayoutParams(param);

                RelativeLayout.LayoutParams pagerParam = ((RelativeLayout.LayoutParams) bannerPager.getLayoutParams());
                pagerParam.height = (int) getResources().getDimension(R.dimen.fragment_home_banner_height_note_5);
                bannerPager.setLayoutParams(pagerParam);
            }
        }

        // The dialog is shown before the request starts, and the view is returned once the
        // callback has been handed off.
        LoadingDialog.showLoadingDialog(getActivity());
        getMelravanShopInfoDao.execute(new MelravanShopInfoCallback(this));

        return rootView;
    }
}
