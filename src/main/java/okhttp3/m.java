/*
 * Implements the Internal hooks by reaching package-private members of okhttp3 classes: each
 * override passes its arguments unchanged to one such member, reads one field, or builds one
 * object, and returns the result. Because the overrides are public methods of Internal, callers in
 * other packages can reach these package-private members through them.
 */
package okhttp3;

import java.net.MalformedURLException;
import java.net.Socket;
import java.net.UnknownHostException;

import javax.net.ssl.SSLSocket;

import okhttp3.internal.Internal;
import okhttp3.internal.cache.InternalCache;
import okhttp3.internal.connection.RealConnection;
import okhttp3.internal.connection.RouteDatabase;
import okhttp3.internal.connection.StreamAllocation;

final class m extends Internal {
	@Override
	public void addLenient(Headers.Builder builder, String line) {
		builder.a(line);
	}

	@Override
	public void addLenient(Headers.Builder builder, String name, String value) {
		builder.a(name, value);
	}

	@Override
	public void setCache(OkHttpClient.Builder builder, InternalCache cache) {
		builder.a(cache);
	}

	@Override
	public RealConnection get(ConnectionPool pool, Address address,
			StreamAllocation streamAllocation, Route route) {
		return pool.a(address, streamAllocation, route);
	}

	@Override
	public void put(ConnectionPool pool, RealConnection connection) {
		pool.a(connection);
	}

	@Override
	public boolean connectionBecameIdle(ConnectionPool pool,
			RealConnection connection) {
		return pool.b(connection);
	}

	@Override
	public RouteDatabase routeDatabase(ConnectionPool connectionPool) {
		return connectionPool.a;
	}

	@Override
	public boolean equalsNonHost(Address a, Address b) {
		return a.a(b);
	}

	@Override
	public Socket deduplicate(ConnectionPool pool, Address address,
			StreamAllocation streamAllocation) {
		return pool.a(address, streamAllocation);
	}

	@Override
	public Call newWebSocketCall(OkHttpClient client, Request originalRequest) {
		// The third constructor argument is fixed at true for every call built here.
		return new o(client, originalRequest, true);
	}

	@Override
	public void apply(ConnectionSpec tlsConfiguration,
			SSLSocket sslSocket, boolean isFallback) {
		tlsConfiguration.a(sslSocket, isFallback);
	}

	@Override
	public HttpUrl getHttpUrlChecked(String url)
			throws MalformedURLException, UnknownHostException {
		return HttpUrl.b(url);
	}

	@Override
	public int code(Response.Builder responseBuilder) {
		// Reads the builder's field without changing the builder.
		return responseBuilder.c;
	}

	@Override
	public StreamAllocation streamAllocation(Call call) {
		// The call must be an instance of o, or the cast throws ClassCastException.
		return ((o) call).b();
	}

}
