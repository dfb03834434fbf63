/*
 * Fragment that lists the subcategories of one category. onCreateView restores the category from
 * the arguments, inflates the layout and finds the TwoWayView. It then calls initView, which shows
 * the loading dialog and sends a GetThemeCategoryListDao request. That request's callback reads
 * listView and category directly from this fragment, so both must be set before initView runs.
 */
package com.melravan.planet.fragment.kakaomusic.widget.listview;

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

public class KakaoMusicCategoryFragment extends RootFragment {

    /**
     * Package-visible so KakaoMusicCategoryCallback can set its adapter and decoration.
     */
    TwoWayView listView;
    String category;


	public KakaoMusicCategoryFragment() {
	}

	public KakaoMusicCategoryFragment(String category) {
		this.category = category;
	}

    /**
     * The category is stored in the arguments bundle as well as the field, because onCreateView
     * overwrites the field from the bundle. The bundle is what carries the value when the fragment
     * is rebuilt through the no-argument constructor.
     */
    public static KakaoMusicCategoryFragment newInstance(final String category) {
        final KakaoMusicCategoryFragment fragment = new KakaoMusicCategoryFragment(category);
        final Bundle args = new Bundle();
        args.putString("category", category);
        fragment.setArguments(args);
        return fragment;
    }

    public void initView() {
        GetThemeCategoryListDao dao = new GetThemeCategoryListDao();
        dao.setCategory(category);
        // The request also carries the device language code from CommonUtil.
        dao.setLanguage(CommonUtil.getLanguageCode(getActivity()));
        // The dialog is shown before execute, because every callback path hides it.
        LoadingDialog.showLoadingDialog(getActivity());
        dao.execute(new KakaoMusicCategoryCallback(this));
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (getArguments() != null) {
            category = getArguments().getString("category");
        }
        View root = inflater.inflate(R.layout.fragment_kakaomusic_category_list, container, false);
        listView = (TwoWayView) root.findViewById(R.id.fragment_kakaomusic_category_listview);
        initView();

        return root;
    }

}
