package com.melravan.planet.common.api.callback;

import com.melravan.planet.common.api.domain.FocusMResponse;
import com.melravan.planet.common.api.service.MelravanAPI;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Header;
import retrofit.client.Response;

/**
 * FocusM 요청에 대해 응답에 대한 콜백을 위한 클래스. 
 * 콜백 성격에 따라 FocusMWorkerCallback에 전달
 * @param <T>
 */
public class FocusMRetrofitCallback<T extends FocusMResponse> implements Callback<T> {
    private FocusMWorkerCallback<T> workerCallback;
    
    /**
     * Retrofit의 콜백 클래스. Response 발생에 따라 처리 세분화는 별도의 콜백 클래스를 통해 처리됨
     * @param workerCallback
     */
    public FocusMRetrofitCallback(FocusMWorkerCallback<T> workerCallback) {
        this.workerCallback = workerCallback;
    }
    
    /**
     * Retrofit에서 Response Headers 정보를 추출하기 위한 메서드
     * @param response
     * @return String cookie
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
        // 쿠키값 추출하여 저장
        String cookies = extractCookie(response);
        // The cookie is stored in MelravanAPI under the ad host, apart from the CG API's session.
        if (cookies != null)
            MelravanAPI.setCookies(response.getUrl(), cookies);
        
        // Both strings must match exactly: Result "true" and ResultCode "1". Values such as "True"
        // or "01" are treated as failures.
        if (t.getResult().equals("true") && t.getResultCode().equals("1")) {
            workerCallback.onSuccess(t);
        }
        else {
            workerCallback.onReturnFailed(t);
        }
    }

}
