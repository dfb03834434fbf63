/*
 * Shows the background grid for a tag, used as a keyword, within a category. It uses the same
 * argument round trip as the general fragment: newInstance writes category, listType and tag into
 * the Bundle, and onCreateView reads them back, binds gridView and the loading GIF, and calls
 * initView. initView sends GetStandingCategoryListDao with a BackgroundTagGeneralCallback that
 * receives this fragment. No loading dialog is opened here.
 */
package com.melravan.planet.fragment.background.widget.listview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melravan.planet.R;
import com.melravan.planet.api.dao.GetStandingCategoryListDao;
import com.melravan.planet.fragment.RootFragment;

import org.lucasr.twowayview.TwoWayView;

import pl.droidsonroids.gif.GifImageView;

public class BackgroundTagGeneralFragment extends RootFragment {

    String category;
    private int listType;
    private String tag;

    TwoWayView gridView;
    GifImageView loadingView;

    public BackgroundTagGeneralFragment() {
    }

    public BackgroundTagGeneralFragment(String category, int listType, String tag) {
        this.category = category;
        this.listType = listType;
        this.tag = tag;
    }

    public static BackgroundTagGeneralFragment newInstance(String category, int listType, String tag) {
        BackgroundTagGeneralFragment f = new BackgroundTagGeneralFragment(category, listType, tag);
        Bundle args = new Bundle();
        args.putString("category", category);
        args.putInt("listType", listType);
        args.putString("tag", tag);
        f.setArguments(args);

        return f;
    }

    @SuppressWarnings("unchecked")
    public void initView() {
        GetStandingCategoryListDao getStandingCategoryDao = new GetStandingCategoryListDao();
        getStandingCategoryDao.setCategory(category);
        getStandingCategoryDao.setListtype(listType);
        // The tag is optional. With null, the request is sent without a keyword.
        if (tag != null) {
            getStandingCategoryDao.setKeyword(tag);
        }

        getStandingCategoryDao.execute(new BackgroundTagGeneralCallback(this));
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

        View view = inflater.inflate(R.layout.fragment_background_tag_general_list, container, false);
        this.gridView = (TwoWayView) view.findViewById(R.id.fragment_background_tag_general_background_gridview);
        this.loadingView = (GifImageView) view.findViewById(R.id.plzWaitImageView);

        // initView starts the request only after gridView and loadingView are assigned, so the
        // callback holding this fragment sees bound views.
        this.initView();

        return view;
    }
}
