package com.melravan.planet.common.api.service;

import android.net.Uri;

import com.melravan.planet.common.api.annotation.EndPoint;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import retrofit.RequestInterceptor;
import retrofit.RestAdapter;

/**
 * Cgances API 접근을 위한 인터페이스 인터페이스 클래스
 */
public class MelravanAPI {
    
    /**
     * The Set-Cookie value of each host. A service is sent only its own host's cookie, and each
     * stored value replaces the previous one of that host.
     */
    static final Map<String, String> cookies = Collections.synchronizedMap(new HashMap<String, String>());
    
    private static RequestInterceptor cookieInterceptor(final String host) {
        return new RequestInterceptor() {
            /**
             * 쿠키 값이 설정되어 있을 경우 Request Header에 쿠키를 첨임하는 인터셉터
             */
            @Override
            public void intercept(RequestFacade requestFacade) {
                String cookie = cookies.get(host);
                // When the cookie is null or empty, no Cookie header is added.
                if (cookie != null && cookie.length() > 0) {
                    requestFacade.addHeader("Cookie", cookie);
                }
            }
        };
    }
    
    /**
     * 쿠키 값 제거
     */
    public static void clearCookies() {
        cookies.clear();
    }
    
    public static String getCookies(String url) {
        return cookies.get(Uri.parse(url).getHost());
    }
    
    /**
     * 주어진 Retrofit Interface를 해석하여 Retrofit 객체를 반환한다.
     * @param serviceClass
     * @return
     */
    public static <T> T getService(Class<T> serviceClass) {
        // An interface without @EndPoint gets null back instead of a service.
        EndPoint endPoint = serviceClass.getAnnotation(EndPoint.class);
        
        if (endPoint != null) {
            // A new adapter is built on every call, with an interceptor that sends its host's
            // cookie.
            String url = System.getProperty("melravan.api.url", endPoint.value());
            RestAdapter.Builder builder =
                    new RestAdapter.Builder()
                    .setLogLevel(RestAdapter.LogLevel.NONE).setEndpoint(url)
                    .setRequestInterceptor(cookieInterceptor(Uri.parse(url).getHost()));
            return builder.build().create(serviceClass);
        }
        else {
            return null;
        }
    }
    
    public static void setCookies(String url, String cookies) {
        MelravanAPI.cookies.put(Uri.parse(url).getHost(), cookies);
    }
}
