/*
 * One page of the shop's view pager, showing a two-way list of themes for one category, list type
 * and optional tag. newInstance stores these values both in fields and in the argument bundle.
 * onCreateView reads them back from the bundle, inflates the layout, finds the list and the
 * loading image, then starts the request through initView. ThemeListCallback later fills the list
 * and hides the loading image.
 */
package com.melravan.planet.fragment.cogulshop.widget.listview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melravan.planet.R;
import com.melravan.planet.api.dao.GetThemeListDao;
import com.melravan.planet.fragment.RootFragment;

import org.lucasr.twowayview.TwoWayView;

import pl.droidsonroids.gif.GifImageView;

public class MelravanShopGeneralFragment extends RootFragment {

    private int listType;
    private String tag;

    TwoWayView listView;

    GifImageView loadingImage;

    // category
    String category;

    public MelravanShopGeneralFragment() {
    }

    /**
     * Sets the fields directly, but only the bundle from newInstance survives when the framework
     * recreates the fragment through the empty constructor.
     */
    public MelravanShopGeneralFragment(String category, int listType, String tag) {
        this.category = category;
        this.listType = listType;
        this.tag = tag;
    }

    public static MelravanShopGeneralFragment newInstance(String category, int listType, String tag) {
        MelravanShopGeneralFragment fragment = new MelravanShopGeneralFragment(category, listType, tag);
        Bundle args = new Bundle();

        args.putString("category", category);
        args.putInt("listType", listType);
        args.putString("tag", tag);

        fragment.setArguments(args);
        return fragment;
    }

    public void initView() {
        GetThemeListDao dao = new GetThemeListDao();
        dao.setCategory(category);
        dao.setListtype(listType);
        // A null tag is left unset on the request.
        if (tag != null)
            dao.setTag(tag);
        dao.execute(new ThemeListCallback(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        if (getArguments() != null) {
            category = getArguments().getString("category");
            listType = getArguments().getInt("listType");
            tag = getArguments().getString("tag");
        }

        View layout = inflater.inflate(R.layout.fragment_cogulshop_general_list, container, false);
        listView = (TwoWayView) layout.findViewById(R.id.fragment_cogulshop_general_listview);
        loadingImage = (GifImageView) layout.findViewById(R.id.plzWaitImageView);

        // Must come after the findViewById calls, because the callback writes to listView and
        // loadingImage.
        initView();

        return layout;
    }
}
