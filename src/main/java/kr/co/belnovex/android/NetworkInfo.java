/*
 * Reports whether the device has a usable Wi-Fi or mobile connection by querying
 * ConnectivityManager's active network, and formats the current time as a string for statistics.
 */
package kr.co.belnovex.android;

import android.content.Context;
import android.net.ConnectivityManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class NetworkInfo {

	/**
	 * Overwritten by each check before being returned, so they only reflect the latest call.
	 */
	private boolean isWIFIConnected = false;
	private boolean isMOBILEConnected = false;
	
	private Context context = null;
	
	
	public NetworkInfo(Context context){
		this.context = context;
	}
	
	/**
	 * 현재 날짜를 Format에 맞게 스트링으로 쓴다.
	 * 
	 * @param format
	 */
	protected String getNowDateString(String format){
		// Locale.KOREA sets the language of any month or day names in the pattern; yyyyMMddHHmmss
		// gives 14 digits, year through second.
		SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.KOREA);
		Date now = new Date();
 
		return sdf.format(now);	
	}

	/**
	 * 모바일 연결 사항 체크
	 */
	protected boolean isConnectedMobile()
	{
	    ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
	    // Connected only when the active network is of mobile type and is both available and
	    // connected; no active network counts as false.
	    if(cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().getType() == ConnectivityManager.TYPE_MOBILE){
	        if(cm.getActiveNetworkInfo().isAvailable() && cm.getActiveNetworkInfo().isConnected()){
	        	isMOBILEConnected = true;
	        }else{
	        	isMOBILEConnected = false;
	        }
	    }else{
	    	isMOBILEConnected = false;
	    }
 
	    return isMOBILEConnected;
	}

	protected boolean isConnectedNetwork(){
		// Wi-Fi is checked first; mobile is queried only when Wi-Fi is not connected.
		return isConnectedWIFI() || isConnectedMobile();
		
	}
	
	/**
	 * WIFI 연결 사항 체크
	 */
	protected boolean isConnectedWIFI()
	{
	    ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
	    if(cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().getType() == ConnectivityManager.TYPE_WIFI){
	        if(cm.getActiveNetworkInfo().isAvailable() && cm.getActiveNetworkInfo().isConnected()){
	        	isWIFIConnected = true;
	        }else{
	        	isWIFIConnected = false;
	        }
	    }else{
	    	isWIFIConnected = false;
	    }
 
	    return isWIFIConnected;

	}
}
