/*
 * Shows the background theme grid for a category, a list type and an optional tag. newInstance
 * stores the three values in the arguments Bundle. onCreateView reads them back, keeps the
 * TwoWayView and the loading GIF in package fields and calls initView, which sends GetThemeListDao
 * with a BackgroundGeneralCallback. That callback reads listView, loadingView and category from
 * this fragment, so both views must be bound before initView starts the request.
 */
package com.melravan.planet.fragment.background.widget.listview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melravan.planet.R;
import com.melravan.planet.api.dao.GetThemeListDao;
import com.melravan.planet.fragment.RootFragment;

import org.lucasr.twowayview.TwoWayView;

import pl.droidsonroids.gif.GifImageView;

public class BackgroundGeneralFragment extends RootFragment {

    String category;
    private int listType;
    private String tag;

    TwoWayView listView;
    GifImageView loadingView;

    public BackgroundGeneralFragment() {
    }

    public BackgroundGeneralFragment(String category, int listType, String tag) {
        this.category = category;
        this.listType = listType;
        this.tag = tag;
    }

    public static BackgroundGeneralFragment newInstance(String category, int listType, String tag) {
        BackgroundGeneralFragment f = new BackgroundGeneralFragment(category, listType, tag);
        Bundle args = new Bundle();
        args.putString("category", category);
        args.putInt("listType", listType);
        args.putString("tag", tag);
        f.setArguments(args);

        return f;
    }

    @SuppressWarnings("unchecked")
    public void initView() {
        GetThemeListDao getThemeListDao = new GetThemeListDao();
        getThemeListDao.setCategory(category);
        getThemeListDao.setListtype(listType);
        // The tag is optional. With null, the request is sent without calling setTag.
        if (tag != null) {
            getThemeListDao.setTag(tag);
        }

        // There is no loading dialog here. The callback hides loadingView on success or failure.
        getThemeListDao.execute(new BackgroundGeneralCallback(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        if (getArguments() != null) {
            this.category = getArguments().getString("category");
            // Bundle.getInt returns 0 when the key is missing, so arguments without listType
            // request type 0.
            this.listType = getArguments().getInt("listType");
            this.tag = getArguments().getString("tag");
        }
        View view = inflater.inflate(R.layout.fragment_background_general_list, container, false);
        this.listView = (TwoWayView) view.findViewById(R.id.fragment_background_general_listview);
        this.loadingView = (GifImageView) view.findViewById(R.id.plzWaitImageView);

        // initView runs only after listView and loadingView are assigned, because the callback
        // uses both.
        this.initView();

        return view;
    }
}
