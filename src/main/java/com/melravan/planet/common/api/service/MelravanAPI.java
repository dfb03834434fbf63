package com.melravan.planet.common.api.service;

import com.melravan.planet.common.api.annotation.EndPoint;

import retrofit.RequestInterceptor;
import retrofit.RestAdapter;

/**
 * Cgances API 접근을 위한 인터페이스 인터페이스 클래스
 */
public class MelravanAPI {
    
    /**
     * One cookie string is shared by every service built here and by both callback types. Each
     * stored Set-Cookie value replaces the previous one.
     */
    static String cookies;
    
    private static final RequestInterceptor cookieInterceptor = new RequestInterceptor() {
        /**
         * 쿠키 값이 설정되어 있을 경우 Request Header에 쿠키를 첨임하는 인터셉터
         */
        @Override
        public void intercept(RequestFacade requestFacade) {
            // When the cookie is null or empty, no Cookie header is added.
            if (cookies != null && cookies.length() > 0) {
                requestFacade.addHeader("Cookie", cookies);
            }
        }
    };
    
    /**
     * 쿠키 값 제거
     */
    public static void clearCookies() {
        cookies = null;
    }
    
    public static String getCookies() {
        return cookies;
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
            // A new adapter is built on every call, but all of them share the same cookie
            // interceptor.
            RestAdapter.Builder builder =
                    new RestAdapter.Builder()
                    .setLogLevel(RestAdapter.LogLevel.NONE).setEndpoint(System.getProperty("melravan.api.url", endPoint.value()))
                    .setRequestInterceptor(cookieInterceptor);
            return builder.build().create(serviceClass);
        }
        else {
            return null;
        }
    }
    
    public static void setCookies(String cookies) {
        MelravanAPI.cookies = cookies;
    }
}
