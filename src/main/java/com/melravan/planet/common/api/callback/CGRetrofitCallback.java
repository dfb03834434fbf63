package com.melravan.planet.common.api.callback;

import com.melravan.planet.common.api.domain.CGResponse;
import com.melravan.planet.common.api.service.MelravanAPI;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Header;
import retrofit.client.Response;

/**
 * Center Response 콜백을 위한 클래스. 
 * 콜백 성격에 따라 CGWorkerCallback에 전달
 * @param <T>
 */
public class CGRetrofitCallback<T extends CGResponse> implements Callback<T> {
    private CGWorkerCallback<T> workerCallback;
    
    /**
     * Retrofit의 콜백 클래스. Response 발생에 따라 처리 세분화는 별도의 콜백 클래스를 통해 처리됨
     * @param workerCallback
     */
    public CGRetrofitCallback(CGWorkerCallback<T> workerCallback) {
        this.workerCallback = workerCallback;
    }
    
    /**
     * Retrofit에서 Response Headers 정보를 추출하기 위한 메서드
     * @param response
     * @return
     */
    private String extractCookie(Response response) {
        // Returns the value of the first Set-Cookie header, or null if there is none. The name
        // match is case-sensitive.
        String headerVal = null;
        // 응답헤더에서 쿠키값 읽기
        for (Header header : response.getHeaders()) {
            if (header.getName() != null && header.getName().equals("Set-Cookie")) {
                headerVal = header.getValue();
                break;
            }
        }
        return headerVal; 
    }
    
    @Override
    public void failure(RetrofitError error) {
        workerCallback.onConnectionFailed(error);
    }
    
    @Override
    public void success(T t, Response response) {
        System.out.println(response.getReason());    // Logging
        
        // 쿠키값 추출하여 저장
        String cookies = extractCookie(response);
        // A response without Set-Cookie keeps the cookie stored earlier.
        if (cookies != null)
            MelravanAPI.setCookies(response.getUrl(), cookies);
        
        // Only resultvalue 1 counts as success. Any other value, including 0 when the field was
        // absent, goes to onReturnFailed.
        if (t.getResultvalue() == 1)
            workerCallback.onSuccess(t);
        else
            workerCallback.onReturnFailed(t);
    }

}
