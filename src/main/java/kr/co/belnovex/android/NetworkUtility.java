/*
 * Sends form-encoded POST requests to a push-notification server and passes the parsed replies to
 * caller listeners on the main thread. Each protected entry method near the end stores its
 * listener in one of the shared listener fields, then starts a new AsyncTask subclass with its
 * arguments as string parameters. In each task, onPreExecute sets busy and clears the shared
 * response. doInBackground calls sendRequest, which checks connectivity, opens an HTTP or HTTPS
 * connection, writes the fields and reads the body into response or records errorMessage.
 * onPostExecute then calls handleResult, which clears busy, parses the JSON code and message and
 * calls the stored listener. While busy is set a new entry call is dropped with no callback, and
 * the two image tasks decode the reply straight into a Bitmap instead of reading text.
 */
package kr.co.belnovex.android;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;

import kr.co.belnovex.android.dataset.DeviceInfo;
import kr.co.belnovex.android.dataset.PushContent;
import kr.co.belnovex.android.dataset.PushList;
import kr.co.belnovex.android.dataset.TagList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Network 통신을 담당하는 클래스
 */
@SuppressLint("DefaultLocale")
public class NetworkUtility {

	/**
	 * The listener fields are written by the entry methods and read by the handleResult of the
	 * task they started; none is cleared after its callback. Tasks that notify two fields (device
	 * info, push content, push lists) rely on their entry methods setting the other field to null,
	 * so a listener left over from an earlier call of a different kind is not notified.
	 */
	private NetworkDeviceListener deviceListener;
	private NetworkDataListener dataListener;
	private NetworkObjectListener objectListener;
	private NetworkArrayListener arrayListener;
	private NetworkContentListener contentListener;
	private NetworkObjectContentListener objectContentListener;
	private NetworkBitmapListener bitmapListener;
	private Context context;
	/**
	 * Gate for the entry methods. onPreExecute sets it inside execute, before execute returns, and
	 * handleResult clears it before any listener runs. Example: calling getAppInfo twice in a row
	 * drops the second call with no callback. Calling it again from the first call's onComplete
	 * does start a new task, because busy is already false at that point.
	 */
	private boolean busy = false;
	/**
	 * Overwritten at the start of each sendRequest with the connectivity result; it decides
	 * whether that request is attempted at all.
	 */
	private boolean networkConnected = false;
	/**
	 * Raw body of the last reply, written on the worker thread and read in handleResult. Every
	 * task clears it in onPreExecute. If the request throws, it stays empty and the task
	 * reports the failure through onError.
	 */
	private String response = "";
	/**
	 * Created in the constructor and queried from the worker thread at the start of each request.
	 */
	private NetworkInfo networkInfo = null;

	/**
	 * Rules shared by the listeners in this class: onComplete gets the server's code and message
	 * fields. onError gets an empty code for a local failure, meaning no connection, a failed
	 * request or a reply that is not valid JSON. Nothing in this class calls onCancel. For this listener, token_idx
	 * is the server's token_idx from setDevice and an empty string from chgDeviceToken.
	 */
	protected interface NetworkDeviceListener {
		public void onComplete(String code, String msg, String token_idx);

		public void onError(String code, String msg);

		public void onCancel();
	}

	/**
	 * data is an ArrayList of DeviceInfo from getDeviceInfo or of PushList from getPushList and
	 * getPushListPage. It is null for the other calls and for empty results. Calls that return no
	 * counts pass -1 for both total and totalpage.
	 */
	public interface NetworkDataListener {

		/**
		 * Counts by call: getDeviceInfo gives total 1 with a one-item list for code "200", and 0
		 * with null data otherwise, in both cases with totalpage -1. getPushList gives the reply's
		 * total with -1. getPushListPage gives the reply's total and totalpage.
		 */
		public void onComplete(String code, String msg, ArrayList<?> data,
				Integer total, Integer totalpage);

		public void onError(String code, String msg);

		public void onCancel();
	}

	/**
	 * data is the reply's info object for getAppInfo, getAppReport and getDeviceInfo;
	 * getDeviceInfo passes null when the code is not "200". setIdentity and removeIdentity pass
	 * null data with -1 counts.
	 */
	public interface NetworkObjectListener {

		public void onComplete(String code, String msg, JSONObject data,
				Integer total, Integer totalpage);

		public void onError(String code, String msg);

		public void onCancel();
	}

	/**
	 * The push list calls deliver a JSONArray rebuilt row by row with string values. getTagList
	 * delivers the server's taglist array as parsed. setTag and removeTag deliver null with -1
	 * counts.
	 */
	public interface NetworkArrayListener {
		public void onComplete(String code, String msg, JSONArray data,
				Integer total, Integer totalpage);

		public void onError(String code, String msg);

		public void onCancel();
	}

	/**
	 * data is a PushContent filled by GetPushContentTask; it is declared as Object, so the
	 * listener has to cast it.
	 */
	public interface NetworkContentListener {
		public void onComplete(String code, String msg, Object data);

		public void onError(String code, String msg);

		public void onCancel();
	}

	/**
	 * data is a copy of the reply's push object with every value as a string. A relative image URL
	 * is made absolute, and the PushContent.CONTENT and PushContent.LNGT values are passed through
	 * getText.
	 */
	public interface NetworkObjectContentListener {
		public void onComplete(String code, String msg, JSONObject data);

		public void onError(String code, String msg);

		public void onCancel();
	}

	/**
	 * Used by getPushImage and getPushImageURL. Completion always carries code "200" and an empty
	 * message. getPushImageURL also reports onError with code "100" for a URL it rejects before
	 * making any request.
	 */
	public interface NetworkBitmapListener {
		public void onComplete(String code, String msg, Bitmap data);

		public void onError(String code, String msg);

		public void onCancel();
	}

	/**
	 * The context is kept so GCMBelnoVexManager can be reached when text fields are converted
	 * during parsing.
	 */
	protected NetworkUtility(Context context) {
		// networkInfo must exist before any task runs, because every sendRequest queries it first.
		this.networkInfo = new NetworkInfo(context);
		this.context = context;
	}

	private void enableTrustAllSsl() {
	}

	/**
	 * Taken once from the JVM-wide default when this object is built, then set on each HTTPS
	 * connection. A default installed later does not reach these connections.
	 */
	final HostnameVerifier hostnameVerifier = HttpsURLConnection.getDefaultHostnameVerifier();

