/*
 * Sends app open and close statistics. setAppStart stamps the current time and sends it with a
 * StatsDateSaveListener, and setAppStop reads the saved gcm_stats_date and sends it with the close
 * request.
 */
package kr.co.belnovex.android;

import android.content.Context;

import kr.co.belnovex.android.NetworkUtility.NetworkDataListener;

public class Statistics {
	
	private Context context;
	
	private NetworkInfo networkInfo = null;
	GCMDeviceRegistration deviceRegistration = null;
	
	protected Statistics(Context context){
		this.context = context;
		networkInfo = new NetworkInfo(context);
		deviceRegistration = new GCMDeviceRegistration(context);
	}
	
	/**
	 * APP start DateTime Send
	 * 
	 */
	protected void setAppStart(String key, String secret, String deviceToken, final NetworkDataListener listener){
		String nowDate = networkInfo.getNowDateString("yyyyMMddHHmmss");
		new NetworkUtility(context).setOpenApp(key, secret, deviceToken, "A", nowDate, new StatsDateSaveListener(this, nowDate));
	}
	
	/**
	 * APP STop DateTime Send
	 * 
	 */
	protected void setAppStop(String key, String secret, String deviceToken, final NetworkDataListener listener){
		// An empty value means no start stat was recorded; the close request needs that start
		// time, so error 900 is reported instead.
		String statsDate = deviceRegistration.getApplicationPreference("gcm_stats_date");
		if(statsDate == null || statsDate.trim().equals(""))
		{
			if(listener != null){
				listener.onError("900", "시작 통계가 설정되지 않아 종료 통계를 설정할 수 없습니다.");
			}
		}else{
			// StatsDateResetListener receives the result; the caller's listener is used only for
			// the 900 error.
			new NetworkUtility(context).setCloseApp(key, secret, deviceToken, "A", statsDate, new StatsDateResetListener(this));
		}
	}
}
