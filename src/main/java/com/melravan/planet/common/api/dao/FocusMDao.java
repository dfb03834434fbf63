/*
 * Abstract base for FocusM API requests. A subclass implements execute, which reports its typed
 * FocusMResponse through the given FocusMWorkerCallback.
 */
package com.melravan.planet.common.api.dao;

import com.melravan.planet.common.api.callback.FocusMWorkerCallback;
import com.melravan.planet.common.api.domain.FocusMResponse;

/**
 * FocusM API 기본 DAO 클래스
 */
public abstract class FocusMDao <T extends FocusMResponse> {
    private T response;
    
    public T getResponse() {
        return response;
    }
    
    public abstract void execute(FocusMWorkerCallback<T> callback);
}
