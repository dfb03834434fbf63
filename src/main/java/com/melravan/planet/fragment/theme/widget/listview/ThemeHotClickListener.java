package com.melravan.planet.fragment.theme.widget.listview;

import android.view.View;

import com.melravan.planet.api.dao.GetThemeListDao;
import com.melravan.planet.util.common.CommonUtil;

class ThemeHotClickListener implements View.OnClickListener {

    final ThemeGeneralListAdapter adapter;
    // 데이터 정보
    private final GetThemeListDao.ThemeInfo info;

    /**
     * 생성자
     *
     * @param themeGeneralListAdapter - 어댑터
     * @param info                    - 핫 정보 모델
     */
    ThemeHotClickListener(ThemeGeneralListAdapter themeGeneralListAdapter, final GetThemeListDao.ThemeInfo info) {
        adapter = themeGeneralListAdapter;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        // 결과 리스트 0번 째에 있는 테마 핫 정보를 클릭시, 해당 링크로 이동
        CommonUtil.moveUrl(adapter.context, info.getThemeHotInfo().getLinkurl());
    }

}
