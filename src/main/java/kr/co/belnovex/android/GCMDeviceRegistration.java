/*
 * Validates push credentials, stores them and decides which server call to make: register the
 * device, change its token or toggle push. initPush and setPush check appKey, appSecret, projectId
 * and token in that order and report 904, 903, 902 or 901 for the first one that is blank. They
 * then save all four through GCMConstants and set the vibration flag to yes. initPush compares the
 * saved TOKEN and APPKEY to choose between a 504 reply, changeDeviceToken and registerDevice.
 * setPush compares the saved ENABLE to choose between a 201 reply and updatePushState. Server
 * replies go to listener objects built from this instance and the caller's listener.
 */
package kr.co.belnovex.android;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * FP서버상에 기기에 대한 디바이스 정보를 생성, 수정하기위해 사용합니다.
 *
 */
public class GCMDeviceRegistration {

	Context context;

	/**
	 * Default shared preferences. Every write here uses commit, which finishes before the call
	 * returns.
	 */
	private SharedPreferences prefs;

	protected GCMDeviceRegistration(Context appContext){
		context = appContext;
		prefs = PreferenceManager.getDefaultSharedPreferences(appContext);
	}

	/**
	 * Reads the credentials back from storage, so they must be saved first, as initPush and
	 * updatePushState's callers do.
	 */
	private void registerDevice(final NetworkUtility.NetworkDataListener listener){
		GCMConstants.showLog("projectId ::: " + GCMConstants.getProjectID(context));
		GCMConstants.showLog("token ::: " + GCMConstants.getProjectToken(context));
		GCMConstants.showLog("appId ::: " + GCMConstants.getPushAppId(context));
		GCMConstants.showLog("appSecret ::: " + GCMConstants.getPushAppSecretKey(context));
		NetworkUtility networkUtility = new NetworkUtility(context);
		networkUtility.setDevice(GCMConstants.getPushAppId(context),GCMConstants.getPushAppSecretKey(context),GCMConstants.getProjectToken(context), new DeviceSaveListener(this, listener));
	}

	/**
	 * If key_reg is unset, newState true registers the device. newState false does nothing and
	 * never calls the listener.
	 */
	private void updatePushState(boolean newState, final NetworkUtility.NetworkDataListener listener){
		GCMConstants.showLog("projectId ::: " + GCMConstants.getProjectID(context));
		GCMConstants.showLog("token ::: " + GCMConstants.getProjectToken(context));
		GCMConstants.showLog("appId ::: " + GCMConstants.getPushAppId(context));
		GCMConstants.showLog("appSecret ::: " + GCMConstants.getPushAppSecretKey(context));
		// Missing key_reg counts as not registered.
		boolean reg = getApplicationPreference("key_reg", false);
		if(!reg){
			if(newState){
				registerDevice(listener);
			}
		} else {
			NetworkUtility networkUtility = new NetworkUtility(context);
			networkUtility.setBePushApp(
					GCMConstants.getPushAppId(context),
					GCMConstants.getPushAppSecretKey(context),
					GCMConstants.getProjectToken(context), newState, new EnableListener(this, listener, newState));
		}
	}

	/**
	 * Only reached from initPush when IDX exists, so the IDX sent is whatever that stored string
	 * holds.
	 */
	private void changeDeviceToken(final NetworkUtility.NetworkDataListener listener){
		GCMConstants.showLog("token ::: " + GCMConstants.getProjectToken(context));
		GCMConstants.showLog("appId ::: " + GCMConstants.getPushAppId(context));
		GCMConstants.showLog("appSecret ::: " + GCMConstants.getPushAppSecretKey(context));
		GCMConstants.showLog("idx ::: " + getApplicationPreference("IDX"));
		NetworkUtility networkUtility = new NetworkUtility(context);
		networkUtility.chgDeviceToken(GCMConstants.getPushAppId(context),GCMConstants.getPushAppSecretKey(context),GCMConstants.getProjectToken(context),getApplicationPreference("IDX"),new DeviceTokenListener(this, listener));
	}

	protected final int getApplicationPreference(String key,int defaultValue)
	{
		return prefs.getInt(key, defaultValue);
	}

	protected final long getApplicationPreference(String key,long defaultValue)
	{
		return prefs.getLong(key, defaultValue);
	}

	protected final String getApplicationPreference(String key)
	{
		// A missing key returns "", not null.
		return prefs.getString(key, "");
	}

	protected final boolean getApplicationPreference(String key,boolean defaultValue)
	{
		return prefs.getBoolean(key, defaultValue);
	}