	/** 푸시 터치유무 체크 */
	private class CheckPushTask extends
			AsyncTask<String, Integer, Void> {

		/**
		 * Stays null on success. sendRequest sets it on the worker thread to the caught error's
		 * toString or to the no-connection message, and handleResult checks it before looking at
		 * response. Each entry call creates a new task instance, so it never carries over between
		 * requests.
		 */
		private String errorMessage = null;

		/**
		 * Runs on the main thread through onPostExecute. busy is cleared first, so a listener may
		 * start another request from inside its callback. The reply carries only a status: data is
		 * null and both counts are -1.
		 */
		protected void handleResult(Void unused) {
			super.onPostExecute(unused);
			busy = false;

			GCMConstants.showLog("==== checkPush result ===== ::: " + response);
			// A request that threw or was never sent goes to onError. An empty reply body calls
			// no listener.
			if (errorMessage != null) {
				if (dataListener != null)
					dataListener.onError("", errorMessage);
			} else if (response != null && !response.equals("")) {
				try {
					// A body that is not a JSON object throws here and is reported through onError
					// with the parser's message. optString returns "" for a missing key, so a
					// reply such as {"x":1} still completes, with an empty code and message.
					JSONObject rootObj = new JSONObject(response);
					String code = rootObj.optString("code");
					String message = rootObj.optString("message");

					if (dataListener != null)
						dataListener.onComplete(code, message, null, -1, -1);

				} catch (JSONException e) {
					e.printStackTrace();
					if (dataListener != null)
						dataListener.onError("", e.getMessage());
				}
			}
		}

		/**
		 * Runs on the worker thread. params must hold six values in the order checkPush passes
		 * them: app id, app key, device, device type, tag and mode. Reading a missing index throws
		 * inside the try, and the catch turns that into errorMessage.
		 */
		protected Void sendRequest(String... params) {
			networkConnected = networkInfo.isConnectedNetwork();

			if (networkConnected) {
				HttpURLConnection conn = null;
				InputStream is = null;
				try {
					URL url = new URL(GCMConstants.WEB_CHECKPUSH_URL);
					// The scheme is compared after lower-casing, so an https URL takes this branch
					// and is cast to HttpsURLConnection. Any other scheme is cast to
					// HttpURLConnection; a non-HTTP scheme fails that cast, and the catch reports
					// it.
					if (url.getProtocol().toLowerCase(Locale.KOREAN).equals("https")) {
						enableTrustAllSsl();
						HttpsURLConnection httpsConn = (HttpsURLConnection) url.openConnection();
						httpsConn.setHostnameVerifier(hostnameVerifier);
						conn = httpsConn;
					} else {
						conn = (HttpURLConnection) url.openConnection();
					}
					
					// Connecting and reading each wait at most 10000 ms; a timeout throws and is
					// caught below as errorMessage.
					conn.setConnectTimeout(10000);
					conn.setReadTimeout(10000);
					// setDefaultUseCaches sets the default for URLConnections created after this
					// call, not only for this one.
					conn.setDefaultUseCaches(false);
					conn.setDoInput(true);
					// doOutput has to be true before getOutputStream is called, or writing the
					// body throws.
					conn.setDoOutput(true);
					conn.setRequestMethod("POST");
					conn.setRequestProperty("content-type",
							"application/x-www-form-urlencoded");

					// Values are appended exactly as given and joined as key=value pairs with &
					// between them. A value containing & or = would be split by the server into
					// extra fields, so these values must not contain them. Example: tag a and mode
					// b end the body with tag=a&mode=b.
					StringBuffer sbParams = new StringBuffer();
					sbParams.append("appid").append("=")
							.append(params[0]).append("&");
					sbParams.append("appkey").append("=")
							.append(params[1]).append("&");
					sbParams.append("device").append("=")
							.append(params[2]).append("&");
					sbParams.append("device_type")
							.append("=")
							.append(params[3]).append("&");
					sbParams.append("tag").append("=")
							.append(params[4]).append("&");
					sbParams.append("mode").append("=")
							.append(params[5]);

					// The body is encoded as UTF-8. Closing the PrintWriter also closes the
					// connection's output stream, which finishes the body before the reply is
					// read.
					OutputStreamWriter writer = new OutputStreamWriter(
							conn.getOutputStream(), "UTF-8");
					PrintWriter printWriter = new PrintWriter(writer);
					printWriter.write(sbParams.toString());
					printWriter.flush();
					printWriter.close();

					GCMConstants.showLog("==== checkPush params ===== ::: " + sbParams.toString());

					is = conn.getInputStream();
					// The getInputStream call above throws an IOException for an HTTP status of
					// 400 or more, which the catch turns into errorMessage. Otherwise the reply is
					// decoded as UTF-8.
					InputStreamReader isr = new InputStreamReader(is, "UTF-8");
					BufferedReader reader = new BufferedReader(isr);

					// readLine drops line breaks, so a body split over several lines is joined
					// with nothing between the parts. JSON parsing is unaffected, because line
					// breaks between JSON tokens are only whitespace.
					StringBuilder builder = new StringBuilder();
					String data = "";
					while ((data = reader.readLine()) != null)
						builder.append(data);

					response = builder.toString();

				} catch (OutOfMemoryError e) {
					e.printStackTrace();
					errorMessage = e.toString();
				} catch (Exception e) {
					e.printStackTrace();
					errorMessage = e.toString();
				} finally {
					// Runs after success and failure alike. is is still null when the failure came
					// before reading began. The connection is disconnected even if closing the
					// stream failed.
					try {
						if (is != null)
							is.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
					if (conn != null)
						conn.disconnect();
				}
			} else {
				// No request is attempted, and handleResult reports this fixed message through
				// onError.
				errorMessage = "인터넷이 연결되지 않았습니다.";
			}

			// The outcome travels back through the response and errorMessage fields, not through
			// the return value.
			return null;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			busy = true;
			response = "";
		}

		@Override
		protected Void doInBackground(String... params) {
			return sendRequest(params);
		}

		@Override
		protected void onPostExecute(Void unused) {
			handleResult(unused);
		}
	}	

	/** 디바이스 토큰 변경 */
	private class ChgDeviceTokenTask extends
			AsyncTask<String, Integer, Void> {

		/**
		 * Set by sendRequest only on a failure or a missing connection; null means response holds
		 * the reply.
		 */
		private String errorMessage = null;

		/**
		 * Shares deviceListener with setDevice, so the callback goes to whichever listener the
		 * later of those two calls stored. Only code and message are taken from this reply.
		 */
		protected void handleResult(Void unused) {
			super.onPostExecute(unused);
			busy = false;

			if (errorMessage != null) {
				if (deviceListener != null)
					deviceListener.onError("", errorMessage);
			} else if (response != null && !response.equals("")) {
				try {
					// Invalid JSON reaches onError with the parser's message. An empty body calls
					// no listener, but busy has already been cleared.
					JSONObject rootObj = new JSONObject(response);
					String code = rootObj.optString("code");
					String message = rootObj.optString("message");

					if (deviceListener != null)
						deviceListener.onComplete(code, message, "");

				} catch (JSONException e) {
					e.printStackTrace();
					if (deviceListener != null)
						deviceListener.onError("", e.getMessage());
				}
			}
		}

		/**
		 * params hold app id, app key, device and token index, in the order chgDeviceToken passes
		 * them.
		 */
		protected Void sendRequest(String... params) {
			networkConnected = networkInfo.isConnectedNetwork();

			if (networkConnected) {
				HttpURLConnection conn = null;
				InputStream is = null;
				try {
					URL url = new URL(GCMConstants.WEB_CHGDEVICETOKEN_URL);
					if (url.getProtocol().toLowerCase(Locale.KOREAN).equals("https")) {
						enableTrustAllSsl();
						HttpsURLConnection httpsConn = (HttpsURLConnection) url.openConnection();
						httpsConn.setHostnameVerifier(hostnameVerifier);
						conn = httpsConn;
					} else {
						conn = (HttpURLConnection) url.openConnection();
					}
					
					conn.setConnectTimeout(10000);
					conn.setReadTimeout(10000);
					conn.setDefaultUseCaches(false);
					conn.setDoInput(true);
					conn.setDoOutput(true);
					// A redirect reply is not followed: its own body is read as response and
					// parsed like any other reply.
					conn.setInstanceFollowRedirects(false);
					conn.setRequestMethod("POST");
					conn.setRequestProperty("content-type", "application/x-www-form-urlencoded");

					StringBuffer sbParams = new StringBuffer();
					sbParams.append("appid").append("=")
							.append(params[0]).append("&");
					sbParams.append("appkey").append("=")
							.append(params[1]).append("&");
					sbParams.append("device").append("=")
							.append(params[2]).append("&");
					sbParams.append("token_idx").append("=")
							.append(params[3]);
					
					OutputStreamWriter writer = new OutputStreamWriter(conn.getOutputStream(), "UTF-8");
					PrintWriter printWriter = new PrintWriter(writer);
					printWriter.write(sbParams.toString());
					printWriter.flush();
					printWriter.close();

					GCMConstants.showLog("setDevice params ::: " + sbParams.toString());					
					// This getInputStream call already waits for the reply status, so an HTTP
					// status of 400 or more throws here and the reading below is skipped.
					GCMConstants.showLog("setDevice params ::: " + conn.getInputStream().toString());					

					is = conn.getInputStream();
					InputStreamReader isr = new InputStreamReader(is, "UTF-8");
					BufferedReader reader = new BufferedReader(isr);					
					
					StringBuilder builder = new StringBuilder();
					String data = "";
					while ((data = reader.readLine()) != null)
						builder.append(data);

					response = builder.toString();
					
				} catch (OutOfMemoryError e) {
					e.printStackTrace();
					errorMessage = e.toString();
				} catch (Exception e) {
					e.printStackTrace();
					errorMessage = e.toString();
				} finally {
					try {
						if (is != null)
							is.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
					if (conn != null)
						conn.disconnect();
				}
			} else {
				// Without a connection the request is not attempted, and deviceListener receives
				// this message through onError.
				errorMessage = "인터넷이 연결되지 않았습니다.";
			}

			return null;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// busy is set before the worker starts, so a setDevice call made meanwhile is dropped.
			busy = true;
			response = "";
		}

		@Override
		protected Void doInBackground(String... params) {
			return sendRequest(params);
		}

		@Override
		protected void onPostExecute(Void unused) {
			handleResult(unused);
		}
	}

	/** 디바이스 토큰 값 연결 */
	private class SetDeviceTask extends
			AsyncTask<String, Integer, Void> {

		private String errorMessage = null;

		/**
		 * Passes the reply's token_idx to deviceListener. optString gives "" when the reply lacks
		 * it, so such a reply completes with an empty token_idx.
		 */
		protected void handleResult(Void unused) {
			super.onPostExecute(unused);
			busy = false;

			if (errorMessage != null) {
				if (deviceListener != null)
					deviceListener.onError("", errorMessage);
			} else if (response != null && !response.equals("")) {
				try {
					JSONObject rootObj = new JSONObject(response);
					String code = rootObj.optString("code");
					String message = rootObj.optString("message");
					String token_idx = rootObj.optString("token_idx");

					if (deviceListener != null)
						deviceListener.onComplete(code, message, token_idx);

				} catch (JSONException e) {
					e.printStackTrace();
					if (deviceListener != null)
						deviceListener.onError("", e.getMessage());
				}
			}
		}

		/**
		 * params hold app id, app key, device and device type; setDevice always passes "A" as the
		 * device type.
		 */
		protected Void sendRequest(String... params) {
			networkConnected = networkInfo.isConnectedNetwork();

			if (networkConnected) {
				HttpURLConnection conn = null;
				InputStream is = null;
				try {
					URL url = new URL(GCMConstants.WEB_SETDEVICE_URL);
					if (url.getProtocol().toLowerCase(Locale.KOREAN).equals("https")) {
						enableTrustAllSsl();
						HttpsURLConnection httpsConn = (HttpsURLConnection) url.openConnection();
						httpsConn.setHostnameVerifier(hostnameVerifier);
						conn = httpsConn;
					} else {
						conn = (HttpURLConnection) url.openConnection();
					}
					
					conn.setConnectTimeout(10000);
					conn.setReadTimeout(10000);
					conn.setDefaultUseCaches(false);
					conn.setDoInput(true);
					conn.setDoOutput(true);
					// Redirects are not followed here either, so the body of a 3xx reply is what
					// handleResult parses.
					conn.setInstanceFollowRedirects(false);
					conn.setRequestMethod("POST");
					conn.setRequestProperty("content-type",
							"application/x-www-form-urlencoded");

					StringBuffer sbParams = new StringBuffer();
					sbParams.append("appid").append("=")
							.append(params[0]).append("&");
					sbParams.append("appkey").append("=")
							.append(params[1]).append("&");
					sbParams.append("device").append("=")
							.append(params[2]).append("&");
					sbParams.append("device_type")
							.append("=")
							.append(params[3]);

					OutputStreamWriter writer = new OutputStreamWriter(
							conn.getOutputStream(), "UTF-8");
					PrintWriter printWriter = new PrintWriter(writer);
					printWriter.write(sbParams.toString());
					printWriter.flush();
					printWriter.close();

					GCMConstants
							.showLog("setDevice params ::: " + sbParams.toString());
					// An HTTP status of 400 or more throws from this getInputStream call and
					// becomes errorMessage.
					GCMConstants
							.showLog("setDevice params ::: " + conn.getInputStream().toString());					

					is = conn.getInputStream();
					InputStreamReader isr = new InputStreamReader(is, "UTF-8");
					BufferedReader reader = new BufferedReader(isr);					
					
					StringBuilder builder = new StringBuilder();
					String data = "";
					while ((data = reader.readLine()) != null)
						builder.append(data);

					response = builder.toString();
					
				} catch (OutOfMemoryError e) {
					e.printStackTrace();
					errorMessage = e.toString();
				} catch (Exception e) {
					e.printStackTrace();
					errorMessage = e.toString();
				} finally {
					try {
						if (is != null)
							is.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
					if (conn != null)
						conn.disconnect();
				}
			} else {
				errorMessage = "인터넷이 연결되지 않았습니다.";
			}

			return null;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			busy = true;
			response = "";
		}

		@Override
		protected Void doInBackground(String... params) {
			return sendRequest(params);
		}

		@Override
		protected void onPostExecute(Void unused) {
			handleResult(unused);
		}
	}	

	/** 앱 정보 */
	private class GetAppInfoTask extends
			AsyncTask<String, Integer, Void> {

		private String errorMessage = null;

		/**
		 * The reply's info value is read as a string and then parsed again as an object, so a
		 * nested object comes back as its JSON text first. A missing info gives "", which new
		 * JSONObject rejects, so that reply reaches onError even when code and message are valid.
		 */
		protected void handleResult(Void unused) {
			super.onPostExecute(unused);
			busy = false;

			if (errorMessage != null) {
				if (objectListener != null)
					objectListener.onError("", errorMessage);
			} else if (response != null && !response.equals("")) {
				try {
					JSONObject rootObj = new JSONObject(response);
					String code = rootObj.optString("code");
					String message = rootObj.optString("message");

					String info = rootObj.optString("info");
					JSONObject object = new JSONObject(info);

					if (objectListener != null)
						objectListener.onComplete(code, message, object, -1, -1);

				} catch (JSONException e) {
					e.printStackTrace();
					if (objectListener != null)
						objectListener.onError("", e.getMessage());
				}
			}
		}

		/**
		 * Only app id and app key are sent; no device value is part of this request.
		 */
		protected Void sendRequest(String... params) {
			networkConnected = networkInfo.isConnectedNetwork();

			if (networkConnected) {
				HttpURLConnection conn = null;
				InputStream is = null;
				try {
					URL url = new URL(GCMConstants.WEB_GETAPPINFO_URL);
					if (url.getProtocol().toLowerCase(Locale.KOREAN).equals("https")) {
						enableTrustAllSsl();
						HttpsURLConnection httpsConn = (HttpsURLConnection) url.openConnection();
						httpsConn.setHostnameVerifier(hostnameVerifier);
						conn = httpsConn;
					} else {
						conn = (HttpURLConnection) url.openConnection();
					}
					
					conn.setConnectTimeout(10000);
					conn.setReadTimeout(10000);
					conn.setDefaultUseCaches(false);
					conn.setDoInput(true);
					conn.setDoOutput(true);
					conn.setRequestMethod("POST");
					conn.setRequestProperty("content-type", "application/x-www-form-urlencoded");

					StringBuffer sbParams = new StringBuffer();
					sbParams.append("appid").append("=")
							.append(params[0]).append("&");
					sbParams.append("appkey").append("=")
							.append(params[1]);

					OutputStreamWriter writer = new OutputStreamWriter(
							conn.getOutputStream(), "UTF-8");
					PrintWriter printWriter = new PrintWriter(writer);
					printWriter.write(sbParams.toString());
					printWriter.flush();
					printWriter.close();

					GCMConstants.showLog("getAppInfo params ::: " + sbParams.toString());					

					is = conn.getInputStream();
					InputStreamReader isr = new InputStreamReader(is, "UTF-8");
					BufferedReader reader = new BufferedReader(isr);					
					
					StringBuilder builder = new StringBuilder();
					String data = "";
					while ((data = reader.readLine()) != null)
						builder.append(data);

					// On success the reply is kept whole in response for handleResult to parse on
					// the main thread.
					response = builder.toString();

				} catch (OutOfMemoryError e) {
					e.printStackTrace();
					errorMessage = e.toString();
				} catch (Exception e) {
					e.printStackTrace();
					errorMessage = e.toString();
				} finally {
					try {
						if (is != null)
							is.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
					if (conn != null)
						conn.disconnect();
				}
			} else {
				errorMessage = "인터넷이 연결되지 않았습니다.";
			}

			return null;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			busy = true;
			response = "";
		}

		@Override
		protected Void doInBackground(String... params) {
			return sendRequest(params);
		}

		@Override
		protected void onPostExecute(Void unused) {
			handleResult(unused);
		}
	}

	/** 앱 리포트 API */
	private class GetAppReportTask extends
			AsyncTask<String, Integer, Void> {

		private String errorMessage = null;

		/**
		 * Parses the reply the same way as GetAppInfoTask, so the info value must be a JSON object
		 * or the listener gets onError. objectListener is shared with getAppInfo, getDeviceInfo,
		 * setIdentity and removeIdentity, so the last of those calls owns it.
		 */
		protected void handleResult(Void unused) {
			super.onPostExecute(unused);
			busy = false;

			if (errorMessage != null) {
				if (objectListener != null)
					objectListener.onError("", errorMessage);
			} else if (response != null && !response.equals("")) {
				try {
					JSONObject rootObj = new JSONObject(response);
					String code = rootObj.optString("code");
					String message = rootObj.optString("message");

					String info = rootObj.optString("info");
					JSONObject object = new JSONObject(info);

					if (objectListener != null)
						objectListener.onComplete(code, message, object, -1, -1);

				} catch (JSONException e) {
					e.printStackTrace();
					if (objectListener != null)
						objectListener.onError("", e.getMessage());
				}
			}
		}

		/**
		 * Sends the same two fields as the app info request, to the report endpoint.
		 */
		protected Void sendRequest(String... params) {
			networkConnected = networkInfo.isConnectedNetwork();

			if (networkConnected) {
				HttpURLConnection conn = null;
				InputStream is = null;
				try {
					URL url = new URL(GCMConstants.WEB_GETAPPREPORT_URL);
					if (url.getProtocol().toLowerCase(Locale.KOREAN).equals("https")) {
						enableTrustAllSsl();
						HttpsURLConnection httpsConn = (HttpsURLConnection) url.openConnection();
						httpsConn.setHostnameVerifier(hostnameVerifier);
						conn = httpsConn;
					} else {
						conn = (HttpURLConnection) url.openConnection();
					}
					
					conn.setConnectTimeout(10000);
					conn.setReadTimeout(10000);
					conn.setDefaultUseCaches(false);
					conn.setDoInput(true);
					conn.setDoOutput(true);
					conn.setRequestMethod("POST");
					conn.setRequestProperty("content-type",
							"application/x-www-form-urlencoded");

					StringBuffer sbParams = new StringBuffer();
					sbParams.append("appid").append("=")
							.append(params[0]).append("&");
					sbParams.append("appkey").append("=")
							.append(params[1]);

					OutputStreamWriter writer = new OutputStreamWriter(
							conn.getOutputStream(), "UTF-8");
					PrintWriter printWriter = new PrintWriter(writer);
					printWriter.write(sbParams.toString());
					printWriter.flush();
					printWriter.close();

					GCMConstants.showLog("getAppReport params ::: " + sbParams.toString());					

					is = conn.getInputStream();
					InputStreamReader isr = new InputStreamReader(is, "UTF-8");
					BufferedReader reader = new BufferedReader(isr);					
					
					StringBuilder builder = new StringBuilder();
					String data = "";
					while ((data = reader.readLine()) != null)
						builder.append(data);

					response = builder.toString();

				} catch (OutOfMemoryError e) {
					e.printStackTrace();
					errorMessage = e.toString();
				} catch (Exception e) {
					e.printStackTrace();
					errorMessage = e.toString();
				} finally {
					try {
						if (is != null)
							is.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
					if (conn != null)
						conn.disconnect();
				}
			} else {
				errorMessage = "인터넷이 연결되지 않았습니다.";
			}

			return null;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			busy = true;
			response = "";
		}

		@Override
		protected Void doInBackground(String... params) {
			return sendRequest(params);
		}

		@Override
		protected void onPostExecute(Void unused) {
			handleResult(unused);
		}
	}

	/** 디바이스 정보 */
	private class GetDeviceInfoTask extends
			AsyncTask<String, Integer, Void> {

		private String errorMessage = null;

		/**
		 * On failure both listener fields receive onError with the same message; whichever field
		 * the entry method set to null is skipped.
		 */
		protected void handleResult(Void unused) {
			super.onPostExecute(unused);
			busy = false;

			if (errorMessage != null) {
				if (dataListener != null)
					dataListener.onError("", errorMessage);
				if (objectListener != null)
					objectListener.onError("", errorMessage);
			} else if (response != null && !response.equals("")) {
				try {
					GCMConstants.showLog("result ::: " + response);
					ArrayList<DeviceInfo> result = new ArrayList<DeviceInfo>();
					JSONObject rootObj = new JSONObject(response);
					String code = rootObj.optString("code");
					String message = rootObj.optString("message");

					// Success depends only on the code string. optString turns a numeric 200 into
					// "200" as well, and any other code, or a missing one, takes the else branch
					// with null data.
					if (code.equals("200")) {

						String info = rootObj.optString("info");
						// A code of "200" without a valid info object throws here and reaches
						// onError on both fields.
						JSONObject object = new JSONObject(info);
						// Only four keys are copied into the typed record. The object listener
						// receives the whole info object, including any other keys.
						DeviceInfo data = new DeviceInfo();
						data.appkey = object.optString(DeviceInfo.APPKEY);
						data.device_type = object.optString(DeviceInfo.DEVICE_TYPE);
						data.activity = object.optString(DeviceInfo.ACTIVITY);
						data.identity = object.optString(DeviceInfo.IDENTITY);

						result.add(data);

						// result holds exactly one record here, so the listeners get total 1 and
						// totalpage -1.
						int totalCount = 0;
						int totalPage = -1;

						if (result != null)
							totalCount = result.size();

						if (dataListener != null)
							dataListener.onComplete(code, message, result, totalCount, totalPage);

						if (objectListener != null)
							objectListener.onComplete(code, message, object, totalCount, totalPage);
					} else {

						// result is still empty here, so total is 0 and both listeners get null
						// data.
						int totalCount = 0;
						int totalPage = -1;

						if (result != null)
							totalCount = result.size();

						if (dataListener != null)
							dataListener.onComplete(code, message, null, totalCount, totalPage);

						if (objectListener != null)
							objectListener.onComplete(code, message, null, totalCount, totalPage);
					}
				} catch (JSONException e) {
					e.printStackTrace();
					if (dataListener != null)
						dataListener.onError("", e.getMessage());
					if (objectListener != null)
						objectListener.onError("", e.getMessage());
				}
			}
		}

		/**
		 * params hold app id, app key and device, in the order getDeviceInfo passes them.
		 */
		protected Void sendRequest(String... params) {
			networkConnected = networkInfo.isConnectedNetwork();

			if (networkConnected) {
				HttpURLConnection conn = null;
				InputStream is = null;
				try {
					URL url = new URL(GCMConstants.WEB_GETDEVICEINFO_URL);
					if (url.getProtocol().toLowerCase(Locale.KOREAN).equals("https")) {
						enableTrustAllSsl();
						HttpsURLConnection httpsConn = (HttpsURLConnection) url.openConnection();
						httpsConn.setHostnameVerifier(hostnameVerifier);
						conn = httpsConn;
					} else {
						conn = (HttpURLConnection) url.openConnection();
					}
					
					conn.setConnectTimeout(10000);
					conn.setReadTimeout(10000);
					conn.setDefaultUseCaches(false);
					conn.setDoInput(true);
					conn.setDoOutput(true);
					conn.setRequestMethod("POST");
					conn.setRequestProperty("content-type", "application/x-www-form-urlencoded");

					StringBuffer sbParams = new StringBuffer();
					sbParams.append("appid").append("=")
							.append(params[0]).append("&");
					sbParams.append("appkey").append("=")
							.append(params[1]).append("&");
					sbParams.append("device").append("=")
							.append(params[2]);

					OutputStreamWriter writer = new OutputStreamWriter(
							conn.getOutputStream(), "UTF-8");
					PrintWriter printWriter = new PrintWriter(writer);
					printWriter.write(sbParams.toString());
					printWriter.flush();
					printWriter.close();

					GCMConstants
							.showLog("==== getDeviceInfo params ===== ::: " + sbParams.toString());					

					is = conn.getInputStream();
					InputStreamReader isr = new InputStreamReader(is, "UTF-8");
					BufferedReader reader = new BufferedReader(isr);					
					
					StringBuilder builder = new StringBuilder();
					String data = "";
					while ((data = reader.readLine()) != null)
						builder.append(data);

					response = builder.toString();

				} catch (OutOfMemoryError e) {
					e.printStackTrace();
					errorMessage = e.toString();
				} catch (Exception e) {
					e.printStackTrace();
					errorMessage = e.toString();
				} finally {
					try {
						if (is != null)
							is.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
					if (conn != null)
						conn.disconnect();
				}
			} else {
				errorMessage = "인터넷이 연결되지 않았습니다.";
			}

			return null;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			busy = true;
			response = "";
		}

		@Override
		protected Void doInBackground(String... params) {
			return sendRequest(params);
		}

		@Override
		protected void onPostExecute(Void unused) {
			handleResult(unused);
		}
	}

	/** 푸시 컨텐츠 정보 */
	private class GetPushContentTask extends
			AsyncTask<String, Integer, Void> {

		private String errorMessage = null;

		/**
		 * Catches Exception rather than only JSONException. A failure inside getText or the URL
		 * rewriting therefore also reaches onError on both listener fields, instead of escaping on
		 * the main thread.
		 */
		protected void handleResult(Void unused) {
			super.onPostExecute(unused);
			busy = false;

			if (errorMessage != null) {
				if (contentListener != null)
					contentListener.onError("", errorMessage);
				if (objectContentListener != null)
					objectContentListener.onError("", errorMessage);
			} else if (response != null && !response.equals("")) {
				try {

					JSONObject rootObj = new JSONObject(response);
					String code = rootObj.optString("code");
					String message = rootObj.optString("message");

					// A reply without push gives "" here and the next line throws, so the
					// listeners get onError.
					String push = rootObj.optString("push");

					JSONObject json = new JSONObject(push);
					JSONObject jObj = new JSONObject();

					// Builds the JSON view key by key: every value is stored in its string form,
					// with the image URL and two text fields transformed on the way.
					Iterator<?> keys = json.keys();

					while (keys.hasNext()) {
						String key = keys.next().toString();
						if (key.equals(PushContent.IMGURL)) {
							String imgUrl = json.optString(key);
							if (imgUrl != null) {
								GCMConstants.showLog("" + json.optString(PushContent.MODE));
								// A URL that contains neither scheme anywhere is treated as
								// relative, trimmed and prefixed with WEB_Domain; for example,
								// /img/a.png becomes WEB_Domain followed by /img/a.png. An empty
								// value stays empty, and an absolute one is only trimmed. The test
								// is contains, so a scheme anywhere in the string counts.
								if (!imgUrl.contains("http://")
										&& !imgUrl.contains("https://")) {
									if (!imgUrl.equals(""))
										imgUrl = GCMConstants.WEB_Domain + imgUrl.trim();
								} else
									imgUrl = imgUrl.trim();
								jObj.put(key, imgUrl);
							}
						} else if (key.equals(PushContent.CONTENT)) {
							// The content and LNGT values are converted through the
							// GCMBelnoVexManager instance obtained with the stored context. Every
							// other key is copied as its string value.
							jObj.put(key, GCMBelnoVexManager.getInstance(
									context).getText(json.optString(key)));
						} else if (key.equals(PushContent.LNGT)) {
							jObj.put(key, GCMBelnoVexManager.getInstance(
									context).getText(json.optString(key)));
						} else {
							jObj.put(key, json.optString(key));
						}
					}

					PushContent data = new PushContent();

					// The typed record is read from the raw push object, not from the converted
					// view. Its content and lngt_message therefore hold the server strings without
					// getText.
					data.msgTag = json.optString(PushContent.MSGTAG);
					data.date = json.optString(PushContent.DATE);
					data.title = json.optString(PushContent.TITLE);
					data.content = json.optString(PushContent.CONTENT);
					data.type = json.optString(PushContent.TYPE);

					String imageUrl = json.optString(PushContent.IMGURL);
					data.link = json.optString(PushContent.LINK);
					data.mode = json.optString(PushContent.MODE);
					data.lngt_message = json.optString(PushContent.LNGT);

					// The typed imgUrl is set only for a URL that is not blank, using the same
					// relative-to-absolute rule. A blank one leaves data.imgUrl unassigned here.
					if (imageUrl != null && !imageUrl.trim().equals("")) {
						GCMConstants.showLog("" + data.mode);
						if (!imageUrl.contains("http://")
								&& !imageUrl.contains("https://")) {
							data.imgUrl = GCMConstants.WEB_Domain + imageUrl.trim();
							imageUrl = GCMConstants.WEB_Domain + imageUrl.trim();
						} else {
							data.imgUrl = imageUrl.trim();
							imageUrl = imageUrl.trim();
						}
					}

					// The typed listener is called before the JSON listener, with the same code
					// and message.
					if (contentListener != null)
						contentListener.onComplete(code, message, data);

					if (objectContentListener != null)
						objectContentListener.onComplete(code, message, jObj);

				} catch (Exception e) {
					e.printStackTrace();
					if (contentListener != null)
						contentListener.onError("", e.getMessage());
					if (objectContentListener != null)
						objectContentListener.onError("", e.getMessage());
				}
			}
		}

		/**
		 * params hold app id, app key, device, tag and mode, in the order getPushContent passes
		 * them.
		 */
		protected Void sendRequest(String... params) {
			networkConnected = networkInfo.isConnectedNetwork();

			if (networkConnected) {
				HttpURLConnection conn = null;
				InputStream is = null;
				try {
					URL url = new URL(GCMConstants.WEB_GETPUSHCONTENT_URL);
					if (url.getProtocol().toLowerCase(Locale.KOREAN).equals("https")) {
						enableTrustAllSsl();
						HttpsURLConnection httpsConn = (HttpsURLConnection) url.openConnection();
						httpsConn.setHostnameVerifier(hostnameVerifier);
						conn = httpsConn;
					} else {
						conn = (HttpURLConnection) url.openConnection();
					}
					
					conn.setConnectTimeout(10000);
					conn.setReadTimeout(10000);
					conn.setDefaultUseCaches(false);
					conn.setDoInput(true);
					conn.setDoOutput(true);
					conn.setRequestMethod("POST");
					conn.setRequestProperty("content-type", "application/x-www-form-urlencoded");

					StringBuffer sbParams = new StringBuffer();
					sbParams.append("appid").append("=")
							.append(params[0]).append("&");
					sbParams.append("appkey").append("=")
							.append(params[1]).append("&");
					sbParams.append("device").append("=")
							.append(params[2]).append("&");
					sbParams.append("tag").append("=")
							.append(params[3]).append("&");
					sbParams.append("mode").append("=")
							.append(params[4]);

					OutputStreamWriter writer = new OutputStreamWriter(
							conn.getOutputStream(), "UTF-8");
					PrintWriter printWriter = new PrintWriter(writer);
					printWriter.write(sbParams.toString());
					printWriter.flush();
					printWriter.close();

					GCMConstants
							.showLog("==== getPushContentClass params ===== ::: " + sbParams.toString());					

					is = conn.getInputStream();
					InputStreamReader isr = new InputStreamReader(is, "UTF-8");
					BufferedReader reader = new BufferedReader(isr);					
					
					StringBuilder builder = new StringBuilder();
					String data = "";
					while ((data = reader.readLine()) != null)
						builder.append(data);

					response = builder.toString();

				} catch (OutOfMemoryError e) {
					e.printStackTrace();
					errorMessage = e.toString();
				} catch (Exception e) {
					e.printStackTrace();
					errorMessage = e.toString();
				} finally {
					try {
						if (is != null)
							is.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
					if (conn != null)
						conn.disconnect();
				}
			} else {
				errorMessage = "인터넷이 연결되지 않았습니다.";
			}

			return null;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			busy = true;
			response = "";
		}

		@Override
		protected Void doInBackground(String... params) {
			return sendRequest(params);
		}

		@Override
		protected void onPostExecute(Void unused) {
			handleResult(unused);
		}
	}

	/** 푸시 이미지 가져오기 */
	private class GetPushImageTask extends AsyncTask<String, Integer, Void> {

		/**
		 * Per-task state: errorMessage is set only when there is no connection, and bitmap holds
		 * the decoded reply or null.
		 */
		String errorMessage = null;

		Bitmap bitmap = null;

		/**
		 * Reports code "200" unless there was no connection, which goes to onError. A failed
		 * request or bytes that are not an image arrive as a
		 * null bitmap, so listeners have to check data for null. busy is cleared before the
		 * callback.
		 */
		protected void handleResult(Void unused) {
			super.onPostExecute(unused);
			busy = false;

			if (bitmapListener != null) {
				if (errorMessage != null)
					bitmapListener.onError("", errorMessage);
				else
					bitmapListener.onComplete("200", "", bitmap);
			}
		}

		/**
		 * Sends app id, app key, device and tag to the attached-image endpoint and decodes the
		 * reply body straight into a Bitmap on the worker thread. No text response is stored.
		 */
		protected Void sendRequest(String... params) {
			networkConnected = networkInfo.isConnectedNetwork();

			if (networkConnected) {
				HttpURLConnection conn = null;
				try {
					URL url = new URL(GCMConstants.WEB_ATTACHEDIMAGE_URL);
					if (url.getProtocol().toLowerCase(Locale.KOREAN).equals("https")) {
						enableTrustAllSsl();
						HttpsURLConnection httpsConn = (HttpsURLConnection) url.openConnection();
						httpsConn.setHostnameVerifier(hostnameVerifier);
						conn = httpsConn;
					} else {
						conn = (HttpURLConnection) url.openConnection();
					}
					
					conn.setConnectTimeout(10000);
					conn.setReadTimeout(10000);
					conn.setDefaultUseCaches(false);
					conn.setDoInput(true);
					conn.setDoOutput(true);
					conn.setRequestMethod("POST");
					conn.setRequestProperty("content-type", "application/x-www-form-urlencoded");

					StringBuffer sbParams = new StringBuffer();
					sbParams.append("appid").append("=")
							.append(params[0]).append("&");
					sbParams.append("appkey").append("=")
							.append(params[1]).append("&");
					sbParams.append("device").append("=")
							.append(params[2]).append("&");
					sbParams.append("tag").append("=")
							.append(params[3]);

					OutputStreamWriter writer = new OutputStreamWriter(
							conn.getOutputStream(), "UTF-8");
					PrintWriter printWriter = new PrintWriter(writer);
					printWriter.write(sbParams.toString());
					printWriter.flush();
					printWriter.close();

					GCMConstants.showLog("==== getPushImage params ===== ::: " + sbParams.toString());					

					// An HTTP status of 400 or more throws from getInputStream, and the catch
					// below only prints it.
					InputStream in = conn.getInputStream();

					GCMConstants.showLog("==== InputStream params ===== ::: " + in);					

					// decodeStream returns null for bytes it cannot decode as an image.
					bitmap = BitmapFactory.decodeStream(in);
					in.close();

					GCMConstants.showLog("==== myBitmap params ===== ::: " + bitmap);					

				} catch (OutOfMemoryError e) {
					e.printStackTrace();
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					// The connection is disconnected on success and failure alike.
					if (conn != null)
						conn.disconnect();
				}
			} else {
				errorMessage = "인터넷이 연결되지 않았습니다.";
			}

			return null;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			busy = true;
			response = "";
			// Recycles any bitmap this instance still holds so its pixel memory is released before
			// the request; bitmap is then reset to null.
			if(bitmap != null){
				if(!bitmap.isRecycled()){
					bitmap.recycle();
				}
			}
			bitmap = null;
		}

		@Override
		protected Void doInBackground(String... params) {
			return sendRequest(params);
		}

		@Override
		protected void onPostExecute(Void unused) {
			handleResult(unused);
		}
	}

	/** 이미지 URL로 푸시 이미지 가져오기 */
	private class GetPushImageUrlTask extends AsyncTask<String, Integer, Void> {

		/**
		 * Per-task state, filled on the worker thread and read in handleResult.
		 */
		Bitmap bitmap = null;
		String errorMessage = null;

		/**
		 * Follows the same reporting rule as GetPushImageTask: only a missing connection goes to
		 * onError, and every other failure completes with code "200" and a null bitmap.
		 */
		protected void handleResult(Void unused) {
			super.onPostExecute(unused);
			busy = false;

			if (bitmapListener != null) {
				if (errorMessage != null)
					bitmapListener.onError("", errorMessage);
				else
					bitmapListener.onComplete("200", "", bitmap);
			}
		}

		protected Void sendRequest(String... params) {
			networkConnected = networkInfo.isConnectedNetwork();

			if (networkConnected) {
				HttpURLConnection conn = null;
				try {
					// params[0] is the full image URL as given to getPushImageURL, which has
					// already checked that it is not blank and contains http.
					URL url = new URL(params[0]);
					if (url.getProtocol().toLowerCase(Locale.KOREAN).equals("https")) {
						enableTrustAllSsl();
						HttpsURLConnection httpsConn = (HttpsURLConnection) url.openConnection();
						httpsConn.setHostnameVerifier(hostnameVerifier);
						conn = httpsConn;
					} else {
						conn = (HttpURLConnection) url.openConnection();
					}
					
					conn.setConnectTimeout(10000);
					conn.setReadTimeout(10000);
					conn.setDefaultUseCaches(false);
					conn.setDoInput(true);
					conn.setDoOutput(true);
					// POST is set, but no body is written; the request goes out when
					// getInputStream is called.
					conn.setRequestMethod("POST");
					conn.setRequestProperty("content-type", "application/x-www-form-urlencoded");

					GCMConstants.showLog("==== getPushImageURL ===== ::: " + params[0]);

					InputStream in = conn.getInputStream();

					// Decoded on the worker thread; bytes that are not an image leave bitmap null.
					bitmap = BitmapFactory.decodeStream(in);
					in.close();

				} catch (OutOfMemoryError e) {
					e.printStackTrace();
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					if (conn != null)
						conn.disconnect();
				}
			} else {
				errorMessage = "인터넷이 연결되지 않았습니다.";
			}

			return null;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			busy = true;
			response = "";
			// Releases any bitmap this instance holds before the new request fills the field.
			if(bitmap != null){
				if(!bitmap.isRecycled()){
					bitmap.recycle();
				}
			}
			bitmap = null;			
		}

		@Override
		protected Void doInBackground(String... params) {
			return sendRequest(params);
		}

		@Override
		protected void onPostExecute(Void unused) {
			handleResult(unused);
		}
	}

	/** 푸시 리스트 정보 */
	private class GetPushListTask extends
			AsyncTask<String, Integer, Void> {

		private String errorMessage = null;

		/**
		 * Both listener fields receive the same code, message and counts; only the shape of the
		 * data differs.
		 */
		protected void handleResult(Void unused) {
			super.onPostExecute(unused);
			busy = false;

			if (errorMessage != null) {
				if (dataListener != null)
					dataListener.onError("", errorMessage);
				if (arrayListener != null)
					arrayListener.onError("", errorMessage);
			} else if (response != null && !response.equals("")) {
				try {
					GCMConstants.showLog("resultJson : " + response);
					ArrayList<PushList> result = new ArrayList<PushList>();
					JSONObject rootObj = new JSONObject(response);
					String code = rootObj.optString("code");
					String message = rootObj.optString("message");

					// total decides the branch. optInt gives 0 when it is missing or not numeric,
					// which leads to null data. totalpage is not read for this unpaged list and is
					// passed as -1.
					int totalCount = rootObj.optInt("total");
					int totalPage = -1;

					if (totalCount > 0) {

						// With total above 0, the pushlist value must be an array. If it is
						// missing, "" is parsed here and throws, which reaches onError on both
						// fields.
						JSONArray jsonArray = new JSONArray(rootObj.optString(PushList.PUSHLIST));

						JSONArray array = new JSONArray();
						// Each row's values are stored as strings, and the PushList.CONTENT value
						// goes through getText. The array keeps the server's row order.
						for (int i = 0; i < jsonArray.length(); i++) {
							Iterator<?> keys = jsonArray.getJSONObject(i).keys();
							JSONObject jObj = new JSONObject();
							while (keys.hasNext()) {
								String key = keys.next().toString();
								if (key.equals(PushList.CONTENT)) {
									jObj.put(key, GCMBelnoVexManager.getInstance(context).getText(jsonArray.getJSONObject(i).optString(key)));
								} else {
									jObj.put(key, jsonArray.getJSONObject(i).optString(key));
								}
							}
							array.put(jObj);
						}

						// The typed list is built from the same raw rows, with content also
						// converted. Its length follows the array, not total: for example, total
						// 25 with 10 rows gives 10 items and total 25.
						GCMBelnoVexManager manager = GCMBelnoVexManager.getInstance(context);
						for (int i = 0; i < jsonArray.length(); i++) {
							PushList data = new PushList();
							data.msgTag = jsonArray.getJSONObject(i).optString(PushList.MSGTAG);
							data.date = jsonArray.getJSONObject(i).optString(PushList.DATE);
							data.title = jsonArray.getJSONObject(i).optString(PushList.TITLE);
							data.content = manager.getText(jsonArray.getJSONObject(i).optString(PushList.CONTENT));
							data.type = jsonArray.getJSONObject(i).optString(PushList.TYPE);
							data.opened = jsonArray.getJSONObject(i).optString(PushList.OPENED);
							data.mode = jsonArray.getJSONObject(i).optString(PushList.MODE);

							result.add(data);
						}

						// The typed listener is called before the array listener.
						if (dataListener != null)
							dataListener.onComplete(code, message, result, totalCount, totalPage);
						if (arrayListener != null)
							arrayListener.onComplete(code, message, array, totalCount, totalPage);
					} else {
						if (dataListener != null)
							dataListener.onComplete(code, message, null, totalCount, totalPage);
						if (arrayListener != null)
							arrayListener.onComplete(code, message, null, totalCount, totalPage);
					}

				} catch (JSONException e) {
					e.printStackTrace();
					if (dataListener != null)
						dataListener.onError("", e.getMessage());
					if (arrayListener != null)
						arrayListener.onError("", e.getMessage());
				}
			}
		}

		/**
		 * params hold app id, app key and device; no paging fields are sent, so the server chooses
		 * how many rows to return.
		 */
		protected Void sendRequest(String... params) {
			networkConnected = networkInfo.isConnectedNetwork();

			if (networkConnected) {
				HttpURLConnection conn = null;
				InputStream is = null;
				try {
					URL url = new URL(GCMConstants.WEB_GETPUSHLIST_URL);
					if (url.getProtocol().toLowerCase(Locale.KOREAN).equals("https")) {
						enableTrustAllSsl();
						HttpsURLConnection httpsConn = (HttpsURLConnection) url.openConnection();
						httpsConn.setHostnameVerifier(hostnameVerifier);
						conn = httpsConn;
					} else {
						conn = (HttpURLConnection) url.openConnection();
					}
					
					conn.setConnectTimeout(10000);
					conn.setReadTimeout(10000);
					conn.setDefaultUseCaches(false);
					conn.setDoInput(true);
					conn.setDoOutput(true);
					conn.setRequestMethod("POST");
					conn.setRequestProperty("content-type",
							"application/x-www-form-urlencoded");

					StringBuffer sbParams = new StringBuffer();
					sbParams.append("appid").append("=")
							.append(params[0]).append("&");
					sbParams.append("appkey").append("=")
							.append(params[1]).append("&");
					sbParams.append("device").append("=")
							.append(params[2]);
					OutputStreamWriter writer = new OutputStreamWriter(
							conn.getOutputStream(), "UTF-8"); 
					PrintWriter printWriter = new PrintWriter(writer);
					printWriter.write(sbParams.toString());
					printWriter.flush();
					printWriter.close();

					GCMConstants
							.showLog("==== getPushList params ===== ::: " + sbParams.toString());					

					is = conn.getInputStream();
					InputStreamReader isr = new InputStreamReader(is, "UTF-8");
					BufferedReader reader = new BufferedReader(isr);					
					
					StringBuilder builder = new StringBuilder();
					String data = "";
					while ((data = reader.readLine()) != null)
						builder.append(data);

					response = builder.toString();

				} catch (OutOfMemoryError e) {
					e.printStackTrace();
					errorMessage = e.toString();
				} catch (Exception e) {
					e.printStackTrace();
					errorMessage = e.toString();
				} finally {
					try {
						if (is != null)
							is.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
					if (conn != null)
						conn.disconnect();
				}
			} else {
				errorMessage = "인터넷이 연결되지 않았습니다.";
			}

			return null;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			busy = true;
			response = "";
		}

		@Override
		protected Void doInBackground(String... params) {
			return sendRequest(params);
		}

		@Override
		protected void onPostExecute(Void unused) {
			handleResult(unused);
		}
	}

	/** 푸시 리스트 정보 */
	private class GetPushListPageTask extends
			AsyncTask<String, Integer, Void> {

		private String errorMessage = null;

		/**
		 * Parses the reply the same way as GetPushListTask, except that totalpage is read from the
		 * reply.
		 */
		protected void handleResult(Void unused) {
			super.onPostExecute(unused);
			busy = false;

			if (errorMessage != null) {
				if (dataListener != null)
					dataListener.onError("", errorMessage);
				if (arrayListener != null)
					arrayListener.onError("", errorMessage);
			} else if (response != null && !response.equals("")) {
				try {
					ArrayList<PushList> result = new ArrayList<PushList>();
					JSONObject rootObj = new JSONObject(response);
					String code = rootObj.optString("code");
					String message = rootObj.optString("message");

					int totalCount = rootObj.optInt("total");
					// optInt gives 0 when totalpage is missing, so listeners may see 0 as well as
					// a real page count.
					int totalPage = rootObj.optInt("totalpage");

					if (totalCount > 0) {

						// A missing pushlist with total above 0 parses "" and throws, which
						// reaches onError on both fields.
						JSONArray jsonArray = new JSONArray(rootObj.optString(PushList.PUSHLIST));

						JSONArray array = new JSONArray();

						// The JSON view follows the same rules as the unpaged list: string values,
						// with content converted through getText.
						for (int i = 0; i < jsonArray.length(); i++) {
							Iterator<?> keys = jsonArray.getJSONObject(i).keys();
							JSONObject jObj = new JSONObject();
							while (keys.hasNext()) {
								String key = keys.next().toString();
								if (key.equals(PushList.CONTENT)) {
									jObj.put(key, GCMBelnoVexManager.getInstance(context).getText(jsonArray.getJSONObject(i).optString(key)));
								} else {
									jObj.put(key, jsonArray.getJSONObject(i).optString(key));
								}
							}
							array.put(jObj);
						}

						for (int i = 0; i < jsonArray.length(); i++) {
							PushList data = new PushList();
							data.msgTag = jsonArray.getJSONObject(i).optString(PushList.MSGTAG);
							data.date = jsonArray.getJSONObject(i).optString(PushList.DATE);
							data.title = jsonArray.getJSONObject(i).optString(PushList.TITLE);
							// As in the JSON view above and the unpaged list, content is passed
							// through getText.
							data.content = GCMBelnoVexManager.getInstance(context).getText(jsonArray.getJSONObject(i).optString(PushList.CONTENT));
							data.type = jsonArray.getJSONObject(i).optString(PushList.TYPE);
							data.opened = jsonArray.getJSONObject(i).optString(PushList.OPENED);
							data.mode = jsonArray.getJSONObject(i).optString(PushList.MODE);

							result.add(data);
						}

						// Both listener fields get the same total and totalpage.
						if (dataListener != null)
							dataListener.onComplete(code, message, result, totalCount, totalPage);
						if (arrayListener != null)
							arrayListener.onComplete(code, message, array, totalCount, totalPage);
					} else {
						if (dataListener != null)
							dataListener.onComplete(code, message, null, totalCount, totalPage);
						if (arrayListener != null)
							arrayListener.onComplete(code, message, null, totalCount, totalPage);
					}

				} catch (JSONException e) {
					e.printStackTrace();
					if (dataListener != null)
						dataListener.onError("", e.getMessage());
					if (arrayListener != null)
						arrayListener.onError("", e.getMessage());
				}
			}
		}

		/**
		 * params hold app id, app key, device, page and list count. getPushListPage turns its ints
		 * into decimal strings; for example, page 2 and list count 20 end the body with
		 * page=2&listcnt=20.
		 */
		protected Void sendRequest(String... params) {
			networkConnected = networkInfo.isConnectedNetwork();

			if (networkConnected) {
				HttpURLConnection conn = null;
				InputStream is = null;
				try {
					URL url = new URL(GCMConstants.WEB_GETPUSHLISTPAGE_URL);
					if (url.getProtocol().toLowerCase(Locale.KOREAN).equals("https")) {
						enableTrustAllSsl();
						HttpsURLConnection httpsConn = (HttpsURLConnection) url.openConnection();
						httpsConn.setHostnameVerifier(hostnameVerifier);
						conn = httpsConn;
					} else {
						conn = (HttpURLConnection) url.openConnection();
					}
					
					conn.setConnectTimeout(10000);
					conn.setReadTimeout(10000);
					conn.setDefaultUseCaches(false);
					conn.setDoInput(true);
					conn.setDoOutput(true);
					conn.setRequestMethod("POST");
					conn.setRequestProperty("content-type", "application/x-www-form-urlencoded");

					StringBuffer sbParams = new StringBuffer();
					sbParams.append("appid").append("=")
							.append(params[0]).append("&");
					sbParams.append("appkey").append("=")
							.append(params[1]).append("&");
					sbParams.append("device").append("=")
							.append(params[2]).append("&");
					sbParams.append("page").append("=") // 페이지 번호
							.append(params[3]).append("&");
					sbParams.append("listcnt").append("=") // 리스트 개수
							.append(params[4]);

					OutputStreamWriter writer = new OutputStreamWriter(conn.getOutputStream(), "UTF-8");
					PrintWriter printWriter = new PrintWriter(writer);
					printWriter.write(sbParams.toString());
					printWriter.flush();
					printWriter.close();

					GCMConstants
							.showLog("getPushListPage params ::: " + sbParams.toString());					

					is = conn.getInputStream();
					InputStreamReader isr = new InputStreamReader(is, "UTF-8");
					BufferedReader reader = new BufferedReader(isr);					
					
					StringBuilder builder = new StringBuilder();
					String data = "";
					while ((data = reader.readLine()) != null)
						builder.append(data);

					response = builder.toString();

				} catch (OutOfMemoryError e) {
					e.printStackTrace();
					errorMessage = e.toString();
				} catch (Exception e) {
					e.printStackTrace();
					errorMessage = e.toString();
				} finally {
					try {
						if (is != null)
							is.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
					if (conn != null)
						conn.disconnect();
				}
			} else {
				errorMessage = "인터넷이 연결되지 않았습니다.";
			}

			return null;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			busy = true;
			response = "";
		}

		@Override
		protected Void doInBackground(String... params) {
			return sendRequest(params);
		}

		@Override
		protected void onPostExecute(Void unused) {
			handleResult(unused);
		}
	}


	/** 푸시 태그 정보 */
	private class GetTagListTask extends
			AsyncTask<String, Integer, Void> {

		private String errorMessage = null;

		/**
		 * Only arrayListener is notified, with onError for any local failure.
		 */
		protected void handleResult(Void unused) {
			super.onPostExecute(unused);
			busy = false;

			if (errorMessage != null) {
				if (arrayListener != null)
					arrayListener.onError("", errorMessage);
			} else if (response != null && !response.equals("")) {
				try {
					JSONObject rootObj = new JSONObject(response);
					String code = rootObj.optString("code");
					String message = rootObj.optString("message");

					// total decides the branch as in the push lists, and totalpage here is always
					// -1.
					int totalCount = rootObj.optInt("total");
					int totalPage = -1;

					if (totalCount > 0) {

						// The taglist array is passed as parsed, so its values keep their JSON
						// types, unlike the push list rows rebuilt with string values. A missing
						// taglist with total above 0 throws here and reaches onError.
						JSONArray array = new JSONArray(rootObj.optString(TagList.TAGLIST));

						if (arrayListener != null)
							arrayListener.onComplete(code, message, array, totalCount, totalPage);
					} else {
						if (arrayListener != null)
							arrayListener.onComplete(code, message, null, totalCount, totalPage);
					}

				} catch (JSONException e) {
					e.printStackTrace();
					if (arrayListener != null)
						arrayListener.onError("", e.getMessage());
				}
			}
		}

		/**
		 * params hold app id, app key, device and tag type.
		 */
		protected Void sendRequest(String... params) {
			networkConnected = networkInfo.isConnectedNetwork();

			if (networkConnected) {
				HttpURLConnection conn = null;
				InputStream is = null;
				try {
					URL url = new URL(GCMConstants.WEB_GETTAGLIST_URL);
					if (url.getProtocol().toLowerCase(Locale.KOREAN).equals("https")) {
						enableTrustAllSsl();
						HttpsURLConnection httpsConn = (HttpsURLConnection) url.openConnection();
						httpsConn.setHostnameVerifier(hostnameVerifier);
						conn = httpsConn;
					} else {
						conn = (HttpURLConnection) url.openConnection();
					}
					
					conn.setConnectTimeout(10000);
					conn.setReadTimeout(10000);
					conn.setDefaultUseCaches(false);
					conn.setDoInput(true);
					conn.setDoOutput(true);
					conn.setRequestMethod("POST");
					conn.setRequestProperty("content-type", "application/x-www-form-urlencoded");

					StringBuffer sbParams = new StringBuffer();
					sbParams.append("appid").append("=")
							.append(params[0]).append("&");
					sbParams.append("appkey").append("=")
							.append(params[1]).append("&");
					sbParams.append("device").append("=")
							.append(params[2]).append("&");
					sbParams.append("type").append("=") // 태그 타입
							.append(params[3]);

					OutputStreamWriter writer = new OutputStreamWriter(conn.getOutputStream(), "UTF-8");
					PrintWriter printWriter = new PrintWriter(writer);
					printWriter.write(sbParams.toString());
					printWriter.flush();
					printWriter.close();

					GCMConstants.showLog("getTagList params ::: " + sbParams.toString());					

					is = conn.getInputStream();
					InputStreamReader isr = new InputStreamReader(is, "UTF-8");
					BufferedReader reader = new BufferedReader(isr);					
					
					StringBuilder builder = new StringBuilder();
					String data = "";
					while ((data = reader.readLine()) != null)
						builder.append(data);

					response = builder.toString();

				} catch (OutOfMemoryError e) {
					e.printStackTrace();
					errorMessage = e.toString();
				} catch (Exception e) {
					e.printStackTrace();
					errorMessage = e.toString();
				} finally {
					try {
						if (is != null)
							is.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
					if (conn != null)
						conn.disconnect();
				}
			} else {
				errorMessage = "인터넷이 연결되지 않았습니다.";
			}

			return null;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			busy = true;
			response = "";
		}

		@Override
		protected Void doInBackground(String... params) {
			return sendRequest(params);
		}

		@Override
		protected void onPostExecute(Void unused) {
			handleResult(unused);
		}
	}

	/** 태그 정보 연결 */
	private class SetTagTask extends AsyncTask<String, Integer, Void> {

		private String errorMessage = null;

		/**
		 * Reports only a status, with null data and -1 counts, on arrayListener. That field is
		 * shared with getPushList, getPushListPage, getTagList and removeTag.
		 */
		protected void handleResult(Void unused) {
			super.onPostExecute(unused);
			busy = false;

			if (errorMessage != null) {
				if (arrayListener != null)
					arrayListener.onError("", errorMessage);
			} else if (response != null && !response.equals("")) {
				try {
					JSONObject rootObj = new JSONObject(response);
					String code = rootObj.optString("code");
					String message = rootObj.optString("message");

					if (arrayListener != null)
						arrayListener.onComplete(code, message, null, -1, -1);

				} catch (JSONException e) {
					e.printStackTrace();
					if (arrayListener != null)
						arrayListener.onError("", e.getMessage());
				}
			}
		}

		protected Void sendRequest(String... params) {
			networkConnected = networkInfo.isConnectedNetwork();

			if (networkConnected) {
				HttpURLConnection conn = null;
				InputStream is = null;
				try {
					URL url = new URL(GCMConstants.WEB_SETTAG_URL);
					if (url.getProtocol().toLowerCase(Locale.KOREAN).equals("https")) {
						enableTrustAllSsl();
						HttpsURLConnection httpsConn = (HttpsURLConnection) url.openConnection();
						httpsConn.setHostnameVerifier(hostnameVerifier);
						conn = httpsConn;
					} else {
						conn = (HttpURLConnection) url.openConnection();
					}
					
					conn.setConnectTimeout(10000);
					conn.setReadTimeout(10000);
					conn.setDefaultUseCaches(false);
					conn.setDoInput(true);
					conn.setDoOutput(true);
					conn.setRequestMethod("POST");
					conn.setRequestProperty("content-type", "application/x-www-form-urlencoded");

					StringBuffer sbParams = new StringBuffer();
					sbParams.append("appid").append("=")
							.append(params[0]).append("&");
					sbParams.append("appkey").append("=")
							.append(params[1]).append("&");
					sbParams.append("device").append("=")
							.append(params[2]).append("&");
					// Only the tag is percent-encoded as UTF-8; for example, a b&c is sent as
					// a+b%26c. A null tag makes URLEncoder throw, and the catch reports that as
					// errorMessage.
					sbParams.append("tag").append("=")
							.append(URLEncoder.encode(params[3], "UTF-8"));

					OutputStreamWriter writer = new OutputStreamWriter(conn.getOutputStream(), "UTF-8");
					PrintWriter printWriter = new PrintWriter(writer);
					printWriter.write(sbParams.toString());
					printWriter.flush();
					printWriter.close();

					GCMConstants.showLog("setTag params ::: " + sbParams.toString());					

					is = conn.getInputStream();
					InputStreamReader isr = new InputStreamReader(is, "UTF-8");
					BufferedReader reader = new BufferedReader(isr);					
					
					StringBuilder builder = new StringBuilder();
					String data = "";
					while ((data = reader.readLine()) != null)
						builder.append(data);

					response = builder.toString();

				} catch (OutOfMemoryError e) {
					e.printStackTrace();
					errorMessage = e.toString();
				} catch (Exception e) {
					e.printStackTrace();
					errorMessage = e.toString();
				} finally {
					try {
						if (is != null)
							is.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
					if (conn != null)
						conn.disconnect();
				}
			} else {
				errorMessage = "인터넷이 연결되지 않았습니다.";
			}

			return null;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			busy = true;
			response = "";
		}

		@Override
		protected Void doInBackground(String... params) {
			return sendRequest(params);
		}

		@Override
		protected void onPostExecute(Void unused) {
			handleResult(unused);
		}
	}

	/** 태그 정보 연결 해제 */
	private class RemoveTagTask extends AsyncTask<String, Integer, Void> {

		private String errorMessage = null;

		/**
		 * Reports only a status on arrayListener: null data with -1 counts, or onError.
		 */
		protected void handleResult(Void unused) {
			super.onPostExecute(unused);
			busy = false;

			if (errorMessage != null) {
				if (arrayListener != null)
					arrayListener.onError("", errorMessage);
			} else if (response != null && !response.equals("")) {
				try {
					JSONObject rootObj = new JSONObject(response);
					String code = rootObj.optString("code");
					String message = rootObj.optString("message");

					if (arrayListener != null)
						arrayListener.onComplete(code, message, null, -1, -1);

				} catch (JSONException e) {
					e.printStackTrace();
					if (arrayListener != null)
						arrayListener.onError("", e.getMessage());
				}
			}
		}

		protected Void sendRequest(String... params) {
			networkConnected = networkInfo.isConnectedNetwork();

			if (networkConnected) {
				HttpURLConnection conn = null;
				InputStream is = null;
				try {
					URL url = new URL(GCMConstants.WEB_REMOVETAG_URL);
					if (url.getProtocol().toLowerCase(Locale.KOREAN).equals("https")) {
						enableTrustAllSsl();
						HttpsURLConnection httpsConn = (HttpsURLConnection) url.openConnection();
						httpsConn.setHostnameVerifier(hostnameVerifier);
						conn = httpsConn;
					} else {
						conn = (HttpURLConnection) url.openConnection();
					}
					
					conn.setConnectTimeout(10000);
					conn.setReadTimeout(10000);
					conn.setDefaultUseCaches(false);
					conn.setDoInput(true);
					conn.setDoOutput(true);
					conn.setRequestMethod("POST");
					conn.setRequestProperty("content-type", "application/x-www-form-urlencoded");

					StringBuffer sbParams = new StringBuffer();
					sbParams.append("appid").append("=")
							.append(params[0]).append("&");
					sbParams.append("appkey").append("=")
							.append(params[1]).append("&");
					sbParams.append("device").append("=")
							.append(params[2]).append("&");
					// The tag is percent-encoded the same way as in SetTagTask; the other three
					// values are sent as given.
					sbParams.append("tag").append("=")
							.append(URLEncoder.encode(params[3], "UTF-8"));

					OutputStreamWriter writer = new OutputStreamWriter(conn.getOutputStream(), "UTF-8");
					PrintWriter printWriter = new PrintWriter(writer);
					printWriter.write(sbParams.toString());
					printWriter.flush();
					printWriter.close();

					GCMConstants.showLog("removeTag params ::: " + sbParams.toString());					

					is = conn.getInputStream();
					InputStreamReader isr = new InputStreamReader(is, "UTF-8");
					BufferedReader reader = new BufferedReader(isr);					
					
					StringBuilder builder = new StringBuilder();
					String data = "";
					while ((data = reader.readLine()) != null)
						builder.append(data);

					response = builder.toString();

				} catch (OutOfMemoryError e) {
					e.printStackTrace();
					errorMessage = e.toString();
				} catch (Exception e) {
					e.printStackTrace();
					errorMessage = e.toString();
				} finally {
					try {
						if (is != null)
							is.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
					if (conn != null)
						conn.disconnect();
				}
			} else {
				errorMessage = "인터넷이 연결되지 않았습니다.";
			}

			return null;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			busy = true;
			response = "";
		}

		@Override
		protected Void doInBackground(String... params) {
			return sendRequest(params);
		}

		@Override
		protected void onPostExecute(Void unused) {
			handleResult(unused);
		}
	}

	/** 고객 식별값 연결 */
	private class SetIdentityTask extends
			AsyncTask<String, Integer, Void> {

		private String errorMessage = null;

		/**
		 * Reports only a status on objectListener: null data with -1 counts, or onError.
		 */
		protected void handleResult(Void unused) {
			super.onPostExecute(unused);
			busy = false;

			if (errorMessage != null) {
				if (objectListener != null)
					objectListener.onError("", errorMessage);
			} else if (response != null && !response.equals("")) {
				try {
					JSONObject rootObj = new JSONObject(response);
					String code = rootObj.optString("code");
					String message = rootObj.optString("message");

					if (objectListener != null)
						objectListener.onComplete(code, message, null, -1, -1);

				} catch (JSONException e) {
					e.printStackTrace();
					if (objectListener != null)
						objectListener.onError("", e.getMessage());
				}
			}
		}

		protected Void sendRequest(String... params) {
			networkConnected = networkInfo.isConnectedNetwork();

			if (networkConnected) {
				HttpURLConnection conn = null;
				InputStream is = null;
				try {
					URL url = new URL(GCMConstants.WEB_SETIDENTITY_URL);
					if (url.getProtocol().toLowerCase(Locale.KOREAN).equals("https")) {
						enableTrustAllSsl();
						HttpsURLConnection httpsConn = (HttpsURLConnection) url.openConnection();
						httpsConn.setHostnameVerifier(hostnameVerifier);
						conn = httpsConn;
					} else {
						conn = (HttpURLConnection) url.openConnection();
					}
					
					conn.setConnectTimeout(10000);
					conn.setReadTimeout(10000);
					conn.setDefaultUseCaches(false);
					conn.setDoInput(true);
					conn.setDoOutput(true);
					conn.setRequestMethod("POST");
					conn.setRequestProperty("content-type", "application/x-www-form-urlencoded");

					StringBuffer sbParams = new StringBuffer();
					sbParams.append("appid").append("=")
							.append(params[0]).append("&");
					sbParams.append("appkey").append("=")
							.append(params[1]).append("&");
					sbParams.append("device").append("=")
							.append(params[2]).append("&");
					// The identity is percent-encoded, so characters such as & or spaces survive
					// the form body.
					sbParams.append("identity").append("=") // 고객 식별 값
							.append(URLEncoder.encode(params[3], "UTF-8"));

					OutputStreamWriter writer = new OutputStreamWriter(conn.getOutputStream(), "UTF-8");
					PrintWriter printWriter = new PrintWriter(writer);
					printWriter.write(sbParams.toString());
					printWriter.flush();
					printWriter.close();

					GCMConstants
							.showLog("setIdentity params ::: " + sbParams.toString());					

					is = conn.getInputStream();
					InputStreamReader isr = new InputStreamReader(is, "UTF-8");
					BufferedReader reader = new BufferedReader(isr);					
					
					StringBuilder builder = new StringBuilder();
					String data = "";
					while ((data = reader.readLine()) != null)
						builder.append(data);

					response = builder.toString();

				} catch (OutOfMemoryError e) {
					e.printStackTrace();
					errorMessage = e.toString();
				} catch (Exception e) {
					e.printStackTrace();
					errorMessage = e.toString();
				} finally {
					try {
						if (is != null)
							is.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
					if (conn != null)
						conn.disconnect();
				}
			} else {
				errorMessage = "인터넷이 연결되지 않았습니다.";
			}

			return null;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			busy = true;
			response = "";
		}

		@Override
		protected Void doInBackground(String... params) {
			return sendRequest(params);
		}

		@Override
		protected void onPostExecute(Void unused) {
			handleResult(unused);
		}
	}

	/** 고객 식별값 연결 해제 */
	private class RemoveIdentityTask extends
			AsyncTask<String, Integer, Void> {

		private String errorMessage = null;

		/**
		 * Reports only a status on objectListener: null data with -1 counts, or onError.
		 */
		protected void handleResult(Void unused) {
			super.onPostExecute(unused);
			busy = false;

			if (errorMessage != null) {
				if (objectListener != null)
					objectListener.onError("", errorMessage);
			} else if (response != null && !response.equals("")) {
				try {
					JSONObject rootObj = new JSONObject(response);
					String code = rootObj.optString("code");
					String message = rootObj.optString("message");

					if (objectListener != null)
						objectListener.onComplete(code, message, null, -1, -1);

				} catch (JSONException e) {
					e.printStackTrace();
					if (objectListener != null)
						objectListener.onError("", e.getMessage());
				}
			}
		}

		protected Void sendRequest(String... params) {
			networkConnected = networkInfo.isConnectedNetwork();

			if (networkConnected) {
				HttpURLConnection conn = null;
				InputStream is = null;
				try {
					URL url = new URL(GCMConstants.WEB_REMOVEIDENTITY_URL);
					if (url.getProtocol().toLowerCase(Locale.KOREAN).equals("https")) {
						enableTrustAllSsl();
						HttpsURLConnection httpsConn = (HttpsURLConnection) url.openConnection();
						httpsConn.setHostnameVerifier(hostnameVerifier);
						conn = httpsConn;
					} else {
						conn = (HttpURLConnection) url.openConnection();
					}
					
					conn.setConnectTimeout(10000);
					conn.setReadTimeout(10000);
					conn.setDefaultUseCaches(false);
					conn.setDoInput(true);
					conn.setDoOutput(true);
					conn.setRequestMethod("POST");
					conn.setRequestProperty("content-type", "application/x-www-form-urlencoded");

					StringBuffer sbParams = new StringBuffer();
					sbParams.append("appid").append("=")
							.append(params[0]).append("&");
					sbParams.append("appkey").append("=")
							.append(params[1]).append("&");
					// Only app id, app key and device are sent; no identity value is part of the
					// removal.
					sbParams.append("device").append("=")
							.append(params[2]);

					OutputStreamWriter writer = new OutputStreamWriter(conn.getOutputStream(), "UTF-8");
					PrintWriter printWriter = new PrintWriter(writer);
					printWriter.write(sbParams.toString());
					printWriter.flush();
					printWriter.close();

					GCMConstants
							.showLog("removeIdentity params ::: " + sbParams.toString());					

					is = conn.getInputStream();
					InputStreamReader isr = new InputStreamReader(is, "UTF-8");
					BufferedReader reader = new BufferedReader(isr);					
					
					StringBuilder builder = new StringBuilder();
					String data = "";
					while ((data = reader.readLine()) != null)
						builder.append(data);

					response = builder.toString();

				} catch (OutOfMemoryError e) {
					e.printStackTrace();
					errorMessage = e.toString();
				} catch (Exception e) {
					e.printStackTrace();
					errorMessage = e.toString();
				} finally {
					try {
						if (is != null)
							is.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
					if (conn != null)
						conn.disconnect();
				}
			} else {
				errorMessage = "인터넷이 연결되지 않았습니다.";
			}

			return null;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			busy = true;
			response = "";
		}

		@Override
		protected Void doInBackground(String... params) {
			return sendRequest(params);
		}

		@Override
		protected void onPostExecute(Void unused) {
			handleResult(unused);
		}
	}

	/** 푸시 수신 상태값 설정해제 */
	private class SetBePushAppTask extends
			AsyncTask<String, Integer, Void> {

		private String errorMessage = null;

		/**
		 * Reports only a status on dataListener: null data with -1 counts, or onError.
		 */
		protected void handleResult(Void unused) {
			super.onPostExecute(unused);
			busy = false;

			if (errorMessage != null) {
				if (dataListener != null)
					dataListener.onError("", errorMessage);
			} else if (response != null && !response.equals("")) {
				try {
					JSONObject rootObj = new JSONObject(response);
					String code = rootObj.optString("code");
					String message = rootObj.optString("message");

					if (dataListener != null)
						dataListener.onComplete(code, message, null, -1, -1);

				} catch (JSONException e) {
					e.printStackTrace();
					if (dataListener != null)
						dataListener.onError("", e.getMessage());
				}
			}
		}

		protected Void sendRequest(String... params) {
			networkConnected = networkInfo.isConnectedNetwork();

			if (networkConnected) {
				HttpURLConnection conn = null;
				InputStream is = null;
				try {
					URL url = new URL(GCMConstants.WEB_SETBEPUSH_URL);
					if (url.getProtocol().toLowerCase(Locale.KOREAN).equals("https")) {
						enableTrustAllSsl();
						HttpsURLConnection httpsConn = (HttpsURLConnection) url.openConnection();
						httpsConn.setHostnameVerifier(hostnameVerifier);
						conn = httpsConn;
					} else {
						conn = (HttpURLConnection) url.openConnection();
					}
					
					conn.setConnectTimeout(10000);
					conn.setReadTimeout(10000);
					conn.setDefaultUseCaches(false);
					conn.setDoInput(true);
					conn.setDoOutput(true);
					conn.setRequestMethod("POST");
					conn.setRequestProperty("content-type", "application/x-www-form-urlencoded");

					StringBuffer sbParams = new StringBuffer();
					sbParams.append("appid").append("=")
							.append(params[0]).append("&");
					sbParams.append("appkey").append("=")
							.append(params[1]).append("&");
					sbParams.append("device").append("=")
							.append(params[2]).append("&");
					// device_type and active come from setBePushApp, which passes "A" as the
					// device type and then "A" or "D".
					sbParams.append("device_type").append("=")
							.append(params[3]).append("&");
					sbParams.append("active").append("=") // 푸시수신값
							.append(params[4]);

					OutputStreamWriter writer = new OutputStreamWriter(conn.getOutputStream(), "UTF-8");
					PrintWriter printWriter = new PrintWriter(writer);
					printWriter.write(sbParams.toString());
					printWriter.flush();
					printWriter.close();

					GCMConstants
							.showLog("============= buffer ==================:" + sbParams.toString());					

					is = conn.getInputStream();
					InputStreamReader isr = new InputStreamReader(is, "UTF-8");
					BufferedReader reader = new BufferedReader(isr);					
					
					StringBuilder builder = new StringBuilder();
					String data = "";
					while ((data = reader.readLine()) != null)
						builder.append(data);

					response = builder.toString();

				} catch (OutOfMemoryError e) {
					e.printStackTrace();
					errorMessage = e.toString();
				} catch (Exception e) {
					e.printStackTrace();
					errorMessage = e.toString();
				} finally {
					try {
						if (is != null)
							is.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
					if (conn != null)
						conn.disconnect();
				}
			} else {
				errorMessage = "인터넷이 연결되지 않았습니다.";
			}

			return null;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			busy = true;
			response = "";
		}

		@Override
		protected Void doInBackground(String... params) {
			return sendRequest(params);
		}

		@Override
		protected void onPostExecute(Void unused) {
			handleResult(unused);
		}
	}

	/** 앱 종료 API */
	private class SetCloseAppTask extends
			AsyncTask<String, Integer, Void> {

		private String errorMessage = null;

		/**
		 * Reports only a status on dataListener: null data with -1 counts, or onError.
		 */
		protected void handleResult(Void unused) {
			super.onPostExecute(unused);
			busy = false;

			if (errorMessage != null) {
				if (dataListener != null)
					dataListener.onError("", errorMessage);
			} else if (response != null && !response.equals("")) {
				try {
					JSONObject rootObj = new JSONObject(response);
					String code = rootObj.optString("code");
					String message = rootObj.optString("message");

					if (dataListener != null)
						dataListener.onComplete(code, message, null, -1, -1);

				} catch (JSONException e) {
					e.printStackTrace();
					if (dataListener != null)
						dataListener.onError("", e.getMessage());
				}
			}
		}

		protected Void sendRequest(String... params) {
			networkConnected = networkInfo.isConnectedNetwork();

			if (networkConnected) {
				HttpURLConnection conn = null;
				InputStream is = null;
				try {
					URL url = new URL(GCMConstants.WEB_CLOSEAPP_URL);
					if (url.getProtocol().toLowerCase(Locale.KOREAN).equals("https")) {
						enableTrustAllSsl();
						HttpsURLConnection httpsConn = (HttpsURLConnection) url.openConnection();
						httpsConn.setHostnameVerifier(hostnameVerifier);
						conn = httpsConn;
					} else {
						conn = (HttpURLConnection) url.openConnection();
					}
					
					conn.setConnectTimeout(10000);
					conn.setReadTimeout(10000);
					conn.setDefaultUseCaches(false);
					conn.setDoInput(true);
					conn.setDoOutput(true);
					conn.setRequestMethod("POST");
					conn.setRequestProperty("content-type", "application/x-www-form-urlencoded");

					StringBuffer sbParams = new StringBuffer();
					sbParams.append("appid").append("=")
							.append(params[0]).append("&");
					sbParams.append("appkey").append("=")
							.append(params[1]).append("&");
					sbParams.append("device").append("=")
							.append(params[2]).append("&");
					sbParams.append("device_type").append("=")
							.append(params[3]).append("&");
					// aot is passed through unchanged from setCloseApp. Unlike most tasks, this
					// request writes no log line.
					sbParams.append("aot").append("=")
							.append(params[4]);

					OutputStreamWriter writer = new OutputStreamWriter(conn.getOutputStream(), "UTF-8");
					PrintWriter printWriter = new PrintWriter(writer);
					printWriter.write(sbParams.toString());
					printWriter.flush();
					printWriter.close();

					is = conn.getInputStream();
					InputStreamReader isr = new InputStreamReader(is, "UTF-8");
					BufferedReader reader = new BufferedReader(isr);					
					
					StringBuilder builder = new StringBuilder();
					String data = "";
					while ((data = reader.readLine()) != null)
						builder.append(data);

					response = builder.toString();

				} catch (OutOfMemoryError e) {
					e.printStackTrace();
					errorMessage = e.toString();
				} catch (Exception e) {
					e.printStackTrace();
					errorMessage = e.toString();
				} finally {
					try {
						if (is != null)
							is.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
					if (conn != null)
						conn.disconnect();
				}
			} else {
				errorMessage = "인터넷이 연결되지 않았습니다.";
			}

			return null;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			busy = true;
			response = "";
		}

		@Override
		protected Void doInBackground(String... params) {
			return sendRequest(params);
		}

		@Override
		protected void onPostExecute(Void unused) {
			handleResult(unused);
		}
	}

	/** 앱 시작 API */
	private class SetOpenAppTask extends
			AsyncTask<String, Integer, Void> {

		private String errorMessage = null;

		/**
		 * Reports only a status on dataListener: null data with -1 counts, or onError.
		 */
		protected void handleResult(Void unused) {
			super.onPostExecute(unused);
			busy = false;

			if (errorMessage != null) {
				if (dataListener != null)
					dataListener.onError("", errorMessage);
			} else if (response != null && !response.equals("")) {
				try {
					JSONObject rootObj = new JSONObject(response);
					String code = rootObj.optString("code");
					String message = rootObj.optString("message");

					if (dataListener != null)
						dataListener.onComplete(code, message, null, -1, -1);

				} catch (JSONException e) {
					e.printStackTrace();
					if (dataListener != null)
						dataListener.onError("", e.getMessage());
				}
			}
		}

		protected Void sendRequest(String... params) {
			networkConnected = networkInfo.isConnectedNetwork();

			if (networkConnected) {
				HttpURLConnection conn = null;
				InputStream is = null;
				try {
					URL url = new URL(GCMConstants.WEB_OPENAPP_URL);
					if (url.getProtocol().toLowerCase(Locale.KOREAN).equals("https")) {
						enableTrustAllSsl();
						HttpsURLConnection httpsConn = (HttpsURLConnection) url.openConnection();
						httpsConn.setHostnameVerifier(hostnameVerifier);
						conn = httpsConn;
					} else {
						conn = (HttpURLConnection) url.openConnection();
					}
					
					conn.setConnectTimeout(10000);
					conn.setReadTimeout(10000);
					conn.setDefaultUseCaches(false);
					conn.setDoInput(true);
					conn.setDoOutput(true);
					conn.setRequestMethod("POST");
					conn.setRequestProperty("content-type", "application/x-www-form-urlencoded");

					StringBuffer sbParams = new StringBuffer();
					sbParams.append("appid").append("=")
							.append(params[0]).append("&");
					sbParams.append("appkey").append("=")
							.append(params[1]).append("&");
					sbParams.append("device").append("=")
							.append(params[2]).append("&");
					sbParams.append("device_type").append("=")
							.append(params[3]).append("&");
					// device_type and aot come unchanged from setOpenApp.
					sbParams.append("aot").append("=")
							.append(params[4]);

					OutputStreamWriter writer = new OutputStreamWriter(conn.getOutputStream(), "UTF-8");
					PrintWriter printWriter = new PrintWriter(writer);
					printWriter.write(sbParams.toString());
					printWriter.flush();
					printWriter.close();

					is = conn.getInputStream();
					InputStreamReader isr = new InputStreamReader(is, "UTF-8");
					BufferedReader reader = new BufferedReader(isr);					
										
					StringBuilder builder = new StringBuilder();
					String data = "";
					while ((data = reader.readLine()) != null)
						builder.append(data);

					response = builder.toString();

				} catch (OutOfMemoryError e) {
					e.printStackTrace();
					errorMessage = e.toString();
				} catch (Exception e) {
					e.printStackTrace();
					errorMessage = e.toString();
				} finally {
					try {
						if (is != null)
							is.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
					if (conn != null)
						conn.disconnect();
				}
			} else {
				errorMessage = "인터넷이 연결되지 않았습니다.";
			}

			return null;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			busy = true;
			response = "";
		}

		@Override
		protected Void doInBackground(String... params) {
			return sendRequest(params);
		}

		@Override
		protected void onPostExecute(Void unused) {
			handleResult(unused);
		}
	}

	/**
	 * Starts CheckPushTask unless a request is already running. While busy, the listener is not
	 * stored and nothing is called back. The arguments must stay in this order, because
	 * sendRequest reads them by index.
	 */
	protected void checkPush(String appID, String appKey,
			String deviceID, String deviceType,
			String tag, String mode, 
			final NetworkDataListener listener) {
		if (!busy) {
			dataListener = listener;
			new CheckPushTask().execute(appID, appKey, deviceID, deviceType, tag, mode);
		}
	}
	
	/**
	 * Dropped with no callback while busy; otherwise ChgDeviceTokenTask receives the four values
	 * in index order.
	 */
	protected void chgDeviceToken(String appID, String appKey,
			String deviceID,
			String tokenIdx,
			final NetworkDeviceListener listener) {
		if (!busy) {
			deviceListener = listener;
			new ChgDeviceTokenTask().execute(appID, appKey, deviceID, tokenIdx);
		}
	}

	/**
	 * Registers the device with the device type fixed to "A". The call is dropped with no callback
	 * while busy.
	 */
	protected void setDevice(String appID, String appKey,
			String deviceID,
			final NetworkDeviceListener listener) {
		if (!busy) {
			deviceListener = listener;
			new SetDeviceTask().execute(appID, appKey, deviceID, "A");
		}
	}

	/**
	 * Stores objectListener and starts GetAppInfoTask; dropped with no callback while busy.
	 */
	protected void getAppInfo(String appID,
			String appKey,
			final NetworkObjectListener listener) {
		if (!busy) {
			objectListener = listener;
			new GetAppInfoTask().execute(appID, appKey);
		}
	}

	/**
	 * Stores objectListener and starts GetAppReportTask; dropped with no callback while busy.
	 */
	protected void getAppReport(String appID,
			String appKey,
			final NetworkObjectListener listener) {
		if (!busy) {
			objectListener = listener;
			new GetAppReportTask().execute(appID, appKey);
		}
	}

	/**
	 * The two getDeviceInfo overloads fill different listener fields, and the task notifies both.
	 * Each overload clears the other field, so only its own listener is notified.
	 */
	protected void getDeviceInfo(String appID,
			String appKey, String deviceID,
			final NetworkObjectListener listener) {
		if (!busy) {
			objectListener = listener;
			dataListener = null;
			new GetDeviceInfoTask().execute(appID, appKey, deviceID);
		}
	}

	protected void getDeviceInfo(String appID,
			String appKey, String deviceID,
			final NetworkDataListener listener) {
		if (!busy) {
			dataListener = listener;
			objectListener = null;
			new GetDeviceInfoTask().execute(appID, appKey, deviceID);
		}
	}

	/**
	 * The two getPushContent overloads fill different listener fields and clear the other one. The
	 * task notifies both contentListener and objectContentListener.
	 */
	protected void getPushContent(String appID,
			String appKey, String deviceID,
			String tag, String mode,
			final NetworkObjectContentListener listener) {
		if (!busy) {
			objectContentListener = listener;
			contentListener = null;
			new GetPushContentTask().execute(appID, appKey, deviceID, tag, mode);
		}
	}

	protected void getPushContent(String appID,
			String appKey, String deviceID,
			String tag, String mode,
			final NetworkContentListener listener) {
		if (!busy) {
			contentListener = listener;
			objectContentListener = null;
			new GetPushContentTask().execute(appID, appKey, deviceID, tag, mode);
		}
	}

	/**
	 * Stores bitmapListener and starts GetPushImageTask; dropped with no callback while busy.
	 */
	protected void getPushImage(String appID,
			String appKey, String deviceID, String tag,
			final NetworkBitmapListener listener) {
		if (!busy) {
			bitmapListener = listener;
			new GetPushImageTask().execute(appID, appKey, deviceID, tag);
		}
	}

	protected void getPushImageURL(String imageUrl,
			final NetworkBitmapListener listener) {
		if (imageUrl != null && !imageUrl.trim().equals("") && imageUrl.toLowerCase(Locale.KOREAN).indexOf("http") != -1) {
			// A valid URL is dropped with no callback while busy, whereas a rejected URL gets
			// onError even while another request is running.
			if (!busy) {
				bitmapListener = listener;
				new GetPushImageUrlTask().execute(imageUrl);
			}
		} else {
			if (listener != null) {
				listener.onError("100", "정상적인 이미지 URL이 아닙니다.");
			}
		}
	}

	protected void getPushList(String appID,
			String appKey, String deviceID,
			final NetworkArrayListener listener) {
		if (!busy) {
			arrayListener = listener;
			dataListener = null;
			new GetPushListTask().execute(appID, appKey, deviceID);
		}
	}

	/**
	 * Fills dataListener, while the other overload fills arrayListener; each clears the other.
	 * GetPushListTask notifies both fields.
	 */
	protected void getPushList(String appID,
			String appKey, String deviceID,
			final NetworkDataListener listener) {
		if (!busy) {
			dataListener = listener;
			arrayListener = null;
			new GetPushListTask().execute(appID, appKey, deviceID);
		}
	}

	/**
	 * Both getPushListPage overloads take page and listCount as ints and send them as decimal
	 * strings. Each overload stores its own listener and sets the other field to null, because
	 * GetPushListPageTask notifies both.
	 */
	protected void getPushListPage(String appID,
			String appKey, String deviceID, int page, int listCount,
			final NetworkArrayListener listener) {
		if (!busy) {
			arrayListener = listener;
			dataListener = null;
			new GetPushListPageTask().execute(appID, appKey, deviceID, String.valueOf(page), String.valueOf(listCount));
		}
	}

	protected void getPushListPage(String appID,
			String appKey, String deviceID, int page, int listCount,
			final NetworkDataListener listener) {
		if (!busy) {
			dataListener = listener;
			arrayListener = null;
			new GetPushListPageTask().execute(appID, appKey, deviceID, String.valueOf(page), String.valueOf(listCount));
		}
	}

	/**
	 * Stores arrayListener and starts GetTagListTask with the tag type as the fourth value;
	 * dropped while busy.
	 */
	protected void getTagList(String appID,
			String appKey, String deviceID, String tagType,
			final NetworkArrayListener listener) {
		if (!busy) {
			arrayListener = listener;
			new GetTagListTask().execute(appID, appKey, deviceID, tagType);
		}
	}

	/**
	 * The task percent-encodes the tag, so the tag should be passed unencoded; an already encoded
	 * % would be sent as %25.
	 */
	protected void setTag(String appID,
			String appKey, String deviceID,String tag,
			final NetworkArrayListener listener) {
		if (!busy) {
			arrayListener = listener;
			new SetTagTask().execute(appID, appKey, deviceID, tag);
		}
	}

	/**
	 * Like setTag, the tag should be passed unencoded. The call is dropped with no callback while
	 * busy.
	 */
	protected void removeTag(String appID,
			String appKey, String deviceID,String tag,
			final NetworkArrayListener listener) {
		if (!busy) {
			arrayListener = listener;
			new RemoveTagTask().execute(appID, appKey, deviceID, tag);
		}
	}

	/**
	 * The identity is percent-encoded inside the task. The call is dropped with no callback while
	 * busy.
	 */
	protected void setIdentity(String appID, String appKey, String deviceID,
			String identity,
			final NetworkObjectListener listener) {
		if (!busy) {
			objectListener = listener;
			new SetIdentityTask().execute(appID, appKey, deviceID, identity);
		}
	}

	/**
	 * Sends only app id, app key and device to the removal endpoint; dropped while busy.
	 */
	protected void removeIdentity(String appID, String appKey, String deviceID,
			final NetworkObjectListener listener) {
		if (!busy) {
			objectListener = listener;
			new RemoveIdentityTask().execute(appID, appKey, deviceID);
		}
	}

	protected void setBePushApp(String appID, String appKey, String deviceID,
			boolean beActive, 
			final NetworkDataListener listener) {
		
		String active = null;
		
		// beActive true sends active "A" and false sends "D", with the device type fixed to "A".
		// The value is computed even when the call is then dropped because busy is set.
		if (!beActive) {
			active = "D";
		} else {
			active = "A";
		}
		
		if (!busy) {
			dataListener = listener;
			new SetBePushAppTask().execute(appID, appKey, deviceID, "A", active);
		}
	}

	/**
	 * Stores dataListener and starts SetCloseAppTask with deviceType and aot passed through;
	 * dropped while busy.
	 */
	protected void setCloseApp(String appID, String appKey, String deviceID,
			String deviceType, String aot,
			final NetworkDataListener listener) {
		if (!busy) {
			dataListener = listener;
			new SetCloseAppTask().execute(appID, appKey, deviceID, deviceType, aot);
		}
	}


	/**
	 * Stores dataListener and starts SetOpenAppTask with deviceType and aot passed through;
	 * dropped while busy.
	 */
	protected void setOpenApp(String appID, String appKey, String deviceID,
			String deviceType, String aot,
			final NetworkDataListener listener) {
		if (!busy) {
			dataListener = listener;
			new SetOpenAppTask().execute(appID, appKey, deviceID, deviceType, aot);
		}
	}
}
