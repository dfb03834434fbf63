/*
 * Shows a download dialog for one notification search result on click. The dialog takes a
 * theme-list record, so the search result's fields are first copied one by one into a new
 * ThemeInfo. The category is also passed to the dialog as its own argument.
 */
package com.melravan.planet.widget.dialog.search.widget.listview;

import android.view.View;

import com.melravan.planet.api.dao.GetThemeListDao;
import com.melravan.planet.api.dao.GetThemeSearchDao;
import com.melravan.planet.util.download.NotificationDownloadDialog;

class NotificationDownloadClickListener implements View.OnClickListener {

    final SearchResultNotificationListAdapter adapter;
    private final GetThemeSearchDao.SearchResultInfo info;

    NotificationDownloadClickListener(SearchResultNotificationListAdapter adapter, GetThemeSearchDao.SearchResultInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        // Only the nine fields set below are copied. Every other ThemeInfo field keeps what the
        // no-argument constructor gives it, so any new field the dialog reads has to be copied
        // here too.
        final GetThemeListDao.ThemeInfo themeInfo = new GetThemeListDao.ThemeInfo();

        themeInfo.setCategory(info.getCategory());
        themeInfo.setNo(info.getNo());
        themeInfo.setSubject(info.getSubject());
        themeInfo.setName(info.getName());
        themeInfo.setDialogsubject(info.getDialogsubject());
        themeInfo.setDialogcategory(info.getDialogcategory());
        themeInfo.setProfileimgurl(info.getProfileimgurl());
        themeInfo.setListimgurl(info.getListimgurl());
        themeInfo.setFile(info.getFile());

        NotificationDownloadDialog dialog = new NotificationDownloadDialog(adapter.context, info.getCategory(), themeInfo);
        dialog.show();
    }
}
