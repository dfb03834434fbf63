/*
 * Abstract base for CG API requests. A subclass implements execute, which reports the typed
 * response through the given CGWorkerCallback.
 */
package com.melravan.planet.common.api.dao;

import com.melravan.planet.common.api.callback.CGWorkerCallback;
import com.melravan.planet.common.api.domain.CGResponse;

/**
 * Cgances API 기본 DAO 클래스
 */
public abstract class CGDao <T extends CGResponse> {
    private T response;
    
    public T getResponse() {
        return response;
    }
    
    public abstract void execute(CGWorkerCallback<T> callback);
}
