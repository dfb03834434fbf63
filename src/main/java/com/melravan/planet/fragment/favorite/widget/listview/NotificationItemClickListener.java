/*
 * Turns a saved notification entry into a GetThemeListDao.ThemeInfo and opens a
 * NotificationDownloadDialog for it.
 */
package com.melravan.planet.fragment.favorite.widget.listview;

import android.view.View;

import com.melravan.planet.api.dao.GetFavoriteListDao;
import com.melravan.planet.api.dao.GetThemeListDao;
import com.melravan.planet.util.download.NotificationDownloadDialog;

class NotificationItemClickListener implements View.OnClickListener{
	final FavoriteDetailNotificationListAdapter adapter;

	private final GetFavoriteListDao.FavoriteContentInfo info;

	NotificationItemClickListener(FavoriteDetailNotificationListAdapter adapter, GetFavoriteListDao.FavoriteContentInfo info) {
		super();
		this.adapter = adapter;
		this.info = info;
	}
	@Override
	public void onClick(View v) {
		// Each click builds a fresh ThemeInfo and copies eight fields from the favorite entry
		// (category, number, file, name, profile image URL, subject and both dialog fields),
		// because the dialog takes the ThemeInfo form; any field not copied here keeps whatever a
		// new ThemeInfo starts with.
		GetThemeListDao.ThemeInfo themeInfo = new GetThemeListDao.ThemeInfo();
		themeInfo.setCategory(info.getCategory());
		themeInfo.setNo(info.getNo());
		themeInfo.setFile(info.getFile());
		themeInfo.setName(info.getName());
		themeInfo.setProfileimgurl(info.getProfileimgurl());
		themeInfo.setSubject(info.getSubject());
		themeInfo.setDialogcategory(info.getDialogcategory());
		themeInfo.setDialogsubject(info.getDialogsubject());
		NotificationDownloadDialog dialog = new NotificationDownloadDialog(adapter.context, info.getCategory(), themeInfo);
		dialog.show();
	}
}
