/*
 * Shows the hot list. It inflates a TwoWayView, shows the loading dialog, and starts GetHotInfoDao
 * with a HotInfoCallback bound to this fragment, which receives the result. The view is returned
 * before any data arrives, so the list starts empty.
 */
package com.melravan.planet.fragment.index;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melravan.planet.R;
import com.melravan.planet.api.dao.GetHotInfoDao;
import com.melravan.planet.common.widget.dialog.LoadingDialog;
import com.melravan.planet.fragment.RootFragment;

import org.lucasr.twowayview.TwoWayView;

public class HotFragment extends RootFragment {
    TwoWayView listView;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_hot, container, false);

        listView = (TwoWayView) view.findViewById(R.id.fragment_hot_listview);

        final GetHotInfoDao getDao = new GetHotInfoDao();

        LoadingDialog.showLoadingDialog(getActivity());
        getDao.execute(new HotInfoCallback(HotFragment.this));

        return view;
    }
}
