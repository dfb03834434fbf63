/*
 * Receives the theme-list response for a StickerGeneralListFragment and updates its views.
 * onSuccess and onReturnFailed cast the CGResponse to GetThemeListDao.ResponseData and pass it on
 * to onDataLoaded or onDataFailed. Every path hides the loading image and dismisses the dialog
 * that initView showed.
 */
package com.melravan.planet.fragment.sticker.widget.listview;

import android.view.View;

import com.melravan.planet.api.dao.GetThemeListDao;
import com.melravan.planet.common.api.callback.CGWorkerCallback;
import com.melravan.planet.common.api.domain.CGResponse;
import com.melravan.planet.common.widget.dialog.LoadingDialog;

import java.util.List;

import org.lucasr.twowayview.widget.SpacingItemDecoration;

import retrofit.RetrofitError;

class ThemeListCallback implements CGWorkerCallback
{
    final StickerGeneralListFragment fragment;

    ThemeListCallback(StickerGeneralListFragment fragment)
    {
        this.fragment = fragment;
    }

    public void onDataLoaded(GetThemeListDao.ResponseData data)
    {
        List<GetThemeListDao.ThemeInfo> themeInfos = data.getAgalleryInfo();
        if (data.getThemeHotInfo() != null)
        {
            // The hot theme goes in at index 0, so the gallery list must be non-null and must
            // allow insertion.
            themeInfos.add(0, new GetThemeListDao.ThemeInfo(true, data.getThemeHotInfo()));
        }
        // The activity becomes the adapter's context, which ThemeClickListener later casts to
        // MainActivity.
        StickerGeneralListAdapter adapter = new StickerGeneralListAdapter(fragment.getActivity(), themeInfos);

        fragment.gridView.setAdapter(adapter);
        // Adds 15 units of spacing between grid items in both directions.
        fragment.gridView.addItemDecoration(new SpacingItemDecoration(15, 15));
        fragment.loadingImageView.setVisibility(View.GONE);
        LoadingDialog.hideLoadingDialog();
    }

    public void onDataFailed(GetThemeListDao.ResponseData data)
    {
        // Failure dismisses the dialog and hides the loading image. The grid stays empty.
        fragment.loadingImageView.setVisibility(View.GONE);
        LoadingDialog.hideLoadingDialog();
    }

    @Override
    public void onConnectionFailed(RetrofitError error)
    {
        // A network failure ends the same way as a data failure, leaving the grid without an
        // adapter.
        fragment.loadingImageView.setVisibility(View.GONE);
        LoadingDialog.hideLoadingDialog();
    }

    @Override
    public void onReturnFailed(CGResponse response)
    {
        onDataFailed((GetThemeListDao.ResponseData) response);
    }

    @Override
    public void onSuccess(CGResponse response)
    {
        onDataLoaded((GetThemeListDao.ResponseData) response);
    }
}
