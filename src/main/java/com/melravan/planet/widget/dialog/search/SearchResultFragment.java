/*
 * Shows search results for one category. onCreateView restores the category, list type, keyword
 * and title from the arguments, inflates the layout that matches the category, and keeps its back
 * button, title view and list view. loadResults then wires the back button and starts an artist
 * search, or a theme search for any other category. The chosen callback later fills listView, sets
 * the title for non-artist categories and handles not-found by popping this fragment. The
 * callbacks read the package-visible category, title, titleView and listView fields.
 */
package com.melravan.planet.widget.dialog.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.melravan.planet.R;
import com.melravan.planet.api.dao.GetArtistSearchDao;
import com.melravan.planet.api.dao.GetThemeSearchDao;
import com.melravan.planet.common.Const;
import com.melravan.planet.db.DatabaseManager;
import com.melravan.planet.db.domain.FavoriteDatabaseObject;
import com.melravan.planet.fragment.RootFragment;

import java.util.List;

import org.lucasr.twowayview.TwoWayView;

public class SearchResultFragment extends RootFragment {

    public SearchResultFragment() {
    }

    /**
     * Sets the fields directly, but only newInstance also stores them in the arguments that
     * onCreateView reads back; a fragment the system recreates through the empty constructor keeps
     * its values only through those arguments.
     */
    public SearchResultFragment(String category, int listType, String keyword, String title) {
        this.category = category;
        this.listType = listType;
        this.keyword = keyword;
        this.title = title;
    }

    /**
     * Builds the fragment and copies the four values into its arguments under the keys category,
     * listtype, keyword and title, the same keys onCreateView reads.
     */
    public static SearchResultFragment newInstance(String category, int listType, String keyword, String title) {
        SearchResultFragment fragment = new SearchResultFragment(category, listType, keyword, title);
        Bundle args = new Bundle();

        args.putString("category", category);
        args.putInt("listtype", listType);
        args.putString("keyword", keyword);
        args.putString("title", title);

        fragment.setArguments(args);

        return fragment;
    }

    String category;
    private int listType;
    private String keyword;
    String title;

    private ImageButton backButton;
    TextView titleView;
    TwoWayView listView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Arguments overwrite the constructor values when present; a missing key gives null for
        // the strings and 0 for listtype.
        if (getArguments() != null) {
            category = getArguments().getString("category");
            listType = getArguments().getInt("listtype");
            keyword = getArguments().getString("keyword");
            title = getArguments().getString("title");
        }

        View view;

