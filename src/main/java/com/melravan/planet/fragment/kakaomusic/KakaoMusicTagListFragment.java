/*
 * Shows the themes for one tag in a grid under a title bar with a back button. onCreateView
 * restores the category and tag, binds the views, and calls loadTags. loadTags sets the title to
 * the tag and requests the theme list, and KakaoMusicTagCallback fills the gridView field when the
 * result arrives.
 */
package com.melravan.planet.fragment.kakaomusic;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.melravan.planet.R;
import com.melravan.planet.api.dao.GetThemeListDao;
import com.melravan.planet.fragment.RootFragment;

import org.lucasr.twowayview.TwoWayView;

public class KakaoMusicTagListFragment extends RootFragment {
    private ImageButton backButton;
    private TextView titleView;
    private String defaultCategory = "kakaomusic_category";
    private String tag;
    String category;
    TwoWayView gridView;

    /**
     * Used when the framework re-creates the fragment; category and tag then come from the
     * arguments.
     */
    public KakaoMusicTagListFragment() {

    }

    public KakaoMusicTagListFragment(String category, String tag) {
        this.category = category;
        this.tag = tag;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Arguments, when present, override the constructor values.
        if (getArguments() != null) {
            category = getArguments().getString("category");
            tag = getArguments().getString("tag");
        }
        View rootView = inflater.inflate(R.layout.fragment_kakaomusic_tag, container, false);
        backButton = (ImageButton) rootView.findViewById(R.id.fragment_kakaomusic_tag_kakaomusic_top_navi_btn_back);
        titleView = (TextView) rootView.findViewById(R.id.fragment_kakaomusic_tag_kakaomusic_top_navi_title);
        gridView = (TwoWayView) rootView.findViewById(R.id.fragment_kakaomusic_tag_kakaomusic_gridview);
        loadTags();
        return rootView;
    }

    /**
     * Runs after the views are bound, since it sets the back listener and the title text before
     * the request.
     */
    private void loadTags() {
        backButton.setOnClickListener(new KakaoMusicBackClickListener(this));

        titleView.setText(tag);

        GetThemeListDao themeListDao = new GetThemeListDao();
        themeListDao.setCategory(category);
        // List type 4 is sent together with the tag, so the server filters the themes by that tag.
        themeListDao.setListtype(4);
        themeListDao.setTag(tag);
        themeListDao.execute(new KakaoMusicTagCallback(this));
    }

    /**
     * Puts both values into the arguments as well, so they are restored if the fragment is
     * re-created.
     */
    public static KakaoMusicTagListFragment newInstance(String category, String tag) {
        KakaoMusicTagListFragment fragment = new KakaoMusicTagListFragment(category, tag);
        Bundle bundle = new Bundle();
        bundle.putString("category", category);
        bundle.putString("tag", tag);
        fragment.setArguments(bundle);
        return fragment;
    }
}
