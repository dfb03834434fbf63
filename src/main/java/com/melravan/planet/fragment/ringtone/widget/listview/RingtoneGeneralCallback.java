/*
 * Handles the theme list response for one general ringtone list. It builds the list of entries,
 * puts the optional banner and hot-theme entries at the front, and hands them to a new list
 * adapter with spacing and divider decorations. The loading dialog is hidden on every path,
 * including failures and a detached fragment.
 */
package com.melravan.planet.fragment.ringtone.widget.listview;

import com.melravan.planet.R;
import com.melravan.planet.api.dao.GetThemeListDao;
import com.melravan.planet.common.api.callback.CGWorkerCallback;
import com.melravan.planet.common.api.domain.CGResponse;
import com.melravan.planet.common.widget.dialog.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

import org.lucasr.twowayview.widget.DividerItemDecoration;
import org.lucasr.twowayview.widget.SpacingItemDecoration;

import retrofit.RetrofitError;

class RingtoneGeneralCallback implements CGWorkerCallback {

    final RingtoneGeneralFragment fragment;

    RingtoneGeneralCallback(RingtoneGeneralFragment f) {
        this.fragment = f;
    }

    @Override
    public void onSuccess(CGResponse res) {
        applyThemeList((GetThemeListDao.ResponseData) res);
    }

    @Override
    public void onReturnFailed(CGResponse res) {
        handleThemeListFailure((GetThemeListDao.ResponseData) res);
    }

    @Override
    public void onConnectionFailed(RetrofitError e) {
        LoadingDialog.hideLoadingDialog();
    }

    public void applyThemeList(GetThemeListDao.ResponseData res) {
        if (!fragment.isAdded()) {
            LoadingDialog.hideLoadingDialog();
            return;
        }
        // A null list is replaced by an empty one, so the inserts below and the adapter never see
        // null.
        List<GetThemeListDao.ThemeInfo> themeInfos = res.getAgalleryInfo();
        if (themeInfos == null) {
            themeInfos = new ArrayList<GetThemeListDao.ThemeInfo>();
        }
        // A banner entry is added only when both its image URL and link URL are present.
        if ((res.getBannerimgurl() != null && res.getBannerlinkurl() != null)) {
            themeInfos.add(0, new GetThemeListDao.ThemeInfo(true, res.getBannerimgurl(), res.getBannerlinkurl()));
        }

        // This also inserts at index 0, after the banner, so the hot entry ends up first and the
        // banner second. With three gallery items and both extras, the list holds five entries.
        if (res.getThemeHotInfo() != null) {
            themeInfos.add(0, new GetThemeListDao.ThemeInfo(true, res.getThemeHotInfo()));
        }

        fragment.listView.setAdapter(new RingtoneGeneralListAdapter(fragment.getActivity(), themeInfos));
        // addItemDecoration adds rather than replaces, so every call of this method on the same
        // list view stacks another pair of decorations.
        fragment.listView.addItemDecoration(new SpacingItemDecoration(0, 0));
        fragment.listView.addItemDecoration(new DividerItemDecoration(fragment.getResources().getDrawable(R.drawable.fragment_ringtone_list_divider)));
        LoadingDialog.hideLoadingDialog();
    }

    public void handleThemeListFailure(GetThemeListDao.ResponseData res) {
        LoadingDialog.hideLoadingDialog();
    }
}
