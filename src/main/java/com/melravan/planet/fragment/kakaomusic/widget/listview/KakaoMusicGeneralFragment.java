/*
 * Fragment that shows the theme grid for one category. onCreateView restores the category, list
 * type and optional tag from the arguments, then finds listView and the waiting GIF. It then calls
 * initView, which sends a GetThemeListDao request handled by KakaoMusicGeneralCallback. That
 * callback writes into listView and waitImage, so both must be found before initView runs. The GIF
 * from the layout serves as the waiting indicator instead of a loading dialog.
 */
package com.melravan.planet.fragment.kakaomusic.widget.listview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melravan.planet.R;
import com.melravan.planet.api.dao.GetThemeListDao;
import com.melravan.planet.fragment.RootFragment;

import org.lucasr.twowayview.TwoWayView;

import pl.droidsonroids.gif.GifImageView;

public class KakaoMusicGeneralFragment extends RootFragment {


    TwoWayView listView;
    String category;
    private int listType;
    private String tag;
    /**
     * Package-visible so the callback can hide it on success and on failure.
     */
    GifImageView waitImage;


	public KakaoMusicGeneralFragment() {
	}

	public KakaoMusicGeneralFragment(String category, int listType, String tag) {
		this.category = category;
		this.listType = listType;
		this.tag = tag;
	}

    /**
     * All three values go into the arguments bundle, because onCreateView overwrites the fields
     * from it. A null tag is stored as null.
     */
    public static KakaoMusicGeneralFragment newInstance(final String category, final int listType, final String tag) {
        final KakaoMusicGeneralFragment fragment = new KakaoMusicGeneralFragment(category, listType, tag	);
        final Bundle args = new Bundle();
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
        // A null tag is left unset on the request instead of being sent.
        if (tag != null) dao.setTag(tag);
        dao.execute(new KakaoMusicGeneralCallback(this));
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
        View root = inflater.inflate(R.layout.fragment_kakaomusic_general_list, container, false);
        listView = (TwoWayView) root.findViewById(R.id.fragment_kakaomusic_general_listview);
        waitImage = (GifImageView) root.findViewById(R.id.plzWaitImageView);
        initView();
        return root;
    }

}
