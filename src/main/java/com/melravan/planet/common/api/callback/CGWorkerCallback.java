package com.melravan.planet.common.api.callback;

import com.melravan.planet.common.api.domain.CGResponse;

import retrofit.RetrofitError;

/**
 * CG API 응답 처리를 위한 콜백 클래스 인터페이스 
 * @param <T> CGResponse를 상속받은 Response 클래스
 */
public interface CGWorkerCallback<T extends CGResponse> {
    /**
     * Request URL에 대한 응답 성공시 호출
     * @param t
     */
    void onSuccess (T t);
    
    /**
     * 네트워크 커넥션 에러 발생시 호출
     * @param error
     */
    void onConnectionFailed(RetrofitError error);
    
    /**
     * Request에 대한 Response에서 실패 결과값이 전달되었을 때 호출
     * @param t
     */
    void onReturnFailed(T t);
}
