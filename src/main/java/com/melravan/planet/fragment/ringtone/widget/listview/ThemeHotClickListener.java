/*
 * Click handler for a hot-theme entry. It opens the link URL of the entry's hot info, using the
 * adapter's context.
 */
package com.melravan.planet.fragment.ringtone.widget.listview;

import android.view.View;

import com.melravan.planet.api.dao.GetThemeListDao;
import com.melravan.planet.util.common.CommonUtil;

class ThemeHotClickListener implements View.OnClickListener {

    final RingtoneGeneralListAdapter adapter;
    private final GetThemeListDao.ThemeInfo themeInfo;

    ThemeHotClickListener(RingtoneGeneralListAdapter ringtoneGeneralListAdapter, GetThemeListDao.ThemeInfo themeInfo) {
        this.adapter = ringtoneGeneralListAdapter;
        this.themeInfo = themeInfo;
    }

    @Override
    public void onClick(View view) {
        // Needs hot info to be present, and the adapter attaches this listener only when
        // getThemeHotInfo is non-null.
        CommonUtil.moveUrl(adapter.context, themeInfo.getThemeHotInfo().getLinkurl());
    }
}
