/*
 * Handles the two buttons of the ringtone apply dialog and reaches the detail fragment through the
 * click listener and its detail callback. Both actions first dismiss the dialog if it is still
 * showing and then choose a URL from the theme data. When the URL is present, they start a
 * download, report a download hit and add a download history row. When it is absent, they open the
 * store link if there is one, or else show a not-found toast. Apply fetches the cut audio with a
 * completion listener attached, while download fetches the full file without one.
 */
package com.melravan.planet.fragment.ringtone;

import android.widget.Toast;

import com.melravan.planet.R;
import com.melravan.planet.api.dao.GetThemeDetailDao;
import com.melravan.planet.api.dao.SaveDownloadHitCountDao;
import com.melravan.planet.db.DatabaseManager;
import com.melravan.planet.db.domain.DownloadHistoryDatabaseObject;
import com.melravan.planet.util.common.CommonUtil;
import com.melravan.planet.util.download.Downloader;
import com.melravan.planet.widget.dialog.DirectApplyDialog;

import java.io.File;

class RingtoneApplyDialogListener implements DirectApplyDialog.OnClickListener {
	/** 다운로드 클릭 리스너 */
	final RingtoneApplyClickListener applyClick;
	
	/** 테마 상세보기 데이터 */
	private final GetThemeDetailDao.ResponseData themeData;
	
	/**
	 * 적용 다이얼로그 리스너 초기화
	 * 
	 * @param ringtoneApplyClick
	 * @param data
	 */
	RingtoneApplyDialogListener(RingtoneApplyClickListener ringtoneApplyClick, GetThemeDetailDao.ResponseData data) {
		applyClick = ringtoneApplyClick;
		themeData = data;
	}

	/**
	 * 로직에 따른 다운로드 이동
	 */
	@Override
	public void onClickApply() {
		/* 다이얼로그 닫기 */
		if (applyClick.detailCallback.detailFragment.applyDialog != null && applyClick.detailCallback.detailFragment.applyDialog.isShowing()) {
			// Dismissing first keeps the dialog from lingering over the download or the store
			// page.
			applyClick.detailCallback.detailFragment.applyDialog.dismiss();
		}
		
		// Apply uses the cut audio URL, not the full file URL that onClickDownload uses.
		final String url = themeData.getMp3_cut();
		
		if(url != null) {
			// Only the last path segment is kept, so a URL ending in /a/b/song.mp3 gives song.mp3.
			// The same name goes to the downloader and to the completion listener, so the ringtone
			// title matches the saved file name.
			final String fileName = new File(url).getName();
			
			/* URL 다운로드를 시작, 성공시 로직 설정 */
			Downloader downloader = new Downloader(applyClick.detailCallback.detailFragment.getActivity(), applyClick.detailCallback.detailFragment.detailData.getCategory(), fileName, 9, new RingtoneDownloadCompleteListener(this, fileName));
			downloader.execute(url);
			
			/* 다운로드 카운트 호출 */
			SaveDownloadHitCountDao.callDownloadHit(themeData.getCategory(), applyClick.detailCallback.detailFragment.themeNo);
			DatabaseManager.getInstance().addData(new DownloadHistoryDatabaseObject(applyClick.detailCallback.detailFragment.themeNo, applyClick.detailCallback.detailFragment.detailData));
		}
		else {
			// With no download URL, the store link is the fallback; the toast appears only when
			// both are missing.
			if(applyClick.detailCallback.detailFragment.detailData.getPlaystorelinkurl() != null) {
				CommonUtil.moveUrl(applyClick.detailCallback.detailFragment.getActivity(), applyClick.detailCallback.detailFragment.detailData.getPlaystorelinkurl());
			}
			else {
				Toast.makeText(applyClick.detailCallback.detailFragment.getActivity(), applyClick.detailCallback.detailFragment.getActivity().getString(R.string.message_not_found_download_info), Toast.LENGTH_SHORT).show();
			}
		}
	}
	
	/**
	 * 다운로드 클릭
	 */
	@Override
	public void onClickDownload() {
	    /* 다이얼로그 닫기 */
		if (applyClick.detailCallback.detailFragment.applyDialog != null && applyClick.detailCallback.detailFragment.applyDialog.isShowing()) {
			applyClick.detailCallback.detailFragment.applyDialog.dismiss();
		}
		
		/* 다운로드 가능한 것인가? */
		final String url = themeData.getFiles();
		
		// Availability is judged by themeData.getFiles(), while the download below uses
		// detailData.getFiles(); the detail callback sets both to the same response.
		if(url != null) {
			final String fileName = new File(url).getName();
			
		    /* URL 다운로드를 시작 */
			Downloader downloader = new Downloader(applyClick.detailCallback.detailFragment.getActivity(), applyClick.detailCallback.detailFragment.detailData.getCategory(), fileName, 3);
			downloader.execute(applyClick.detailCallback.detailFragment.detailData.getFiles());
			
			/* 다운로드 카운트 호출 */
			SaveDownloadHitCountDao.callDownloadHit(themeData.getCategory(), applyClick.detailCallback.detailFragment.themeNo);
			DatabaseManager.getInstance().addData(new DownloadHistoryDatabaseObject(applyClick.detailCallback.detailFragment.themeNo, applyClick.detailCallback.detailFragment.detailData));
		}
		else {
			if(applyClick.detailCallback.detailFragment.detailData.getPlaystorelinkurl() != null) {
				CommonUtil.moveUrl(applyClick.detailCallback.detailFragment.getActivity(), applyClick.detailCallback.detailFragment.detailData.getPlaystorelinkurl());
			}
			else {
				Toast.makeText(applyClick.detailCallback.detailFragment.getActivity(), applyClick.detailCallback.detailFragment.getActivity().getString(R.string.message_not_found_download_info), Toast.LENGTH_SHORT).show();
			}
		}
	}
}
