/*
 * Receives the result of the shortcut-icon request and, on success, fills the fragment's list with
 * the returned icon URLs.
 */
package com.melravan.planet.fragment.icon;

import com.melravan.planet.api.dao.GetShortcutIconsDao;
import com.melravan.planet.common.api.callback.CGWorkerCallback;
import com.melravan.planet.common.api.domain.CGResponse;
import com.melravan.planet.fragment.icon.widget.listview.IconDirectApplyListAdapter;

import retrofit.RetrofitError;

class ShortcutIconsCallback implements CGWorkerCallback {
    final IconDirectApplyFragment fragment;

    ShortcutIconsCallback(IconDirectApplyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConnectionFailed(RetrofitError error) {
    }

    @Override
    public void onReturnFailed(CGResponse cgResponse) {
        // The cast assumes the worker delivers a GetShortcutIconsDao.ResponseData here; any other
        // CGResponse subtype would throw ClassCastException.
        this.handleFailure((GetShortcutIconsDao.ResponseData) cgResponse);
    }

    @Override
    public void onSuccess(CGResponse cgResponse) {
        this.showIcons((GetShortcutIconsDao.ResponseData) cgResponse);
    }

    public void showIcons(GetShortcutIconsDao.ResponseData responseData) {
        // Writes straight into the fragment's fields: the icon list is kept on the fragment and
        // handed to a new adapter, which replaces any earlier adapter on the list view.
        fragment.icons = responseData.getIcons();
        fragment.adapter = new IconDirectApplyListAdapter(fragment.getActivity(), fragment.icons);
        fragment.listView.setAdapter(fragment.adapter);
    }

    public void handleFailure(GetShortcutIconsDao.ResponseData responseData) {
    }
}
