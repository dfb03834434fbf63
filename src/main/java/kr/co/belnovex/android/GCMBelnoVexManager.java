package kr.co.belnovex.android;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Handler;

import com.google.android.gcm.GCMRegistrar;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.List;
import java.util.Properties;

import kr.co.belnovex.android.NetworkUtility.NetworkArrayListener;
import kr.co.belnovex.android.NetworkUtility.NetworkBitmapListener;
import kr.co.belnovex.android.NetworkUtility.NetworkContentListener;
import kr.co.belnovex.android.NetworkUtility.NetworkDataListener;
import kr.co.belnovex.android.NetworkUtility.NetworkObjectContentListener;
import kr.co.belnovex.android.NetworkUtility.NetworkObjectListener;
import kr.co.belnovex.android.dataset.PushContent;
import kr.co.belnovex.android.dataset.PushList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * GCM 등록과 푸시 서버 API 호출을 담당하는 매니저입니다.
 * 설정값은 assets의 properties 파일에서 읽어옵니다.
 */
@SuppressLint("HandlerLeak")
public class GCMBelnoVexManager{
	
	/**
	 * Shared by getInstance only; the deprecated constructor builds separate instances, but they
	 * still overwrite the static context and the loaded keys.
	 */
	private static GCMBelnoVexManager instance = null;
	/**
	 * This is static, so every getInstance call or deprecated constructor call replaces it, and
	 * all instances use the last Context passed.
	 */
	private static Context context = null;
	private NetworkInfo networkInfo;
	/**
	 * This static toggle is shared by all instances. It is true after a stop statistic is sent and
	 * false after a start statistic, so each transition is reported once. It starts false, so the
	 * first check while on top sends no start statistic, while the first check off top sends a
	 * stop statistic.
	 */
	protected static boolean isStopFlag = false;

	/**
	 * loadProperties fills these keys; they stay empty strings if the properties file cannot be
	 * read.
	 */
	private static String 
		appKey = "";
	private static String 
		appSecret = "";
	private static String 
		googleApiKey = "";
	private static String 
		googleProjectId = "";

	public GCMBelnoVexManager() {
		
	}

	/**
	 * 
	 * @param context
	 */
	@Deprecated
	public GCMBelnoVexManager(Context context) {
		GCMBelnoVexManager.context = context;
		loadProperties();
	}
	
	public static enum TagType{
		device, app
	}
	/**
	 * A Handler built without a Looper binds to the creating thread's looper. The same applies to
	 * the two check handlers below, so the manager must be created on a thread that has a looper,
	 * such as the main thread.
	 */
	private Handler delayHandler = new Handler();
	
	/**
	 * This flag is per instance, so registerGcm runs once per manager even when the registration
	 * id is still empty afterwards.
	 */
	private boolean registrationDone = false;
	
	/**
	 * 활성 상태 확인을 위한 핸들러
	 */
	Handler stopHandler = new ActiveCheckHandler(this);
	
	/**
	 * 비활성 상태 확인을 위한 핸들러
	 */
	Handler startHandler = new InactiveCheckHandler(this);
	