	/**
	 * Each failed check reports once and stops. A blank token falls to the end of the method, and
	 * listener may be null.
	 */
	protected void initPush(String appKey, String appSecret, String projectId, String token, NetworkUtility.NetworkDataListener listener){
		if(appKey == null || appKey.trim().equals("")){
			if(listener != null){
				listener.onError("904","AppKey 정보가 없거나 잘못되었습니다.");
			}

			return;
		}else{
			if(appSecret == null || appSecret.trim().equals("")){
				if(listener != null){
					listener.onError("903","AppSecretKey 정보가 없거나 잘못되었습니다.");
				}

				return;
			}else{
				if(projectId == null || projectId.trim().equals("")){
					if(listener != null){
						listener.onError("902","구글 프로젝트 아이디 정보가 없거나 잘못되었습니다.");
					}

					return;
				}else{
					if(token == null || token.trim().equals("")){
						if(listener != null){
							listener.onError("901","Push 토근 정보가 없거나 잘못되었습니다.");
						}
					} else {
						// Credentials are stored before the duplicate check, so even a 504 outcome
						// overwrites them.
						GCMConstants.setProjectToken(context, token);
						GCMConstants.setProjectID(context, projectId);
						GCMConstants.setPushAppId(context, appKey);
						GCMConstants.setPushAppSecretKey(context, appSecret);
						saveApplicationPreference(GCMConstants.vibKey, GCMConstants.vibYes);
						// On a first run both saved values are "", and a non-blank token never
						// equals "", so this branch is skipped.
						if(token.equals(getApplicationPreference("TOKEN")) && appKey.equals(getApplicationPreference("APPKEY"))){
							if(listener != null){
								listener.onError("504","이미 등록된 토큰입니다.");
							}
						} else {
							// Changes the token only for a known device (IDX present) with the
							// same appKey. A different appKey registers afresh.
							if(prefs.contains("IDX") && appKey.equals(getApplicationPreference("APPKEY")) && !token.equals(getApplicationPreference("TOKEN"))){
								GCMConstants.showLog("change token");
								changeDeviceToken(listener);
							} else {
								GCMConstants.showLog("set device");
								registerDevice(listener);
							}
						}
					}
				}
			}
		}
	}

	protected final void removeApplicationPreference(String key)
	{
		// The log shows false once the removal is committed.
		prefs.edit().remove(key).commit();
		GCMConstants.showLog("saving pref " + prefs.contains(key));
	}
	
	/**
	 * Blank keys and null values are ignored. Integer and Boolean get typed entries, and any other
	 * value is cast to String, so a Long throws ClassCastException.
	 */
	protected final void saveApplicationPreference(String key,Object value)
	{
		if(key == null || key.trim().equals("") || value == null)
		{
			return;
		}
		
		if(value instanceof Integer)
		{
			prefs.edit()
				.putInt(key, (Integer)value)
				.commit();
		}
		else if(value instanceof Boolean)
		{
			prefs.edit()
				.putBoolean(key, (Boolean)value)
				.commit();
		}
		else
		{
			prefs.edit()
				.putString(key, (String)value)
				.commit();
		}
	}

	/**
	 * Validates and stores the credentials exactly as initPush does, and then acts on newState.
	 */
	protected void setPush(String appKey, String appSecret, String projectId, String token, boolean newState, NetworkUtility.NetworkDataListener listener){
		if(appKey == null || appKey.trim().equals("")){
			if(listener != null){
				listener.onError("904","AppKey 정보가 없거나 잘못되었습니다.");
			}

			return;
		}else{
			if(appSecret == null || appSecret.trim().equals("")){
				if(listener != null){
					listener.onError("903","AppSecretKey 정보가 없거나 잘못되었습니다.");
				}

				return;
			}else{
				if(projectId == null || projectId.trim().equals("")){
					if(listener != null){
						listener.onError("902","구글 프로젝트 아이디 정보가 없거나 잘못되었습니다.");
					}

					return;
				}else{
					if(token == null || token.trim().equals("")){
						if(listener != null){
							listener.onError("901","Push 토근 정보가 없거나 잘못되었습니다.");
						}
					} else {
						GCMConstants.setProjectToken(context, token);
						GCMConstants.setProjectID(context, projectId);
						GCMConstants.setPushAppId(context, appKey);
						GCMConstants.setPushAppSecretKey(context, appSecret);
						saveApplicationPreference(GCMConstants.vibKey, GCMConstants.vibYes);
						GCMConstants.showLog(""+newState);
						GCMConstants.showLog(""+getApplicationPreference("ENABLE",false));
						GCMConstants.showLog(""+prefs.contains("ENABLE"));
						// With ENABLE absent it always proceeds. With ENABLE true and newState
						// true it reports 201 without any server call.
						if(prefs.contains("ENABLE") && newState == getApplicationPreference("ENABLE",false)){
							if(listener != null){
								listener.onError("201","이미 등록되어 있습니다.");
							}
						}else{
							updatePushState(newState, listener);
						}

					}
				}
			}
		}
	}

}
