/*
 * Shows a download dialog for one theme row. On click it builds a NotificationDownloadDialog from
 * the adapter's context, the theme's own category and the full theme info, and shows it; each
 * click creates a new dialog.
 */
package com.melravan.planet.fragment.notification.widget.listview;

import android.view.View;

import com.melravan.planet.api.dao.GetThemeListDao;
import com.melravan.planet.util.download.NotificationDownloadDialog;

class NotificationGeneralClickListener implements View.OnClickListener {

    final NotificationGeneralListAdapter adapter;
    private final GetThemeListDao.ThemeInfo info;
    
    NotificationGeneralClickListener(NotificationGeneralListAdapter adapter,
            GetThemeListDao.ThemeInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        NotificationDownloadDialog dialog = new NotificationDownloadDialog(adapter.context, 
                info.getCategory(), info);
        dialog.show();
    }
}