	/**
	 * 현재 최상위 엑티비티가 내 패키지에 속하는지 확인한다.<br>
	 * 패키지에 속하면 앱 시작 통계를, 속하지 않으면 앱 종료 통계를 전송한다.
	 * 
	 * @return 최상위 엑티비티가 내 패키지에 속하면 <code>true</code>
	 */
	final boolean checkActivityTop(){
		// getRunningTasks(1) asks only for the front task.
		ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningTaskInfo> runningTasks = activityManager.getRunningTasks(1);
		// This is a substring test on the class name, so any top activity whose class name
		// contains the package name counts as ours.
		if(null != runningTasks && runningTasks.get(0).topActivity.getClassName().indexOf(context.getPackageName()) > -1
				){
			GCMConstants.showLog(":::::::::::::" + runningTasks.get(0).topActivity.getClassName());
			// Only a transition from the stopped state sends a start statistic; repeated checks
			// while on top send nothing.
			if(GCMBelnoVexManager.isStopFlag)
			{
				GCMConstants.showLog("start");
				new Statistics(context).setAppStart(
						GCMConstants.getPushAppId(context), 
						GCMConstants.getPushAppSecretKey(context), 
						GCMRegistrar.getRegistrationId(context), 
						new LogListener(this));
				GCMBelnoVexManager.isStopFlag = false;
				GCMConstants.showLog("stopApp call BelnoVexService.isStopFlag ::: " + GCMBelnoVexManager.isStopFlag);
			}
			return true;
		}else{
			GCMConstants.showLog("kr.co.belnovex.android.BelnoVexService ::: isActivityTop is null");
			// Only a transition from the running state sends a stop statistic; repeated checks off
			// top send nothing.
			if(!GCMBelnoVexManager.isStopFlag)
			{
				GCMConstants.showLog("stop");
				new Statistics(context).setAppStop(
						GCMConstants.getPushAppId(context), 
						GCMConstants.getPushAppSecretKey(context), 
						GCMRegistrar.getRegistrationId(context), 
						new ResponseLogListener(this));
				GCMBelnoVexManager.isStopFlag = true;
				GCMConstants.showLog("stopApp call BelnoVexService.isStopFlag ::: " + GCMBelnoVexManager.isStopFlag);
			}
			return false;
		}
			
	}
	
	/**
	 * 10초 후부터 앱이 최상위에서 벗어날 때까지 상태를 확인합니다.
	 */
	public void stopApp(){
		// The first check runs after 10000 ms, and ActiveCheckHandler then repeats every 2000 ms
		// until the app leaves the top. Calling this twice queues two polling chains.
		stopHandler.sendEmptyMessageDelayed(0, 10000L);
	}
	
	/**
	 * 10초 후부터 앱이 최상위로 올 때까지 상태를 확인합니다.
	 */
	public void startApp(){
		// The first check runs after 10000 ms, and InactiveCheckHandler then repeats every 2000 ms
		// until the app reaches the top. Calling this twice queues two polling chains.
		startHandler.sendEmptyMessageDelayed(0, 10000L);
	}
	
