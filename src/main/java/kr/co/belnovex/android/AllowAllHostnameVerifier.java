/*
 * Decides whether a TLS session matches a host name by passing both to the platform's default
 * HttpsURLConnection verifier, after refusing a null host name or session outright.
 */
package kr.co.belnovex.android;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

class AllowAllHostnameVerifier
implements HostnameVerifier {

	final NetworkUtility utility;
	
	AllowAllHostnameVerifier(NetworkUtility utility) {
		this.utility = utility;
	}

	@Override
	public boolean verify(String hostname, SSLSession session) {
		if (hostname == null || session == null) {
			return false;
		}
		// Hosts are checked by the platform's default verifier.
		return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
	}

}
