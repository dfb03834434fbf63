/*
 * Handles the result of the favorite-list request that FavoriteDetailFragment starts. On success
 * it sets the screen title and attaches a category-specific adapter, with spacing or divider
 * decorations, to the fragment's list view. Its category branches mirror those in onCreateView, so
 * each adapter lands in the layout inflated for it. Success, server-side failure and connection
 * failure all hide the loading dialog that the fragment showed before executing.
 */
package com.melravan.planet.fragment.favorite;

import com.melravan.planet.R;
import com.melravan.planet.api.dao.GetFavoriteListDao;
import com.melravan.planet.common.Const;
import com.melravan.planet.common.api.callback.CGWorkerCallback;
import com.melravan.planet.common.api.domain.CGResponse;
import com.melravan.planet.common.widget.dialog.LoadingDialog;
import com.melravan.planet.fragment.favorite.widget.listview.FavoriteDetailBackgroundListAdapter;
import com.melravan.planet.fragment.favorite.widget.listview.FavoriteDetailNotificationListAdapter;
import com.melravan.planet.fragment.favorite.widget.listview.FavoriteDetailRingtoneListAdapter;
import com.melravan.planet.fragment.favorite.widget.listview.FavoriteDetailStickerListAdapter;
import com.melravan.planet.fragment.favorite.widget.listview.FavoriteDetailThemeListAdapter;

import org.lucasr.twowayview.widget.DividerItemDecoration;
import org.lucasr.twowayview.widget.SpacingItemDecoration;

import retrofit.RetrofitError;

class FavoriteDetailResponseCallback implements CGWorkerCallback {

	final FavoriteDetailFragment detailFragment;
	
	FavoriteDetailResponseCallback(FavoriteDetailFragment detailFragment) {
		this.detailFragment = detailFragment;
	}
	
	public void handleSuccess(GetFavoriteListDao.ResponseData responseData) {
		// The title is set only on success, so a failed request leaves the layout's own title
		// text.
		detailFragment.titleView.setText(Const.getCategoryDisplayName(detailFragment.getActivity(), detailFragment.category));
		
		// Grid categories get 15-by-15 spacing and no divider.
		if (detailFragment.category.equalsIgnoreCase("background") || detailFragment.category.equalsIgnoreCase("gifbackground") || detailFragment.category.equalsIgnoreCase("starbackground")) {
			//gridview 배경, gif배경, 모션배경
			FavoriteDetailBackgroundListAdapter backgroundListAdapter = new FavoriteDetailBackgroundListAdapter(detailFragment.getActivity(), responseData.getFavoriteInfos());
			detailFragment.listView.setAdapter(backgroundListAdapter);
			// addItemDecoration appends to the view's decorations rather than replacing them.
			detailFragment.listView.addItemDecoration(new SpacingItemDecoration(15,15));
		} else if (detailFragment.category.equalsIgnoreCase("ringtone")) {
			//listview 벨소리
			FavoriteDetailRingtoneListAdapter ringtoneListAdapter = new FavoriteDetailRingtoneListAdapter(detailFragment.getActivity(), responseData.getFavoriteInfos());
			detailFragment.listView.setAdapter(ringtoneListAdapter);
			// Zero spacing plus a divider drawable separates rows with a line instead of gaps.
			detailFragment.listView.addItemDecoration(new SpacingItemDecoration(0,0));
			detailFragment.listView.addItemDecoration(new DividerItemDecoration(detailFragment.getResources().getDrawable(R.drawable.fragment_ringtone_list_divider)));
		} else if (detailFragment.category.equalsIgnoreCase("notification")) {
			//listview 알림음
			FavoriteDetailNotificationListAdapter notificationListAdapter = new FavoriteDetailNotificationListAdapter(detailFragment.getActivity(), responseData.getFavoriteInfos());
			detailFragment.listView.setAdapter(notificationListAdapter);
			detailFragment.listView.addItemDecoration(new SpacingItemDecoration(0,0));
			detailFragment.listView.addItemDecoration(new DividerItemDecoration(detailFragment.getResources().getDrawable(R.drawable.fragment_notification_list_divider)));
		} else if (detailFragment.category.equalsIgnoreCase("morningcall")) {
			// Writes the item list to standard output only.
			System.out.println(responseData.getFavoriteInfos());
			//listview 알림음
			FavoriteDetailNotificationListAdapter notificationListAdapter = new FavoriteDetailNotificationListAdapter(detailFragment.getActivity(), responseData.getFavoriteInfos());
			detailFragment.listView.setAdapter(notificationListAdapter);
			detailFragment.listView.addItemDecoration(new SpacingItemDecoration(0,0));
			detailFragment.listView.addItemDecoration(new DividerItemDecoration(detailFragment.getResources().getDrawable(R.drawable.fragment_notification_list_divider)));
		} else if (detailFragment.category.equalsIgnoreCase("sticker")) {
			FavoriteDetailStickerListAdapter stickerListAdapter = new FavoriteDetailStickerListAdapter(detailFragment.getActivity(), responseData.getFavoriteInfos());
			detailFragment.listView.setAdapter(stickerListAdapter);
			detailFragment.listView.addItemDecoration(new SpacingItemDecoration(15,15));
		} else {
			//gridview 테마, 탭
			FavoriteDetailThemeListAdapter themeListAdapter = new FavoriteDetailThemeListAdapter(detailFragment.getActivity(), responseData.getFavoriteInfos());
			detailFragment.listView.setAdapter(themeListAdapter);
			detailFragment.listView.addItemDecoration(new SpacingItemDecoration(15,15));
		}
		
		// Hidden only after the adapter is attached, so the dialog covers the list setup.
		LoadingDialog.hideLoadingDialog();
	}
	
	public void handleFailure(GetFavoriteListDao.ResponseData responseData) {
		// Failure changes nothing else, so the list stays without an adapter.
		LoadingDialog.hideLoadingDialog();
	}

	@Override
	public void onConnectionFailed(RetrofitError error) {
		LoadingDialog.hideLoadingDialog();
	}

	@Override
	public void onReturnFailed(CGResponse response) {
		// The cast assumes the callback is only used with GetFavoriteListDao; any other response
		// type would throw ClassCastException.
		handleFailure((GetFavoriteListDao.ResponseData) response);
	}

	@Override
	public void onSuccess(CGResponse response) {
		handleSuccess((GetFavoriteListDao.ResponseData) response);
	}
}
