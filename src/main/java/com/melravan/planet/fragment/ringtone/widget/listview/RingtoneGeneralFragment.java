/*
 * Fragment that shows one general ringtone list. It restores category, list type and tag from its
 * arguments, inflates the list layout, and at once starts the theme list request whose callback
 * fills the list view. The factory stores the values both in fields and in the arguments bundle,
 * so a fragment recreated through the empty constructor still gets them.
 */
package com.melravan.planet.fragment.ringtone.widget.listview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melravan.planet.R;
import com.melravan.planet.api.dao.GetThemeListDao;
import com.melravan.planet.common.widget.dialog.LoadingDialog;
import com.melravan.planet.fragment.RootFragment;

import org.lucasr.twowayview.TwoWayView;

public class RingtoneGeneralFragment extends RootFragment {

    private String category;
    private int listType;
    private String tag;
    /**
     * Package-visible so RingtoneGeneralCallback can set its adapter and decorations when data
     * arrives.
     */
    TwoWayView listView;

    public RingtoneGeneralFragment(String category, int listType, String tag) {
        this.category = category;
        this.listType = listType;
        this.tag = tag;
    }

    public RingtoneGeneralFragment() {
        super();
    }

    public static RingtoneGeneralFragment newInstance(String category, int listType, String tag) {
        RingtoneGeneralFragment fragment = new RingtoneGeneralFragment(category, listType, tag);
        Bundle args = new Bundle();
        args.putString("category", category);
        args.putInt("listType", listType);
        args.putString("tag", tag);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The loading dialog is shown before the request, and the callback hides it on every outcome.
     */
    public void initView() {
        GetThemeListDao getThemeListDao = new GetThemeListDao();
        getThemeListDao.setListtype(listType);
        getThemeListDao.setCategory(category);
        LoadingDialog.showLoadingDialog(getActivity());
        getThemeListDao.execute(new RingtoneGeneralCallback(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Bundle values override the constructor fields, because after the system recreates the
        // fragment only the bundle holds them.
        if (getArguments() != null) {
            category = getArguments().getString("category");
            listType = getArguments().getInt("listType");
            tag = getArguments().getString("tag");
        }

        View view = inflater.inflate(R.layout.fragment_ringtone_general_list, container, false);

        listView = (TwoWayView)view.findViewById(R.id.fragment_ringtone_listview);

        // Runs after listView is assigned, because the callback writes to it.
        initView();

        return view;
    }
}
