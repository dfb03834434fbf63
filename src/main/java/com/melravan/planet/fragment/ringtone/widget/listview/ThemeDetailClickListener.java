/*
 * Click handler for a regular entry. It asks the hosting MainActivity to show the ringtone detail
 * for the entry's number.
 */
package com.melravan.planet.fragment.ringtone.widget.listview;

import android.view.View;

import com.melravan.planet.activity.MainActivity;
import com.melravan.planet.api.dao.GetThemeListDao;

class ThemeDetailClickListener implements View.OnClickListener {

    /**
     * The adapter's context must be a MainActivity, or the cast in onClick throws
     * ClassCastException.
     */
    final RingtoneGeneralListAdapter adapter;
    private final GetThemeListDao.ThemeInfo themeInfo;

    ThemeDetailClickListener(RingtoneGeneralListAdapter ringtoneGeneralListAdapter, GetThemeListDao.ThemeInfo themeInfo) {
        this.adapter = ringtoneGeneralListAdapter;
        this.themeInfo = themeInfo;
    }

    @Override
    public void onClick(View view) {
        ((MainActivity) adapter.context).showRingtoneDetailFragment(themeInfo.getNo(), true);
    }
}
