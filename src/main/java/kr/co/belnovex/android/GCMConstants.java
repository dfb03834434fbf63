package kr.co.belnovex.android;

import android.content.Context;
import android.util.Log;

/**
 * 푸시 서비스를 위한 상수 정보를 담고 있습니다.
 *
 */
public class GCMConstants {

	// 푸시사용여부 저장을 위한 Key 값
	protected static final String pushKey = "GCM_PUSH_RECEIVE";
	// 푸시사용여부 저장을 위한 Key 값(Init)
	protected static final String pushKey_init = "GCM_PUSH_RECEIVE_INIT";

	// 푸시수신여부 저장을 위한 'Y' 값
	protected static final String pushYes = "GCM_YES";
	// 푸시수신여부 저장을 위한 'Y' 값(Init)
	protected static final String pushYes_init = "GCM_YES_INIT";

	// 푸시수신여부 저장을 위한 'N' 값
	protected static final String pushNo = "GCM_NO";

	// 진동수신여부 저장을 위한 Key 값
	protected static final String vibKey = "GCM_VIB_RECEIVE";

	// 진동수신여부 저장을 위한 'Y' 값
	protected static final String vibYes = "GCM_VIB_YES";

	// 진동수신여부 저장을 위한 'N' 값
	protected static final String vibNo = "GCM_VIB_NO";
	
	protected static final String GCM_TAG = "GCMService";

	/**
	 * This field is not final, but every WEB_*_URL below is built from it once, when the class
	 * loads. Changing WEB_Domain later leaves them unchanged.
	 */
	protected static String WEB_Domain = System.getProperty("belnovex.domain", "https://www.belnovex.com");
	
	/**
	 * Each endpoint is WEB_URL plus a page name. For example, WEB_SETDEVICE_URL is the domain,
	 * then "/rest/v2/", then "setDevice.jsp".
	 */
	protected static String WEB_URL = WEB_Domain + "/rest/v2/";
	
	protected static String WEB_SETDEVICE_URL = WEB_URL + "setDevice.jsp";
	
	protected static String WEB_GETPUSHLIST_URL = WEB_URL + "getPushList.jsp";

	protected static String WEB_GETPUSHCONTENT_URL = WEB_URL + "getPushContent.jsp";

	protected static String WEB_CHECKPUSH_URL = WEB_URL + "checkPush.jsp";

	protected static String WEB_OPENAPP_URL = WEB_URL + "openApp.jsp";

	protected static String WEB_CLOSEAPP_URL = WEB_URL + "closeApp.jsp";

	protected static String WEB_SETBEPUSH_URL = WEB_URL + "setBePush.jsp";

	protected static String WEB_GETDEVICEINFO_URL = WEB_URL + "getDeviceInfo.jsp";

	protected static String WEB_ATTACHEDIMAGE_URL = WEB_URL + "getPushImg.jsp";
	
	protected static String WEB_SETTAG_URL = WEB_URL + "setTag.jsp";
	
	protected static String WEB_REMOVETAG_URL = WEB_URL + "removeTag.jsp";
	
	protected static String WEB_GETTAGLIST_URL = WEB_URL + "getTagList.jsp";
	
	protected static String WEB_SETIDENTITY_URL = WEB_URL + "setIdentity.jsp";
	
	protected static String WEB_GETPUSHLISTPAGE_URL = WEB_URL + "getPushListPage.jsp";

	protected static String WEB_REMOVEIDENTITY_URL = WEB_URL + "removeIdentity.jsp";

	protected static String WEB_GETAPPINFO_URL = WEB_URL + "getAppInfo.jsp";

	protected static String WEB_GETAPPREPORT_URL = WEB_URL + "getAppReport.jsp";
	
	protected static String WEB_CHGDEVICETOKEN_URL = WEB_URL + "chgDeviceToken.jsp";
	
	// Log Flag
	private static boolean logEnabled = false;
	// Log Tag
	private static String logTag = "Belnovex Log TAB";
	
	/** GCM BelnoVex 환경설정용 SharedPreference를 위한 상수 대한 정의입니다.(ProjectID) */
	public static String getProjectID(Context context) {
		// These getters and setters keep the project id, token, app key and secret under
		// belnovex_* keys through SPUtility. GCMDeviceRegistration reads its own state (TOKEN,
		// APPKEY, IDX, ENABLE, key_reg) through its own SharedPreferences field.
		return SPUtility.getInstance(context).getApplicationPreference("belnovex_project_id");
	}
	/** GCM BelnoVex 환경설정용 SharedPreference를 위한 상수 대한 정의입니다.(Token) */
	public static String getProjectToken(Context context) {
		return SPUtility.getInstance(context).getApplicationPreference("belnovex_project_token");
	}
	/** GCM BelnoVex 환경설정용 SharedPreference를 위한 상수 대한 정의입니다.(App ID) */
	public static String getPushAppId(Context context) {
		return SPUtility.getInstance(context).getApplicationPreference("belnovex_app_key");
	}
	/** GCM BelnoVex 환경설정용 SharedPreference를 위한 상수 대한 정의입니다.(App Secret) */
	public static String getPushAppSecretKey(Context context) {
		return SPUtility.getInstance(context).getApplicationPreference("belnovex_app_secret");
	}
	/** GCM BelnoVex 환경설정용 SharedPreference를 위한 상수 대한 정의입니다.(ProjectID Set) */
	public static void setProjectID(Context context, String projectID) {
		// Each setter overwrites the previous value. initPush and setPush call all four on every
		// call that passes validation.
		SPUtility.getInstance(context).saveApplicationPreference("belnovex_project_id", projectID);
	}
	/** GCM BelnoVex 환경설정용 SharedPreference를 위한 상수 대한 정의입니다.(Token Set) */
	public static void setProjectToken(Context context, String projectToken) {
		SPUtility.getInstance(context).saveApplicationPreference("belnovex_project_token", projectToken);
	}
	/** GCM BelnoVex 환경설정용 SharedPreference를 위한 상수 대한 정의입니다.(App ID Set) */
	public static void setPushAppId(Context context, String appID) {
		SPUtility.getInstance(context).saveApplicationPreference("belnovex_app_key", appID);
	}
	/** GCM BelnoVex 환경설정용 SharedPreference를 위한 상수 대한 정의입니다.(App Secret Set) */
	public static void setPushAppSecretKey(Context context, String appSecret) {
		SPUtility.getInstance(context).saveApplicationPreference("belnovex_app_secret", appSecret);
	}

	// Log
	public static void showLog(String msg){
		// Writes at error level under logTag, and only when logEnabled is true; it starts false.
		if(logEnabled){
			Log.e(logTag,msg);
		}
	}


}
