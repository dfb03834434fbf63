/*
 * Shows the list of sub-categories for one background category. newInstance writes the category
 * into the arguments Bundle, and onCreateView reads it back, inflates the layout, keeps the
 * TwoWayView in listView and then calls initView. initView opens a loading dialog and sends the
 * theme-category request with the device's language code. BackgroundCategoryCallback later fills
 * listView and closes the dialog, so listView must be assigned before initView runs.
 */
package com.melravan.planet.fragment.background.widget.listview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melravan.planet.R;
import com.melravan.planet.api.dao.GetThemeCategoryListDao;
import com.melravan.planet.common.widget.dialog.LoadingDialog;
import com.melravan.planet.fragment.RootFragment;
import com.melravan.planet.util.common.CommonUtil;

import org.lucasr.twowayview.TwoWayView;

public class BackgroundCategoryFragment extends RootFragment {

    String category;

    TwoWayView listView;

    public BackgroundCategoryFragment() {
    }

    public BackgroundCategoryFragment(String category) {
        this.category = category;
    }

    /**
     * The category goes both into the field and into the arguments Bundle. The Bundle copy is what
     * onCreateView reads, so the value survives when the framework recreates the fragment through
     * the no-argument constructor.
     */
    public static BackgroundCategoryFragment newInstance(String category) {
        BackgroundCategoryFragment f = new BackgroundCategoryFragment(category);
        Bundle args = new Bundle();
        args.putString("category", category);
        f.setArguments(args);

        return f;
    }

    @SuppressWarnings("unchecked")
    public void initView() {
        GetThemeCategoryListDao getThemeCategory = new GetThemeCategoryListDao();
        getThemeCategory.setCategory(category);
        getThemeCategory.setLanguage(CommonUtil.getLanguageCode(getActivity()));

        LoadingDialog.showLoadingDialog(getActivity());
        getThemeCategory.execute(new BackgroundCategoryCallback(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // When arguments exist they override the field. Without them, category keeps whatever the
        // constructor set, or null.
        if (getArguments() != null) {
            this.category = getArguments().getString("category");
        }

        View view = inflater.inflate(R.layout.fragment_background_category_list, container, false);
        this.listView = (TwoWayView) view.findViewById(R.id.fragment_background_category_listview);

        this.initView();

        return view;
    }

}