	/**
	 * 설정해야 하는 주요값을 로드합니다.<br>
	 * <code>APP_KEY</code>, <code>APP_SECRET</code>, <code>GOOGLE_API_KEY</code>, <code>GOOGLE_PROJECT_ID</code> 값을 assets의 properties 파일에 명시해 두어야 합니다.
	 *  
	 */
	private static void loadProperties()
	{
		try	{
			// A missing file or a null context throws into the catch blocks below.
			InputStream propertiesStream = context.getResources().getAssets().open("BelnoVex.properties");

			Properties properties = new Properties();
			try {
				properties.load(propertiesStream);
			} finally {
				propertiesStream.close();
			}
			
			// A missing key makes get return null and toString throw. Keys assigned before it keep
			// their new values, and the later ones keep their previous values.
			appKey = properties.get("APP_KEY").toString();
			appSecret = properties.get("APP_SECRET").toString();
			googleApiKey = properties.get("GOOGLE_API_KEY").toString();
			googleProjectId = properties.get("GOOGLE_PROJECT_ID").toString();
			
		}
		catch (IOException e) {
			e.printStackTrace();
		}catch (NullPointerException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Google GCM 서버에 디바이스를 등록합니다.
	 * 
	 */
	private void registerGcm(){
		GCMConstants.showLog("Start Registrar");
		// checkDevice and checkManifest throw when the device or the manifest does not support
		// GCM, so register is never reached in that case.
		GCMRegistrar.checkDevice(context);
		GCMRegistrar.checkManifest(context);
		// GCMRegistrar.register is asynchronous, so the id read next can still be empty on a first
		// registration; setDevice covers that with a delayed retry.
		GCMRegistrar.register(context, googleProjectId);
		GCMConstants.setProjectToken(context, GCMRegistrar.getRegistrationId(context));
		GCMConstants.showLog("reg id : " + GCMRegistrar.getRegistrationId(context));
		GCMConstants.showLog("GOOGLE_PROJECT_ID : " + googleProjectId);
	}
	
	/**
	 * 푸시 매니저 클래스의 인스턴스를 가져옵니다.<br>
	 * 싱글턴으로 제작되었기 때문에 한번만 생성됩니다.
	 *   
	 * @param context
	 * @return 푸시 서비스 매니저
	 */
	public static GCMBelnoVexManager getInstance(Context context){
		// The context is replaced on every call, even when the instance already exists, but
		// properties are loaded only on the first call.
		GCMBelnoVexManager.context = context;
		
		if(instance == null){
			instance = new GCMBelnoVexManager();
			loadProperties();
		}
		return instance;
	}
	
	/**
	 * 해당 푸시를 열람한 것으로 확인합니다.
	 * 
	 * @param appKey	APPKEY 값입니다.
	 * @param appSecret	APPSECRET 값입니다.
	 * @param deviceToken	디바이스 토큰입니다.
	 * @param messageId	메시지 ID입니다.
	 * @param mode		모드 값입니다.
	 * @param listener
	 */
	@Deprecated
	public void checkPush(String appKey, String appSecret, String deviceToken, String messageId, String mode, NetworkDataListener listener){
		GCMConstants.showLog("checkPush call device_token ::: " + deviceToken);
		GCMConstants.showLog("checkPush call message_id ::: " + messageId);
		new NetworkUtility(context).checkPush(appKey, appSecret, deviceToken, "A", messageId, mode, listener);
	}
	
	/**
	 * 해당 푸시를 열람한 것으로 확인합니다.
	 * 
	 * @param msgTag	메시지의 <code>msg_tag</code> 값이 들어갑니다. 
	 * @param mode		모드 값입니다.
	 * @param listener
	 */
	public void checkPush(String msgTag, String mode, NetworkDataListener listener){
		// The configured key and secret are used, with the current GCM registration id as the
		// device token.
		new NetworkUtility(context).checkPush(appKey, appSecret, GCMRegistrar.getRegistrationId(context), "A", msgTag, mode, listener);
	}
	
	/**
	 * 해당 푸시를 열람한 것으로 확인합니다.
	 * 
	 * @param list PushList DataSet
	 * @param listener
	 */
	public void checkPush(PushList list, NetworkDataListener listener){
		new NetworkUtility(context).checkPush(appKey, appSecret, GCMRegistrar.getRegistrationId(context), "A", list.msgTag, list.mode, listener);
	}
	
	/**
	 * 이미지 URL의 존재 유무를 확인합니다.
	 * 
	 * @param code
	 * @return 코드가 <code>1</code>이면 <code>true</code>
	 */
	public boolean existImageURL(String code){
		// Only the text "1", ignoring surrounding spaces, counts: " 1 " gives true, while "01",
		// blank or null give false.
		if(code != null && !code.trim().equals("") && (code.trim().equals("1"))){
			return true;
		}
		return false;
	}

	/**
	 * 어플리케이션에 설정된 태그 목록을 가져옵니다.
	 * 
	 * @param listener
	 * @see {@link #getTagList(String, String, String, String, NetworkArrayListener)}
	 */
	public void getAllTag(NetworkArrayListener listener) {
		new NetworkUtility(context).getTagList(appKey, appSecret, GCMRegistrar.getRegistrationId(context),
				TagType.app.toString(), listener);
	}

	/**
	 * 어플리케이션 정보를 받아옵니다.
	 * 
	 * @param appKey 어플리케이션 키
	 * @param appSecret	어플리케이션 시크릿
	 * @param listener
	 */
	@Deprecated
	public void getAppInfo(String appKey, String appSecret, NetworkObjectListener listener) {
		new NetworkUtility(context).getAppInfo(appKey, appSecret, listener);
	}

	/**
	 * 어플리케이션 정보를 받아옵니다.
	 * 
	 * @param listener
	 */
	@Deprecated
	public void getAppInfo(NetworkObjectListener listener) {
		new NetworkUtility(context).getAppInfo(appKey, appSecret, listener);
	}

	/**
	 * 어플리케이션 푸시의 통계 결과를 받아옵니다.
	 * 
	 * @param listener
	 */
	public void getAppReport(NetworkObjectListener listener) {
		new NetworkUtility(context).getAppReport(appKey, appSecret, listener);
	}
	
	/**
	 * 푸시에 첨부된 이미지를 가져옵니다.
	 * 
	 * @param appKey 어플리케이션 키
	 * @param appSecret 어플리케이션 시크릿
	 * @param deviceToken 토큰
	 * @param messageId 푸시의 ID (<code>msg_tag</code>)
	 * @param listener
	 */
	@Deprecated
	public void getAttatchedImage(String appKey, String appSecret, String deviceToken, String messageId, NetworkBitmapListener listener){
		new NetworkUtility(context).getPushImage(appKey, appSecret, deviceToken, messageId, listener);
	}
	
	/**
	 * 푸시에 첨부된 이미지를 가져옵니다.
	 * 
	 * @param messageId 푸시의 ID (<code>msg_tag</code>)
	 * @param listener
	 */
	@Deprecated
	public void getAttatchedImage(String messageId, NetworkBitmapListener listener){
		new NetworkUtility(context).getPushImage(appKey, appSecret, GCMRegistrar.getRegistrationId(context), messageId, listener);
	}
	
	/**
	 * 첨부된 이미지 URL의 이미지를 가져옵니다.
	 * @param url 이미지 URL
	 * @param listener
	 */
	public void getAttatchedImageURL(String url, NetworkBitmapListener listener) {
		new NetworkUtility(context).getPushImageURL(url, listener);
	}
	
	/**
	 * 첨부된 이미지 URL의 이미지를 가져옵니다.
	 * 푸시 정보의 JSONObject에서 이미지 URL 값을 꺼내 사용합니다.
	 * @param json
	 * @param listener
	 */
	public void getAttatchedImageURL(JSONObject json, NetworkBitmapListener listener) {
		try {
			// optString returns an empty string when the key is absent, and that empty URL is
			// still passed on. A null json is caught below.
			String url = json.optString(PushContent.IMGURL);
			new NetworkUtility(context).getPushImageURL(url, listener);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 디바이스의 토큰에 등록된 정보를 가져옵니다.
	 * 
	 * @param appKey 어플리케이션 키
	 * @param appSecret	어플리케이션 시크릿
	 * @param deviceToken 토큰
	 * @param listener
	 */
	@Deprecated
	public void getDeviceInfo(String appKey, String appSecret, String deviceToken, NetworkDataListener listener){
		new NetworkUtility(context).getDeviceInfo(appKey, appSecret, deviceToken, listener);
	}

	/**
	 * 디바이스의 토큰에 등록된 정보를 가져옵니다.
	 * 
	 * @param appKey	어플리케이션 키
	 * @param appSecret	어플리케이션 시크릿
	 * @param deviceToken 토큰
	 * @param listener
	 */
	@Deprecated
	public void getDeviceInfo(String appKey, String appSecret, String deviceToken, NetworkObjectListener listener){
		new NetworkUtility(context).getDeviceInfo(appKey, appSecret, deviceToken, listener);
	}
	
	/**
	 * 디바이스의 토큰에 등록된 정보를 가져옵니다.
	 * 
	 * @param listener
	 * @see {@link #getDeviceInfo(String, String, String, NetworkObjectListener)}
	 */
	public void getDeviceInfo(NetworkObjectListener listener){
		final GCMDeviceRegistration registration = new GCMDeviceRegistration(context);

		new NetworkUtility(context).getDeviceInfo(appKey, appSecret, GCMRegistrar.getRegistrationId(context), new DeviceRegistrationListener(this, listener, registration));
	}

	/**
	 * 디바이스에 등록된 태그 목록을 가져옵니다.
	 * 
	 * @param listener
	 * @see {@link #getTagList(String, String, String, String, NetworkArrayListener)}
	 */
	public void getDeviceTag(NetworkArrayListener listener) {
		new NetworkUtility(context).getTagList(appKey, appSecret, GCMRegistrar.getRegistrationId(context),
				TagType.device.toString(), listener);
	}

	/**
	 * 디바이스의 토큰에 등록된 푸시정보를 가져옵니다.
	 * 
	 * @param appKey
	 * @param appSecret
	 * @param deviceToken
	 * @param msgTag
	 * @param mode
	 * @param listener
	 */
	@Deprecated
	public void getPushContent(String appKey, String appSecret, String deviceToken, String msgTag, String mode, NetworkContentListener listener){
		new NetworkUtility(context).getPushContent(appKey, appSecret, deviceToken, msgTag, mode, listener);
	}
	
	/**
	 * 디바이스의 토큰에 등록된 푸시정보를 가져옵니다.
	 * 
	 * @param appKey 어플리케이션 키
	 * @param appSecret	어플리케이션 시크릿
	 * @param deviceToken 토큰
	 * @param msgTag 메시지 ID
	 * @param mode	모드 값
	 * @param listener
	 */
	@Deprecated
	public void getPushContent(String appKey, String appSecret, String deviceToken, String msgTag, String mode, NetworkObjectContentListener listener){
		new NetworkUtility(context).getPushContent(appKey, appSecret, deviceToken, msgTag, mode, listener);
	}
	
	/**
	 * 디바이스의 토큰에 등록된 푸시정보를 가져옵니다.
	 * 
	 * @param msgTag 메시지 ID
	 * @param mode	모드 값
	 * @param listener
	 */
	public void getPushContent(String msgTag, String mode, NetworkObjectContentListener listener){
		new NetworkUtility(context).getPushContent(appKey, appSecret, GCMRegistrar.getRegistrationId(context), msgTag, mode, listener);
	}
	
	/**
	 * 디바이스의 토큰에 등록된 푸시정보를 가져옵니다.
	 * 
	 * @param list Pushlist DataSet
	 * @param listener
	 * @see {@link PushList}
	 */
	public void getPushContent(PushList list, NetworkObjectContentListener listener){
		new NetworkUtility(context).getPushContent(appKey, appSecret, GCMRegistrar.getRegistrationId(context), list.msgTag, list.mode, listener);
	}
	
	/**
	 * 디바이스의 토큰에 등록된 푸시목록을 가져옵니다.
	 * 
	 * @param appKey
	 * @param appSecret
	 * @param deviceToken
	 * @param listener
	 */
	@Deprecated
	public void getPushList(String appKey, String appSecret, String deviceToken, NetworkArrayListener listener){
		new NetworkUtility(context).getPushList(appKey, appSecret, deviceToken, listener);
	}
	
	/**
	 * 디바이스의 토큰에 등록된 푸시목록을 가져옵니다.<br>
	 * 
	 * @param appKey 어플리케이션 키
	 * @param appSecret	어플리케이션 시크릿
	 * @param deviceToken 토큰
	 * @param listener
	 */
	@Deprecated
	public void getPushList(String appKey, String appSecret, String deviceToken, NetworkDataListener listener){
		new NetworkUtility(context).getPushList(appKey, appSecret, 	deviceToken, listener);
	}
	
	/**
	 * 디바이스의 토큰에 등록된 푸시목록을 가져옵니다.
	 * 
	 * @param listener
	 */
	public void getPushList(NetworkArrayListener listener){
		new NetworkUtility(context).getPushList(appKey, appSecret, GCMRegistrar.getRegistrationId(context), listener);
	}
	
	/**
	 * 디바이스의 토큰에 등록된 푸시목록을 페이지 단위로 가져옵니다.
	 * 
	 * @param page
	 * @param countPerPage
	 * @param listener
	 */
	public void getPushListPage(int page, int countPerPage, NetworkArrayListener listener){
		new NetworkUtility(context).getPushListPage(appKey, appSecret, GCMRegistrar.getRegistrationId(context), page, countPerPage, listener);
	}
	
	/**
	 * 디바이스의 토큰에 등록된 푸시목록을 페이지 단위로 가져옵니다
	 * 
	 * @param appKey
	 * @param appSecret
	 * @param deviceToken
	 * @param page
	 * @param countPerPage
	 * @param listener
	 */
	@Deprecated
	public void getPushListPage(String appKey, String appSecret, String deviceToken, int page, int countPerPage, NetworkArrayListener listener){
		new NetworkUtility(context).getPushListPage(appKey, appSecret, deviceToken, page, countPerPage, listener);
	}
	
	/**
	 * 디바이스의 토큰에 등록된 푸시목록을 페이지 단위로 가져옵니다.<br>
	 * 
	 * @param appKey 어플리케이션 키
	 * @param appSecret	어플리케이션 시크릿
	 * @param deviceToken 토큰
	 * @param page
	 * @param countPerPage
	 * @param listener
	 */
	@Deprecated
	public void getPushListPage(String appKey, String appSecret, String deviceToken, int page, int countPerPage, NetworkDataListener listener){
		new NetworkUtility(context).getPushListPage(appKey, appSecret, deviceToken, page, countPerPage, listener);
	}
	
	/**
	 * 수신된 푸시 메시지를 URL 디코딩한 뒤 <code>;</code>로 나누어
	 * <code>CD</code>, <code>IM</code>, <code>PT</code> 항목을 JSONObject로 만듭니다.<br>
	 * 각 항목은 <code>:</code>를 기준으로 키와 값으로 나뉩니다.
	 *  
	 * @return 푸시메시지의 값이 리턴됩니다.
	 */
	public JSONObject getReceiveCode(String receiveCode){
		String[] CD = null;
		String[] IM = null;
		String[] PT = null;
		
		JSONObject json = new JSONObject();
		
		try {
			// Decoding comes first so that percent-encoded ';' and ':' act as separators. For
			// example, "CD%3A1%3BIM%3A0%3BPT%3A2" becomes "CD:1;IM:0;PT:2".
			receiveCode = URLDecoder.decode(receiveCode, "UTF-8");
			String[] temp = receiveCode.split(";");
			for(int i = 0; i < temp.length; i++){
				// contains matches anywhere and the first branch wins, so a segment holding both
				// CD and IM fills only CD. A later matching segment overwrites an earlier one.
				if(temp[i].contains("CD")){
					GCMConstants.showLog("CD ::: " + temp[i]);
					CD = temp[i].split(":");
					GCMConstants.showLog("CD ::: " + CD);
				}else if(temp[i].contains("IM")){
					GCMConstants.showLog("CD ::: " + temp[i]);
					IM = temp[i].split(":");
					GCMConstants.showLog("IM ::: " + IM);
				}else if(temp[i].contains("PT")){
					GCMConstants.showLog("CD ::: " + temp[i]);
					PT = temp[i].split(":");
					GCMConstants.showLog("PT ::: " + PT);
				}
			}
			// All three segments must be present and contain a colon, since indices 0 and 1 are
			// read directly. The JSON key is the text before the first colon.
			json.put(CD[0], CD[1]);
			json.put(IM[0], IM[1]);
			json.put(PT[0], PT[1]);
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return json;
	}

	/**
	 * 푸시-태그의 태그 목록을 가져옵니다.
	 * 
	 * @param appKey	어플리케이션 키
	 * @param appSecret	어플리케이션 시크릿
	 * @param deviceToken 토큰
	 * @param tagType	<code>device</code> 또는 <code>app</code> 둘 중 하나를 지정한다 
	 * @param listener
	 */
	@Deprecated
	public void getTagList(String appKey, String appSecret, String deviceToken, String tagType, NetworkArrayListener listener) {
		new NetworkUtility(context).getTagList(appKey, appSecret, deviceToken, tagType, listener);
	}
	
	/**
	 * <code>&lt;br&gt;</code>, <code>&lt;bs&gt;</code>, <code>&lt;quat&gt;</code>를
	 * 각각 줄바꿈, 역슬래시, 큰따옴표로 바꿉니다.
	 */
	public String getText(String text) {
		String temp = "";
		// For example, "a<br>b<quat>" becomes "a", a newline, "b" and a double quote. A null text
		// throws.
		temp = text.replace("<br>", "\n").replace("<bs>", "\\").replace("<quat>", "\"");
		return temp;
	}
	
	/**
	 * 기 저장된 ID를 해제합니다.
	 * 
	 * @param appKey
	 * @param appSecret
	 * @param deviceToken
	 * @param listener
	 */
	@Deprecated
	public void removeIdentity(String appKey, String appSecret, String deviceToken, NetworkObjectListener listener){
		new NetworkUtility(context).removeIdentity(appKey, appSecret, deviceToken, listener);
	}
	
	/**
	 * 기 저장된 ID를 해제합니다.
	 * 
	 * @param listener
	 */
	public void removeIdentity(NetworkObjectListener listener){
		final GCMDeviceRegistration registration = new GCMDeviceRegistration(context);

		new NetworkUtility(context).removeIdentity(appKey, appSecret, GCMRegistrar.getRegistrationId(context), new IdentityRemoveListener(this, listener, registration));
	}

	/**
	 * 푸시-태그에 등록되어 있는 태그를 해제합니다.
	 * 
	 * @param appKey	어플리케이션 키
	 * @param appSecret	어플리케이션 시크릿
	 * @param deviceToken 토큰
	 * @param tag		태그 이름
	 * @param listener
	 * @see {@link #removeTag(String, NetworkArrayListener)}
	 */
	@Deprecated
	public void removeTag(String appKey, String appSecret, String deviceToken, String tag, NetworkArrayListener listener) {
		new NetworkUtility(context).removeTag(appKey, appSecret, deviceToken, tag, listener);
	}
	
	/**
	 * 푸시-태그에 등록되어 있는 태그를 해제합니다.
	 * 
	 * @param tag			태그 이름
	 * @param listener
	 * @see {@link #removeTag(String, String, String, String, NetworkArrayListener)}
	 */
	public void removeTag(String tag, NetworkArrayListener listener) {
		new NetworkUtility(context).removeTag(appKey, appSecret, GCMRegistrar.getRegistrationId(context), tag, listener);
	}

	/**
	 * 디바이스를 등록합니다.
	 * 
	 * @param appKey	어플리케이션 키
	 * @param appSecret	어플리케이션 시크릿
	 * @param projectId	Google 서비스 프로젝트 등록 키
	 * @param registrationId GCM 서버에서 받은 토큰
	 * @param listener
	 */
	@Deprecated
	public void setDevice(String appKey, String appSecret, String projectId, String registrationId, NetworkDataListener listener){
		new GCMDeviceRegistration(context).initPush(appKey, appSecret, projectId, registrationId, listener);
	}
	
	/**
	 * 등록된 <code>APPKEY</code>, <code>GOOGLE_PROJECT_ID</code> 값을 이용하여 GCM 토큰을 받은 후
	 * 서버에 등록합니다.<br>
	 * 네트워크가 연결되지 않았으면 오류를 전달하고, 토큰이 아직 없으면 2초 후 등록 작업을 실행합니다.
	 * 
	 * @param listener
	 * @see {@link #setDevice(String, String, String, String, NetworkDataListener)}
	 */
	public void setDevice(final NetworkDataListener listener) {
		GCMConstants.showLog("start Set Device");
		networkInfo = new NetworkInfo(context);
		// Without a network, only onError with an empty code is called; no registration or retry
		// happens. The listener must be non-null.
		if(!networkInfo.isConnectedNetwork()){
			listener.onError("", "인터넷이 연결되지 않았습니다.");
		}else{
			if(!registrationDone){
				registerGcm();
				registrationDone = true;
			}
			// An empty id means GCM has not delivered a registration yet, so DeviceSetupTask runs
			// after 2000 ms instead of registering an empty token.
			if(GCMRegistrar.getRegistrationId(context) != null && !GCMRegistrar.getRegistrationId(context).equals("")){
				GCMConstants.showLog("getReg Id Not Null");
				new GCMDeviceRegistration(context).initPush(appKey, appSecret, googleProjectId, GCMRegistrar.getRegistrationId(context), listener);
			}else{
				GCMConstants.showLog("else");
				delayHandler.postDelayed(new DeviceSetupTask(this, listener), 2000);
				
			}
		}
	}
	
	/**
	 * ID를 설정합니다.<br>
	 * 
	 * @param appKey	어플리케이션 키
	 * @param appSecret	어플리케이션 시크릿
	 * @param deviceToken 토큰
	 * @param identity	ID 값 (가입자 ID)
	 * @param listener
	 */
	@Deprecated
	public void setIdentity(String appKey, String appSecret, String deviceToken, String identity, NetworkObjectListener listener){
		new NetworkUtility(context).setIdentity(appKey, appSecret, deviceToken, identity, listener);
	}
	
	/**
	 * ID를 설정합니다.<br>
	 * 같은 ID와 APPKEY가 이미 저장되어 있으면 오류 코드 <code>504</code>를 전달합니다.
	 * 
	 * @param identity	ID 값 (가입자 ID)
	 * @param listener
	 * @see {@link #setIdentity(String, String, String, String, NetworkObjectListener)}
	 */
	public void setIdentity(String identity, NetworkObjectListener listener){
		final GCMDeviceRegistration registration = new GCMDeviceRegistration(context);
		final NetworkUtility utility = new NetworkUtility(context);

		// This duplicate check is local: when both the stored IDENTITY and APPKEY match, 504 is
		// returned without a request. The identity must be non-null.
		if(identity.equals(registration.getApplicationPreference("IDENTITY")) && appKey.equals(registration.getApplicationPreference("APPKEY"))){
			listener.onError("504", "이미 등록된 ID입니다.");
		}else{
			utility.setIdentity(appKey, appSecret, GCMRegistrar.getRegistrationId(context), identity, new IdentitySaveListener(this, listener, registration, identity));
		}
	}
	
	/**
	 * 푸시의 수신 여부를 설정합니다.
	 *  
	 * @param appKey
	 * @param appSecret
	 * @param projectId
	 * @param deviceToken
	 * @param isPushAlive <code>true</code> : 수신, <code>false</code> : 미수신
	 * @param listener
	 */
	@Deprecated
	public void setPushAlive(String appKey, String appSecret, String projectId, String deviceToken, boolean isPushAlive, NetworkDataListener listener){
		new GCMDeviceRegistration(context).setPush(appKey, appSecret, projectId, deviceToken, isPushAlive, listener);
	}
	
	/**
	 * 푸시의 수신 여부를 설정합니다.
	 *  
	 * @param isPushAlive <code>true</code> : 수신, <code>false</code> : 미수신
	 * @param listener
	 */
	public void setPushAlive(boolean isPushAlive, NetworkDataListener listener){
		// googleProjectId is passed in the projectId position.
		new GCMDeviceRegistration(context).setPush(appKey, appSecret, googleProjectId, GCMRegistrar.getRegistrationId(context), isPushAlive, listener);
	}
	
	/**
	 * 푸시-태그에 태그를 설정합니다.
	 * 
	 * @param appKey	어플리케이션 키
	 * @param appSecret	어플리케이션 시크릿
	 * @param deviceToken 토큰
	 * @param tag		태그
	 * @param listener
	 */
	@Deprecated
	public void setTag(String appKey, String appSecret, String deviceToken, String tag, NetworkArrayListener listener){
		new NetworkUtility(context).setTag(appKey, appSecret, deviceToken, tag, listener);
	}
	
	/**
	 * 푸시-태그에 태그를 설정합니다.<br>
	 * 이 디바이스의 토큰을 기준으로 태그를 설정합니다.
	 * 
	 * @param tag		태그
	 * @param listener
	 * @see {@link #setTag(String, String, String, String, NetworkArrayListener)}
	 */
	public void setTag(String tag, NetworkArrayListener listener){
		new NetworkUtility(context).setTag(appKey, appSecret, GCMRegistrar.getRegistrationId(context), tag, listener);
	}
}
