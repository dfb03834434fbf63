/*
 * Returns to the previous screen by popping the top back-stack entry of the fragment's manager
 * when the view is clicked; popBackStack runs asynchronously.
 */
package com.melravan.planet.fragment.agallery;

import android.view.View;

/**
 * 어플리케이션-작가갤러리
 *
 * 되돌기버튼클릭에 해당한 리스너
 */
class BackClickListener implements View.OnClickListener {
    final AgalleryFragment fragment;

	BackClickListener(AgalleryFragment fragment) {
		this.fragment = fragment;
	}

    @Override
    public void onClick(View v) {
        //백스텍의 지금전자페지로 넘어간다.
        fragment.getFragmentManager().popBackStack();
    }
}