        // category must not be null here, since equalsIgnoreCase is called on it; matching ignores
        // case, so Ringtone and RINGTONE choose the same branch. Each branch must bind backButton,
        // titleView and listView, because loadResults and the callbacks use them without checks.
        if (category.equalsIgnoreCase("artist")) {
            view = inflater.inflate(R.layout.fragment_search_result_artist, container, false);

            backButton = (ImageButton) view.findViewById(R.id.fragment_search_result_artist_top_navi_btn_back);
            titleView = (TextView) view.findViewById(R.id.fragment_search_result_artist_top_navi_title);
            listView = (TwoWayView) view.findViewById(R.id.fragment_search_result_artist_listview);
        }
        else if (category.equalsIgnoreCase("background") ||
                category.equalsIgnoreCase("gifbackground") ||
                category.equalsIgnoreCase("starbackground")) {
            view = inflater.inflate(R.layout.fragment_search_result_background, container, false);

            backButton = (ImageButton) view.findViewById(R.id.fragment_search_result_background_top_navi_btn_back);
            titleView = (TextView) view.findViewById(R.id.fragment_search_result_background_top_navi_title);
            listView = (TwoWayView) view.findViewById(R.id.fragment_search_result_background_gridview);
        }
        else if (category.equalsIgnoreCase("ringtone")) {
            view = inflater.inflate(R.layout.fragment_search_result_ringtone, container, false);

            backButton = (ImageButton) view.findViewById(R.id.fragment_search_result_ringtone_top_navi_btn_back);
            titleView = (TextView) view.findViewById(R.id.fragment_search_result_ringtone_top_navi_title);
            listView = (TwoWayView) view.findViewById(R.id.fragment_search_result_ringtone_listview);
        }
        else if (category.equalsIgnoreCase("notification")) {
            view = inflater.inflate(R.layout.fragment_search_result_notification, container, false);

            backButton = (ImageButton) view.findViewById(R.id.fragment_search_result_notification_top_navi_btn_back);
            titleView = (TextView) view.findViewById(R.id.fragment_search_result_notification_top_navi_title);
            listView = (TwoWayView) view.findViewById(R.id.fragment_search_result_notification_listview);
        }
        else if (category.equalsIgnoreCase("morningcall")) {
            // morningcall shares the notification layout and its view ids.
            view = inflater.inflate(R.layout.fragment_search_result_notification, container, false);

            backButton = (ImageButton) view.findViewById(R.id.fragment_search_result_notification_top_navi_btn_back);
            titleView = (TextView) view.findViewById(R.id.fragment_search_result_notification_top_navi_title);
            listView = (TwoWayView) view.findViewById(R.id.fragment_search_result_notification_listview);
        }
        else if (category.equalsIgnoreCase("sticker")) {
            view = inflater.inflate(R.layout.fragment_search_result_sticker, container, false);

            backButton = (ImageButton) view.findViewById(R.id.fragment_search_result_sticker_top_navi_btn_back);
            titleView = (TextView) view.findViewById(R.id.fragment_search_result_sticker_top_navi_title);
            listView = (TwoWayView) view.findViewById(R.id.fragment_search_result_sticker_gridview);
        }
        else if (category.equalsIgnoreCase("package")) {
            view = inflater.inflate(R.layout.fragment_search_result_package, container, false);

            backButton = (ImageButton) view.findViewById(R.id.fragment_search_result_package_top_navi_btn_back);
            titleView = (TextView) view.findViewById(R.id.fragment_search_result_package_top_navi_title);
            listView = (TwoWayView) view.findViewById(R.id.fragment_search_result_package_listview);
        }
        else {
            // Any category not named above, including an empty string, falls back to the theme
            // layout and its grid.
            view = inflater.inflate(R.layout.fragment_search_result_theme, container, false);

            backButton = (ImageButton) view.findViewById(R.id.fragment_search_result_theme_top_navi_btn_back);
            titleView = (TextView) view.findViewById(R.id.fragment_search_result_theme_top_navi_title);
            listView = (TwoWayView) view.findViewById(R.id.fragment_search_result_theme_gridview);
        }

        // Runs after the views are bound, because loadResults attaches the back listener and the
        // callbacks write into titleView and listView.
        loadResults();

        return view;
    }

    /**
     * Starts the network search for the current category; results arrive later through a callback,
     * which updates this fragment's views.
     */
    private void loadResults() {
        backButton.setOnClickListener(new SearchResultBackClickListener(this));

        String noList = "";

        List<FavoriteDatabaseObject> favoriteList = DatabaseManager.getInstance().getFavoriteListByCategory(category);
        for (FavoriteDatabaseObject item : favoriteList) {
            noList = String.format("%s,%s", noList, item.getNo());
        }

        if (noList.length() > 0) {
            noList = noList.substring(1);
        }

        // An artist search sets the title at once and sends only the keyword; a null title falls
        // back to the category's display name. Every other category sends the category, list type
        // and keyword, and its title is set only when the theme callback receives a successful
        // response.
        if (category.equalsIgnoreCase("artist")) {
            if (title != null) {
                titleView.setText(title);
            }
            else {
                titleView.setText(Const.getCategoryDisplayName(getActivity(), "artist"));
            }

            GetArtistSearchDao dao = new GetArtistSearchDao();
            dao.setKeyword(keyword);

            dao.execute(new SearchResultArtistCallback(this));
        }
        else {
            GetThemeSearchDao dao = new GetThemeSearchDao();
            dao.setCategory(category);
            dao.setListtype(listType);
            dao.setKeyword(keyword);

            dao.execute(new SearchResultThemeCallback(this));
        }
    }
}
