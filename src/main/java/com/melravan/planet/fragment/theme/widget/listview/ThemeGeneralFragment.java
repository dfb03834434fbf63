/*
 * Shows one category's themes in a grid. onCreateView restores category, list type and tag from
 * the arguments, inflates the layout, finds the list and loading views and starts the list
 * request. ThemeListCallback then fills the list and hides the loading view.
 */
package com.melravan.planet.fragment.theme.widget.listview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melravan.planet.R;
import com.melravan.planet.api.dao.GetThemeListDao;
import com.melravan.planet.fragment.RootFragment;

import org.lucasr.twowayview.TwoWayView;

import pl.droidsonroids.gif.GifImageView;

public class ThemeGeneralFragment extends RootFragment {

    /**
     * Package-visible so ThemeListCallback can pass it to the adapter.
     */
    String category;
    private int listType;
    private String tag;
    /**
     * The list and loading views are also package-visible. They are set in onCreateView and used
     * by ThemeListCallback when the request ends.
     */
    TwoWayView listView;
    GifImageView loadingView;

    public ThemeGeneralFragment() {
    }

    /**
     * Sets the fields directly, but when the system recreates the fragment it uses the empty
     * constructor and restores only the arguments, which is why onCreateView reads them back.
     */
    public ThemeGeneralFragment(String category, int listType, String tag) {
        this.category = category;
        this.listType = listType;
        this.tag = tag;
    }

    // 테마 인스턴스 생성
    public static ThemeGeneralFragment newInstance(String category, int listType, String tag) {
        ThemeGeneralFragment f = new ThemeGeneralFragment(category, listType, tag);

        // 어떤 카테고리 타입들이 들어오는지 확인하기 위해 번들에 카테고리를 넣어줌
        Bundle args = new Bundle();
        // These keys must match the ones read in onCreateView.
        args.putString("category", category);
        args.putInt("listType", listType);
        args.putString("tag", tag);
        f.setArguments(args);
        return f;
    }

    /**
     * 리스트 뷰를 만드는 메소드
     */
    public void initView() {
        GetThemeListDao dao = new GetThemeListDao();
        dao.setCategory(category);
        dao.setListtype(listType);
        // The tag is sent with the request only when one was given.
        if (tag != null) {
            dao.setTag(tag);
        }
        dao.execute(new ThemeListCallback(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = null;

        // Values from the arguments replace the fields. A missing tag reads back as null, so
        // initView then sends no tag.
        if (getArguments() != null) {
            category = getArguments().getString("category");
            listType = getArguments().getInt("listType");
            tag = getArguments().getString("tag");
        }

        v = inflater.inflate(R.layout.fragment_theme_general_list, container, false);

        listView = (TwoWayView) v.findViewById(R.id.fragment_theme_general_listview);
        loadingView = (GifImageView) v.findViewById(R.id.plzWaitImageView);

        // Runs after the views are found, because the callback writes to listView and loadingView.
        // Each call of onCreateView starts a new request.
        initView();
        return v;
    }
}
