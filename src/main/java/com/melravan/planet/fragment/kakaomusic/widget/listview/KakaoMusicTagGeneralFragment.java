/*
 * Fragment that shows the theme grid for a category and tag. onCreateView restores the category,
 * list type and tag from the arguments, then finds listView and the waiting GIF. It then calls
 * initView, which sends a GetStandingCategoryListDao request handled by
 * KakaoMusicTagGeneralCallback. That callback is given this fragment, and listView and waitImage
 * are package-visible, so both must be found before initView runs.
 */
package com.melravan.planet.fragment.kakaomusic.widget.listview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melravan.planet.R;
import com.melravan.planet.api.dao.GetStandingCategoryListDao;
import com.melravan.planet.fragment.RootFragment;

import org.lucasr.twowayview.TwoWayView;

import pl.droidsonroids.gif.GifImageView;

public class KakaoMusicTagGeneralFragment extends RootFragment {


    TwoWayView listView;
    /**
     * Package-visible so the callback can reach it.
     */
    GifImageView waitImage;
    String category;
    private int listType;
    private String tag;


	public KakaoMusicTagGeneralFragment() {
	}

	public KakaoMusicTagGeneralFragment(String category, int listType, String tag) {
		this.category = category;
		this.listType = listType;
		this.tag = tag;
	}

    /**
     * All three values go into the arguments bundle, because onCreateView overwrites the fields
     * from it when the fragment is created or rebuilt.
     */
    public static KakaoMusicTagGeneralFragment newInstance(final String category, final int listType, final String tag) {
        final KakaoMusicTagGeneralFragment fragment = new KakaoMusicTagGeneralFragment(category, listType, tag	);
        final Bundle args = new Bundle();
        args.putString("category", category);
        args.putInt("listType", listType);
        args.putString("tag", tag);
        fragment.setArguments(args);
        return fragment;
    }

    public void initView() {
        GetStandingCategoryListDao dao = new GetStandingCategoryListDao();
        dao.setCategory(category);
        dao.setListtype(listType);
        // The tag is sent as the request's keyword, and only when it is not null.
        if (tag != null) dao.setKeyword(tag);
        dao.execute(new KakaoMusicTagGeneralCallback(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (getArguments() != null) {
            category = getArguments().getString("category");
            // getInt returns 0 if listType was never stored.
            listType = getArguments().getInt("listType");
            tag = getArguments().getString("tag");
        }
        View root = inflater.inflate(R.layout.fragment_kakaomusic_tag_general_list, container, false);
        // This id belongs to this fragment's own layout, not to the general list layout.
        listView = (TwoWayView) root.findViewById(R.id.fragment_kakaomusic_tag_general_kakaomusic_gridview);
        waitImage = (GifImageView) root.findViewById(R.id.plzWaitImageView);
        initView();
        return root;
    }

}
