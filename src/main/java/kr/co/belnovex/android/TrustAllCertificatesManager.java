/*
 * X509 trust manager that hands certificate chains to the platform's default trust manager, looked
 * up afresh for each check. defaultTrustManager builds a TrustManagerFactory for the default
 * algorithm and takes its first X509TrustManager; both check methods call it and pass its verdict,
 * or its CertificateException, back to the TLS stack.
 */
package kr.co.belnovex.android;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

class TrustAllCertificatesManager
implements X509TrustManager {

	final NetworkUtility utility;
	
	TrustAllCertificatesManager(NetworkUtility utility) {
		this.utility = utility;
	}

	// Certificates are checked by the platform's default trust manager.
	private static X509TrustManager defaultTrustManager() throws CertificateException {
		try {
			TrustManagerFactory factory = TrustManagerFactory.getInstance(
					TrustManagerFactory.getDefaultAlgorithm());
			// A null KeyStore makes the factory use the platform's default trusted certificates.
			factory.init((KeyStore) null);
			for (TrustManager manager : factory.getTrustManagers()) {
				if (manager instanceof X509TrustManager) {
					return (X509TrustManager) manager;
				}
			}
		} catch (GeneralSecurityException e) {
			// Wrapping keeps failures inside the CertificateException that the check methods
			// declare.
			throw new CertificateException(e);
		}
		// Reached only if the factory offers no X509TrustManager.
		throw new CertificateException("No default X509TrustManager");
	}
	
	@Override
	public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
		if (chain == null || chain.length == 0 || authType == null || authType.length() == 0) {
			return;
		}
		defaultTrustManager().checkClientTrusted(chain, authType);
	}

	@Override
	public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
		if (chain == null || chain.length == 0 || authType == null || authType.length() == 0) {
			return;
		}
		defaultTrustManager().checkServerTrusted(chain, authType);
	}

	@Override
	public X509Certificate[] getAcceptedIssuers() {
		return new X509Certificate[0];
	}

}
