/*
 * Fills the tag fragment's grid with theme items on success. It adds spacing and divider
 * decorations, puts the hot theme first when present and sets a NotificationGeneralListAdapter.
 * Failures only print to standard output and leave the grid without an adapter.
 */
package com.melravan.planet.fragment.notification;

import com.melravan.planet.R;
import com.melravan.planet.api.dao.GetThemeListDao;
import com.melravan.planet.common.api.callback.CGWorkerCallback;
import com.melravan.planet.common.api.domain.CGResponse;
import com.melravan.planet.fragment.notification.widget.listview.NotificationGeneralListAdapter;

import java.util.List;

import org.lucasr.twowayview.widget.DividerItemDecoration;
import org.lucasr.twowayview.widget.SpacingItemDecoration;

import retrofit.RetrofitError;

class NotificationTagCallback implements CGWorkerCallback {
	
	final NotificationTagListFragment fragment;

	NotificationTagCallback(NotificationTagListFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onSuccess(CGResponse response) {
		bindThemeList((GetThemeListDao.ResponseData) response);
	}
	
	@Override
	public void onReturnFailed(CGResponse response) {
		logResponse((GetThemeListDao.ResponseData) response);
	}

	@Override
	public void onConnectionFailed(RetrofitError error) {
		System.out.println(error);
	}

	public void bindThemeList(GetThemeListDao.ResponseData data) {
		// A response that arrives after detach is dropped, since getResources would throw and
		// getActivity would be null.
		if (!this.fragment.isAdded()) {
			return;
		}

		this.fragment.gridView.addItemDecoration(new SpacingItemDecoration(0, 0));
		this.fragment.gridView.addItemDecoration(new DividerItemDecoration(this.fragment.getResources().getDrawable(R.drawable.fragment_notification_list_divider)));

		List<GetThemeListDao.ThemeInfo> agalleryInfo = data.getAgalleryInfo();
		
		// The hot theme, if any, is shown as the first item
		if (data.getThemeHotInfo() != null) {
			// Example: three gallery items plus hot-theme info give the adapter four items, with
			// the hot theme wrapped as a ThemeInfo at index 0.
			agalleryInfo.add(0, new GetThemeListDao.ThemeInfo(true, data.getThemeHotInfo()));
		}
		
		this.fragment.gridView.setAdapter(new NotificationGeneralListAdapter(this.fragment.getActivity(), agalleryInfo));
	}
	
	public void logResponse(GetThemeListDao.ResponseData data) {
		System.out.println(data);
	}
}
