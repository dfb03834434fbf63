package com.melravan.planet.fragment.ringtone;

import android.view.View;

import com.melravan.planet.db.DatabaseManager;
import com.melravan.planet.db.domain.FavoriteDatabaseObject;

/**
 * Toggles the favorite in the database based on the fragment's flag, then calls checkFavorite so
 * the flag and the drawable follow the stored state.
 */
class RingtoneFavoriteClickListener implements View.OnClickListener {
	/** 상세보기 콜백 */
	final RingtoneDetailCallback detailCallback;
	
	/**
	 * 즐겨찾기 클릭 이벤트 초기화
	 * 
	 * @param ringtoneDetailCallback 객체
	 */
	RingtoneFavoriteClickListener(RingtoneDetailCallback ringtoneDetailCallback) {
		detailCallback = ringtoneDetailCallback;
	}

	/**
	 * 데이터 베이스 처리
	 */
	@Override
	public void onClick(View v) {
		/* 데이터베이스 처리 */
		if(detailCallback.detailFragment.favorited) {
			DatabaseManager.getInstance().deleteFavoriteByNo(detailCallback.detailFragment.themeNo);
		}
		else {
			DatabaseManager.getInstance().addData(new FavoriteDatabaseObject(detailCallback.detailFragment.themeNo, detailCallback.detailFragment.detailData));
		}
		
		/*  즐겨 찾기 다시 검색 */
		detailCallback.detailFragment.checkFavorite();
	}
}
