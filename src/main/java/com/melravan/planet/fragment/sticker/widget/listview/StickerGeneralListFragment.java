/*
 * Shows one sticker theme list as a grid. Category and list type come in through newInstance, are
 * saved in the arguments bundle and are read back in onCreateView, which then finds the grid and
 * the loading image and starts the request. initView shows a loading dialog and runs
 * GetThemeListDao with a ThemeListCallback, which fills gridView and hides the loading views, so
 * both views must be assigned before initView runs.
 */
package com.melravan.planet.fragment.sticker.widget.listview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melravan.planet.R;
import com.melravan.planet.api.dao.GetThemeListDao;
import com.melravan.planet.common.widget.dialog.LoadingDialog;
import com.melravan.planet.fragment.RootFragment;

import org.lucasr.twowayview.TwoWayView;

import pl.droidsonroids.gif.GifImageView;

public class StickerGeneralListFragment extends RootFragment
{
    /**
     * Package-visible so ThemeListCallback can set the adapter and hide the loading image.
     */
    TwoWayView gridView;
    GifImageView loadingImageView;
    private String category;
    private int listType;

    public StickerGeneralListFragment()
    {
        super();
    }

    public StickerGeneralListFragment(String category, int listType)
    {
        super();
        this.category = category;
        this.listType = listType;
    }

    public static StickerGeneralListFragment newInstance(String category, int listType)
    {
        StickerGeneralListFragment stickerGeneralListFragment = new StickerGeneralListFragment(category,listType);
        // The arguments let the values survive when the system recreates the fragment through the
        // no-argument constructor.
        Bundle args = new Bundle();
        args.putString("category", category);
        args.putInt("listType", listType);
        stickerGeneralListFragment.setArguments(args);
        return stickerGeneralListFragment;
    }

    public void initView()
    {
        GetThemeListDao getThemeListDao = new GetThemeListDao();
        getThemeListDao.setListtype(this.listType);
        getThemeListDao.setCategory(this.category);
        LoadingDialog.showLoadingDialog(this.getActivity());
        getThemeListDao.execute(new ThemeListCallback(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // When arguments are present they override the fields; without them the constructor values
        // are used.
        if (getArguments() != null)
        {
            this.category = getArguments().getString("category");
            this.listType = getArguments().getInt("listType");
        }
        View view = inflater.inflate(R.layout.fragment_sticker_general_list, container, false);
        gridView = (TwoWayView) view.findViewById(R.id.fragment_sticker_gridview);
        loadingImageView = (GifImageView) view.findViewById(R.id.plzWaitImageView);
        initView();
        return view;
    }
}
