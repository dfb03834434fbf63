package kr.co.belnovex.android;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class SPUtility {
	private static SPUtility instance = null;
	private SharedPreferences preferences = null;
	
	private SPUtility(Context context) {
		preferences = PreferenceManager.getDefaultSharedPreferences(context);
	}
	
	protected static SPUtility getInstance(Context context){
		// The first Context fixes which default preferences are used; later contexts are ignored.
		if(instance == null){
			instance = new SPUtility(context);
		}
		return instance;
	}

	/**
	 * 어플리케이션의 설정값을 가져옵니다.
	 * 
	 * @param key 값이 불러와질 KEY
	 */
	protected final int getApplicationPreference(String key, int dftValue) {
		return preferences.getInt(key, dftValue);
	}

	/**
	 * 어플리케이션의 설정값을 가져옵니다.
	 * 
	 * @param key 값이 불러와질 KEY
	 */
	protected final long getApplicationPreference(String key, long dftValue) {
		return preferences.getLong(key, dftValue);
	}

	/**
	 * 어플리케이션의 설정값을 가져옵니다.
	 * 
	 * @param key 값이 불러와질 KEY
	 */
	protected final String getApplicationPreference(String key) {
		// An empty string is returned when the key is missing.
		return preferences.getString(key, "");
	}
	
	/**
	 * 어플리케이션의 설정값을 가져옵니다.
	 * 
	 * @param key 값이 불러와질 KEY
	 */
	protected final boolean getApplicationPreference(String key, boolean dft){
		return preferences.getBoolean(key, dft);
	}
	

	/**
	 * 어플리케이션의 설정값을 변경합니다.
	 * 
	 * @param key 값이 설정될 KEY
	 * @param value <code>Integer</code>, <code>Boolean</code> 또는 <code>String</code> 형태의 값
	 */
	protected final void saveApplicationPreference(String key, Object value) {
		// A null or blank key, or a null value, is ignored without any write.
		if(key == null || key.trim().equals("") || value == null){
			return;
		}else{
			if(value instanceof Integer){
				preferences.edit().putInt(key, (Integer)value).commit();
			}else if(value instanceof Boolean){
				preferences.edit().putBoolean(key, (Boolean)value).commit();
			}else{
				// Any other type, such as Long, fails this String cast with ClassCastException.
				// commit writes synchronously.
				preferences.edit().putString(key, (String) value).commit();					
			}
		}
	}
}
