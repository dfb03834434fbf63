/*
 * Handles a tap on the designer's profile image by asking the hosting activity, which must be a
 * MainActivity, to show the gallery for the designer named in the detail response.
 */
package com.melravan.planet.fragment.emoticon;

import android.view.View;

import com.melravan.planet.activity.MainActivity;
import com.melravan.planet.api.dao.GetThemeDetailDao;

class EmoticonDesignerClickListener implements View.OnClickListener {

    final EmoticonDetailThemeCallback callback;
    private final GetThemeDetailDao.ResponseData responseData;

    EmoticonDesignerClickListener(EmoticonDetailThemeCallback callback, GetThemeDetailDao.ResponseData responseData) {
        this.callback = callback;
        this.responseData = responseData;
    }

    @Override
    public void onClick(View v) {
        ((MainActivity)callback.fragment.getActivity()).showAritstAgalleryFragment(responseData.getDesigner());
    }
}
