/*
 * Toggles the current theme in the local favorites table. The dialog's favorite flag chooses
 * between deleting the row by theme number and inserting a new row with number and category, and
 * the dialog then redraws its button.
 */
package com.melravan.planet.util.download;

import android.view.View;

import com.melravan.planet.db.DatabaseManager;
import com.melravan.planet.db.domain.FavoriteDatabaseObject;

/**
 * 팝업 선호도 설정 리스너 정의
 */
class FavoriteToggleListener implements View.OnClickListener {
    final NotificationDownloadDialog dialog;

    /**
     * 팝업 선호도 설정 리스너 초기화
     *
     * @param dialog 다운로드 대화상자
     */
    FavoriteToggleListener(NotificationDownloadDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The flag is read from the dialog, not the database, so it must match the stored state
        // before the click.
        if (this.dialog.favorite) {
            // 삭제 처리
            DatabaseManager.getInstance().deleteFavoriteByNo(this.dialog.themeInfo.getNo());
        } else {
            // 추가 처리
            FavoriteDatabaseObject favoriteDatabaseObject = new FavoriteDatabaseObject();
            favoriteDatabaseObject.setNo(this.dialog.themeInfo.getNo());
            favoriteDatabaseObject.setCategory(this.dialog.themeInfo.getCategory());
            DatabaseManager.getInstance().addData(favoriteDatabaseObject);
        }
        this.dialog.updateFavoriteButton();
    }
}
