package com.melravan.planet.util.download;

import android.view.View;
import android.widget.Toast;

import com.melravan.planet.R;
import com.melravan.planet.activity.MainActivity;
import com.melravan.planet.common.Const;
import com.melravan.planet.fragment.board.BoardDetailFragment;

/**
 * 상담 버튼 클릭 리스너 정의
 */
class AdviceClickListener implements View.OnClickListener {
    final NotificationDownloadDialog dialog;

    /**
     * 상담 클릭 리스너 초기화
     *
     * @param dialog 다운로드 대화상자
     */
    AdviceClickListener(NotificationDownloadDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * The context must be a MainActivity. When the category has no advice board, the dialog stays
     * open.
     */
    @Override
    public void onClick(View v) {
        String adviceNo = Const.getAdviceNoByCategory(this.dialog.category);
        if (adviceNo == null) {
            // 카테고리에 해당하는 상담 게시판이 없으면 안내 메시지 표시
            Toast.makeText(this.dialog.context, this.dialog.context.getString(R.string.message_not_found_help), Toast.LENGTH_SHORT).show();
        } else {
            // 상담 게시판 상세 화면으로 이동 후 대화상자 종료
            ((MainActivity) this.dialog.context).showBoardDetailFragment(BoardDetailFragment.TYPE_ADVICE, adviceNo);
            // Closed only after the board screen has been requested.
            this.dialog.cancel();
        }
    }
}
