/*
 * Screen that shows the detail list for one hot item of a given category. newInstance stores the
 * category and item number in the arguments bundle, and onCreateView reads them back. onCreateView
 * then inflates the layout for that category and keeps its back button, title and list. After
 * that, loadHotDetail wires the back button and starts the detail request. The request's callback
 * later fills titleView and listView, so those fields and category are package-visible.
 */
package com.melravan.planet.fragment.hot;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.melravan.planet.R;
import com.melravan.planet.api.dao.GetHotDetailInfoDao;
import com.melravan.planet.db.DatabaseManager;
import com.melravan.planet.db.domain.FavoriteDatabaseObject;
import com.melravan.planet.fragment.RootFragment;

import java.util.List;

import org.lucasr.twowayview.TwoWayView;

public class HotDetailFragment extends RootFragment {

    private ImageButton backButton;
    TextView titleView;
    TwoWayView listView;
    /**
     * Selects both the layout here and the adapter in the callback. It is compared ignoring case
     * and must be non-null by the time onCreateView runs.
     */
    String category;
    private String itemNo;

    public HotDetailFragment() {
        // Required empty public constructor
    }

    public HotDetailFragment(String category, String no) {
        this.category = category;
        this.itemNo = no;
    }

    /**
     * Must run after the views are looked up, because it attaches the listener to backButton and
     * hands this fragment to the callback that writes titleView and listView.
     */
    private void loadHotDetail() {

        backButton.setOnClickListener(new BackClickListener(this));

        List<FavoriteDatabaseObject> favotires = DatabaseManager.getInstance().getFavoriteListByCategory(category);
        String packageNos = "";

        // Each pass puts the previous string before the new number, so favorites 3 and 7 give
        // ",3,7". The leading comma is then cut off to give "3,7". With no favorites the string
        // stays empty and the cut is skipped.
        for (FavoriteDatabaseObject item : favotires) {
            packageNos = String.format("%s,%s", packageNos, item.getNo());
        }

        if(packageNos.length()>0)
            packageNos = packageNos.substring(1);

        final GetHotDetailInfoDao getHotDetailInfoDao = new GetHotDetailInfoDao();
        getHotDetailInfoDao.setNo(itemNo);
        // The request is sent with only the item number. Its result goes to HotDetailDataCallback,
        // which updates this fragment.
        getHotDetailInfoDao.execute(new HotDetailDataCallback(this));
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     * @return A new instance of fragment HotDetailFragment.
     */
    public static HotDetailFragment newInstance(String category, String no) {
        HotDetailFragment fragment = new HotDetailFragment(category, no);
        Bundle args = new Bundle();
        // The values also go into the bundle, so a fragment re-created through the empty
        // constructor, whose fields start null, can still recover them.
        args.putString("category", category);
        args.putString("no", no);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v=null;

        // When arguments are present they override the constructor values, so a fragment
        // re-created by the system still gets its category and number.
        if (getArguments() != null) {
            category = getArguments().getString("category");
            itemNo = getArguments().getString("no");
        }

        // Each branch inflates a category-specific layout and looks up that layout's own view IDs.
        // An unmatched category uses the theme layout, which mirrors the callback's adapter
        // choice.
        if(category.equalsIgnoreCase("background")|| category.equalsIgnoreCase("gifbackground")||category.equalsIgnoreCase("starbackground")){
            v = inflater.inflate(R.layout.fragment_hot_detail_background, container, false);
            backButton = (ImageButton)v.findViewById(R.id.fragment_hot_detail_background_top_navi_btn_back);
            titleView = (TextView) v.findViewById(R.id.fragment_hot_detail_background_top_navi_title);
            listView = (TwoWayView) v.findViewById(R.id.fragment_hot_detail_background_gridview);
        }else if(category.equalsIgnoreCase("ringtone")){
            v = inflater.inflate(R.layout.fragment_hot_detail_ringtone, container, false);
            backButton = (ImageButton)v.findViewById(R.id.fragment_hot_detail_ringtone_top_navi_btn_back);
            titleView = (TextView) v.findViewById(R.id.fragment_hot_detail_ringtone_top_navi_title);
            listView = (TwoWayView) v.findViewById(R.id.fragment_hot_detail_ringtone_listview);
        }else if(category.equalsIgnoreCase("sticker")){
            v = inflater.inflate(R.layout.fragment_hot_detail_sticker, container, false);
            backButton = (ImageButton)v.findViewById(R.id.fragment_hot_detail_sticker_top_navi_btn_back);
            titleView = (TextView) v.findViewById(R.id.fragment_hot_detail_sticker_top_navi_title);
            listView = (TwoWayView) v.findViewById(R.id.fragment_hot_detail_sticker_gridview);
        }else if(category.equalsIgnoreCase("package")){
            v = inflater.inflate(R.layout.fragment_hot_detail_package, container, false);
            backButton = (ImageButton)v.findViewById(R.id.fragment_hot_detail_package_top_navi_btn_back);
            titleView = (TextView) v.findViewById(R.id.fragment_hot_detail_package_top_navi_title);
            listView = (TwoWayView) v.findViewById(R.id.fragment_hot_detail_package_listview);
        }else if(category.equalsIgnoreCase("mixture")){
            v = inflater.inflate(R.layout.fragment_hot_detail_mixture, container, false);
            backButton = (ImageButton)v.findViewById(R.id.fragment_hot_detail_mixture_top_navi_btn_back);
            titleView = (TextView) v.findViewById(R.id.fragment_hot_detail_mixture_top_navi_title);
            listView = (TwoWayView) v.findViewById(R.id.fragment_hot_detail_mixture_gridview);
        }else {
            v = inflater.inflate(R.layout.fragment_hot_detail_theme, container, false);
            backButton = (ImageButton)v.findViewById(R.id.fragment_hot_detail_theme_top_navi_btn_back);
            titleView = (TextView) v.findViewById(R.id.fragment_hot_detail_theme_top_navi_title);
            listView = (TwoWayView) v.findViewById(R.id.fragment_hot_detail_theme_gridview);
        }

        loadHotDetail();
        return v;
    }


}
