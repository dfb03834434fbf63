/*
 * Registers a newly downloaded audio file in the media store as a ringtone and makes it the
 * device's default ringtone. The apply dialog listener creates it with the file name that becomes
 * the title, and it reaches the activity through that listener, the click listener, the callback
 * and the fragment.
 */
package com.melravan.planet.fragment.ringtone;

import android.content.ContentValues;
import android.media.RingtoneManager;
import android.net.Uri;
import android.provider.MediaStore;

import com.melravan.planet.util.download.Downloader;

import java.io.File;

class RingtoneDownloadCompleteListener implements Downloader.OnDownloadComplete {
	/** 리스너 */
	final RingtoneApplyDialogListener applyDialogListener;

	/** 폴더 파일 명 */
	private final String fileName;
	
	/**
	 * 링톤 설정 이벤트
	 * 
	 * @param ringtoneApplyDialogListener 객체
	 * @param fileName 설정할 파일 명(하기 수신)
	 */
	RingtoneDownloadCompleteListener(RingtoneApplyDialogListener ringtoneApplyDialogListener, String fileName) {
		applyDialogListener = ringtoneApplyDialogListener;
		this.fileName = fileName; 
	}
	
	@Override
	public void onDownloadComplete(final String url) {
		/* 파일로 생성한다. */
		final File file = new File(url);
		
		/* 링톤으로 등록할 미디어 정보 */
		final ContentValues value = new ContentValues();
		
		// The flags mark the entry as a ringtone only, so it is not listed as a notification,
		// alarm or music.
		value.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
		value.put(MediaStore.MediaColumns.MIME_TYPE, "audio/*");
		value.put(MediaStore.MediaColumns.TITLE, fileName);
		value.put(MediaStore.Audio.AudioColumns.IS_RINGTONE, true);
		value.put(MediaStore.Audio.AudioColumns.IS_NOTIFICATION, false);
		value.put(MediaStore.Audio.AudioColumns.IS_ALARM, false);
		value.put(MediaStore.Audio.AudioColumns.IS_MUSIC, false);
		
		/* 기존의 값을 삭제하고, 상태를 변경시켜 재등록 */
		final Uri uri = MediaStore.Audio.Media.getContentUriForPath(file.getAbsolutePath());
		// Deleting any row with the same path first keeps a repeated apply from leaving two media
		// entries for one file.
		applyDialogListener.applyClick.detailCallback.detailFragment.getActivity().getApplicationContext().getContentResolver().delete(uri, MediaStore.MediaColumns.DATA + "=?", new String[] { file.getAbsolutePath() });
		
		final Uri newUri = applyDialogListener.applyClick.detailCallback.detailFragment.getActivity().getApplicationContext().getContentResolver().insert(uri, value);
		
		/* 링톤 설정 */
		try {
			// Any failure here, such as a null newUri or lacking permission to change system
			// settings, is caught and printed, and nothing else reports it.
			RingtoneManager.setActualDefaultRingtoneUri(applyDialogListener.applyClick.detailCallback.detailFragment.getActivity(), RingtoneManager.TYPE_RINGTONE, newUri);
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}
}
