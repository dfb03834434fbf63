/*
 * Declares one asynchronous Retrofit GET to a separate base address. The three arguments are
 * appended as the query parameters mediaId, out and adimg, a null one is left out, and the typed
 * callback receives the decoded free list or the failure.
 */
package com.melravan.planet.api.service;

import com.melravan.planet.api.dao.GetFocusMFreeListDao;
import com.melravan.planet.common.api.annotation.EndPoint;
import com.melravan.planet.common.api.callback.FocusMRetrofitCallback;

import retrofit.http.GET;
import retrofit.http.Query;

@EndPoint(value = "http://ad.focusm.kr/service")
public interface FocusMService {
    @GET("/freeList_URL.php")
    public void get_free_list(
            @Query("mediaId") String mediaid,
            @Query("out") String out,
            @Query("adimg") String adimg,
            FocusMRetrofitCallback<GetFocusMFreeListDao.ResponseData> callback);
}
