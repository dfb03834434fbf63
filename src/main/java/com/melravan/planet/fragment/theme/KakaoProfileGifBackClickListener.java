package com.melravan.planet.fragment.theme;

import android.view.View;

/**
 * 백버튼을 눌렀을때, 이벤트 처리를 담당하는 리스너.
 */
class KakaoProfileGifBackClickListener implements View.OnClickListener {

    /**
     * getFragmentManager returns null once the fragment is detached, so back only works while it
     * is attached.
     */
    final KakaoProfileGifThemeDetailFragment fragment;

    /**
     * Click 리스너 생성자
     */
    KakaoProfileGifBackClickListener(KakaoProfileGifThemeDetailFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onClick(View v) {
        // 백버튼 동작
        this.fragment.getFragmentManager().popBackStack();
    }

}
