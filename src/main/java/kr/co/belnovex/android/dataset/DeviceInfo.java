package kr.co.belnovex.android.dataset;

/**
 * 디바이스 정보 DataSet. The UPPERCASE fields are the keys of the reply's "info" object.
 */
public class DeviceInfo {

	public static final String APPKEY = "appkey";
	public static final String DEVICE_TYPE = "device_type";
	public static final String ACTIVITY = "activity";
	public static final String IDENTITY = "identity";

	public String appkey;
	public String device_type;
	public String activity;
	public String identity;
}
