package com.melravan.planet.fragment.theme;

import android.view.View;

import com.melravan.planet.activity.MainActivity;

/**
 * 메뉴 버튼을 눌렀을때, 이벤트 처리를 담당하는 리스너.
 * 
 */
class ThemeListMenuClickListener implements View.OnClickListener {

    /**
     * onClick casts the host activity to MainActivity. Any other host throws ClassCastException,
     * and a detached fragment has no activity.
     */
    final ThemeListFragment fragment;

    /**
     * Click 리스너 생성자
     */
    ThemeListMenuClickListener(ThemeListFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onClick(View v) {
        // 메뉴버튼 클릭시 SlidingMenu 보여진다.
        ((MainActivity) this.fragment.getActivity()).getSlidingMenu().toggle();
    }

}
