package com.melravan.planet.fragment.terms;

import android.view.View;

/**
 * 백버튼을 눌렀을때, 이벤트 처리를 담당하는 리스너.
 */
class TermsBackClickListener implements View.OnClickListener {

    /**
     * Back pops the top back stack entry. If the stack is empty, popBackStack does nothing.
     */
    final TermsFragment fragment;

    /**
     * Click 리스너 생성자
     */
    TermsBackClickListener(TermsFragment fragment) {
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
