/*
 * Click handler for a banner entry. It opens the entry's banner link URL through
 * CommonUtil.moveUrl, using the adapter's context.
 */
package com.melravan.planet.fragment.ringtone.widget.listview;

import android.view.View;

import com.melravan.planet.api.dao.GetThemeListDao;
import com.melravan.planet.util.common.CommonUtil;

class ThemeBannerClickListener implements View.OnClickListener {

    /**
     * Held only for its context, which is read at click time.
     */
    final RingtoneGeneralListAdapter adapter;
    private final GetThemeListDao.ThemeInfo themeInfo;

    ThemeBannerClickListener(RingtoneGeneralListAdapter ringtoneGeneralListAdapter, GetThemeListDao.ThemeInfo themeInfo) {
        this.adapter = ringtoneGeneralListAdapter;
        this.themeInfo = themeInfo;
    }

    @Override
    public void onClick(View view) {
        CommonUtil.moveUrl(adapter.context, themeInfo.getBannerLinkUrl());
    }
}
