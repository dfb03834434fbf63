/*
 * Click handler for a notification list row. It copies the row's ThemeInfos fields into a new
 * GetThemeListDao.ThemeInfo. It then opens a NotificationDownloadDialog built from the adapter's
 * context, the category and that copy.
 */
package com.melravan.planet.fragment.artistgallery.widget.listview;

import android.view.View;

import com.melravan.planet.api.dao.GetArtistGalleryDetailDao;
import com.melravan.planet.api.dao.GetThemeListDao;
import com.melravan.planet.util.download.NotificationDownloadDialog;

class NotificationDownloadClickListener implements View.OnClickListener {

    final ArtistGalleryNotificationListAdapter adapter;

    private final GetArtistGalleryDetailDao.ThemeInfos info;

    NotificationDownloadClickListener(ArtistGalleryNotificationListAdapter adapter, GetArtistGalleryDetailDao.ThemeInfos info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public void onClick(View view) {

        // The dialog takes the theme-list ThemeInfo type, so eight fields are copied across one by
        // one. Any field not set here keeps whatever the new object starts with.
        GetThemeListDao.ThemeInfo themeInfo = new GetThemeListDao.ThemeInfo();
        themeInfo.setCategory(info.getCategory());
        themeInfo.setNo(info.getNo());
        themeInfo.setFile(info.getFile());
        themeInfo.setName(info.getName());
        themeInfo.setProfileimgurl(info.getProfileimgurl());
        themeInfo.setSubject(info.getSubject());
        themeInfo.setDialogcategory(info.getDialogcategory());
        themeInfo.setDialogsubject(info.getDialogsubject());

        NotificationDownloadDialog notificationDownloadDialog = new NotificationDownloadDialog(adapter.context, info.getCategory(), themeInfo);
        notificationDownloadDialog.show();
    }

}
