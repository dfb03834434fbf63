/*
 * Receives the theme search response for a SearchResultFragment and fills its list in the way the
 * category needs. On success it sets the title, picks an adapter and item decorations by category,
 * and hides the loading dialog. A failed return shows a not-found toast, pops the fragment and
 * hides the loading dialog. A connection failure only hides the loading dialog. The category
 * branches mirror the layout choice in SearchResultFragment.onCreateView, so listView is the view
 * the matching layout provides.
 */
package com.melravan.planet.widget.dialog.search;

import android.widget.Toast;

import com.melravan.planet.R;
import com.melravan.planet.api.dao.GetThemeSearchDao;
import com.melravan.planet.common.Const;
import com.melravan.planet.common.api.callback.CGWorkerCallback;
import com.melravan.planet.common.api.domain.CGResponse;
import com.melravan.planet.common.widget.dialog.LoadingDialog;
import com.melravan.planet.widget.dialog.search.widget.listview.SearchResultBackgroundListAdapter;
import com.melravan.planet.widget.dialog.search.widget.listview.SearchResultNotificationListAdapter;
import com.melravan.planet.widget.dialog.search.widget.listview.SearchResultPackageListAdapter;
import com.melravan.planet.widget.dialog.search.widget.listview.SearchResultRingtoneListAdapter;
import com.melravan.planet.widget.dialog.search.widget.listview.SearchResultStickerListAdapter;
import com.melravan.planet.widget.dialog.search.widget.listview.SearchResultThemeListAdapter;

import org.lucasr.twowayview.widget.DividerItemDecoration;
import org.lucasr.twowayview.widget.SpacingItemDecoration;

import retrofit.RetrofitError;

class SearchResultThemeCallback  implements CGWorkerCallback {
    final SearchResultFragment fragment;

    SearchResultThemeCallback(SearchResultFragment fragment) {
        this.fragment = fragment;
    }

    public void showThemeResults(GetThemeSearchDao.ResponseData responseData) {
        // A null title falls back to the category's display name from Const.
        if (fragment.title != null) {
            fragment.titleView.setText(fragment.title);
        }
        else {
            fragment.titleView.setText(Const.getCategoryDisplayName(fragment.getActivity(), fragment.category));
        }

        // Case-insensitive checks in the same order as onCreateView; any unmatched category gets
        // the theme adapter, which matches the theme layout chosen there.
        if (fragment.category.equalsIgnoreCase("background") ||
                fragment.category.equalsIgnoreCase("gifbackground") ||
                fragment.category.equalsIgnoreCase("starbackground")) {
            fragment.listView.setAdapter(new SearchResultBackgroundListAdapter(fragment.getActivity(), fragment.category, responseData.getSearchDetailInfo()));
            // Grid categories, which are the background family, sticker and the theme fallback,
            // get spacing of 15 in both directions between cells.
            fragment.listView.addItemDecoration(new SpacingItemDecoration(15, 15));
        }
        else if (fragment.category.equalsIgnoreCase("ringtone")) {
            fragment.listView.setAdapter(new SearchResultRingtoneListAdapter(fragment.getActivity(), responseData.getSearchDetailInfo()));
            // List categories use no spacing and draw a divider drawable between rows instead;
            // ringtone has its own divider, while notification and morningcall share one.
            fragment.listView.addItemDecoration(new SpacingItemDecoration(0, 0));
            fragment.listView.addItemDecoration(new DividerItemDecoration(fragment.getResources().getDrawable(R.drawable.fragment_ringtone_list_divider)));
        }
        else if (fragment.category.equalsIgnoreCase("notification")) {
            fragment.listView.setAdapter(new SearchResultNotificationListAdapter(fragment.getActivity(), responseData.getSearchDetailInfo()));
            fragment.listView.addItemDecoration(new SpacingItemDecoration(0, 0));
            fragment.listView.addItemDecoration(new DividerItemDecoration(fragment.getResources().getDrawable(R.drawable.fragment_notification_list_divider)));
        }
        else if (fragment.category.equalsIgnoreCase("morningcall")) {
            fragment.listView.setAdapter(new SearchResultNotificationListAdapter(fragment.getActivity(), responseData.getSearchDetailInfo()));
            fragment.listView.addItemDecoration(new SpacingItemDecoration(0, 0));
            fragment.listView.addItemDecoration(new DividerItemDecoration(fragment.getResources().getDrawable(R.drawable.fragment_notification_list_divider)));
        }
        else if (fragment.category.equalsIgnoreCase("sticker")) {
            fragment.listView.setAdapter(new SearchResultStickerListAdapter(fragment.getActivity(), responseData.getSearchDetailInfo()));
            fragment.listView.addItemDecoration(new SpacingItemDecoration(15, 15));
        }
        else if (fragment.category.equalsIgnoreCase("package")) {
            // Packages use a plain list with no spacing and no divider.
            fragment.listView.setAdapter(new SearchResultPackageListAdapter(fragment.getActivity(), responseData.getSearchDetailInfo()));
            fragment.listView.addItemDecoration(new SpacingItemDecoration(0, 0));
        }
        else {
            fragment.listView.setAdapter(new SearchResultThemeListAdapter(fragment.getActivity(), responseData.getSearchDetailInfo()));
            fragment.listView.addItemDecoration(new SpacingItemDecoration(15, 15));
        }

        // Hidden only after the adapter and decorations are in place, as every other path of this
        // class also ends.
        LoadingDialog.hideLoadingDialog();
    }

    public void showThemeNotFound(GetThemeSearchDao.ResponseData responseData) {
        Toast.makeText(fragment.getActivity(), fragment.getActivity().getString(R.string.message_not_found_search_info), Toast.LENGTH_LONG).show();

        // Popping the back stack leaves the empty result screen and returns to the one before it.
        fragment.getFragmentManager().popBackStack();

        LoadingDialog.hideLoadingDialog();
    }

    @Override
    public void onConnectionFailed(RetrofitError error) {
        // The fragment stays on screen; for these categories neither its title nor its list
        // adapter has been set.
        LoadingDialog.hideLoadingDialog();
    }

    @Override
    public void onReturnFailed(CGResponse cgResponse) {
        // The failure response is cast to the theme response type, so the DAO must deliver that
        // type even on failure.
        showThemeNotFound((GetThemeSearchDao.ResponseData) cgResponse);
    }

    @Override
    public void onSuccess(CGResponse cgResponse) {
        showThemeResults((GetThemeSearchDao.ResponseData) cgResponse);
    }
}
