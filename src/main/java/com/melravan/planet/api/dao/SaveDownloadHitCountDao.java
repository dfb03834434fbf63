/*
 * Records a content download hit on the server. callDownloadHit bundles the usual sequence of
 * creating the dao, setting category and number, and executing, for callers that need no result.
 * Other callers can run the same steps with their own callback to react to failures.
 */
package com.melravan.planet.api.dao;

import android.util.Log;

import com.melravan.planet.api.service.CGService;
import com.melravan.planet.common.api.callback.CGRetrofitCallback;
import com.melravan.planet.common.api.callback.CGWorkerCallback;
import com.melravan.planet.common.api.dao.CGDao;
import com.melravan.planet.common.api.domain.CGResponse;
import com.melravan.planet.common.api.service.MelravanAPI;

import retrofit.RetrofitError;

public class SaveDownloadHitCountDao extends CGDao<SaveDownloadHitCountDao.ResponseData> {

    private String category;

    public class ResponseData extends CGResponse {

    }

    private String no;

    private ResponseData response;

    /**
     * content download count hit 시 사용할 static 함수
     *
     * @param category 컨텐츠 카테고리
     * @param no 컨텐츠 넘버
     */
    public static void callDownloadHit(final String category, final String no) {
        // A fresh dao per call, so hits sent close together never share category or number.
        final SaveDownloadHitCountDao dao = new SaveDownloadHitCountDao();
        dao.setCategory(category);
        dao.setNo(no);
        // Both failure handlers are empty, so a failed hit is neither retried nor reported. Only
        // success is logged, using category and no captured from the final parameters; for
        // example, category "a" and no "7" log "download hit count category[a] no[7]".
        dao.execute(new CGWorkerCallback<ResponseData>() {

            @Override
            public void onConnectionFailed(RetrofitError error) {

            }

            @Override
            public void onReturnFailed(ResponseData responseData) {

            }

            @Override
            public void onSuccess(ResponseData responseData) {
                Log.i("SaveDownloadHit",
                        String.format("download hit count category[%s] no[%s]", category, no));

            }
        });
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * com.melravan.planet.common.api.dao.CGDao#execute(com.melravan.planet.common
     * .api.callback.CGWorkerCallback)
     */
    @Override
    public void execute(CGWorkerCallback<ResponseData> callback) {
        // no is passed before category, so this order must line up with the parameters of the
        // service method.
        MelravanAPI.getService(CGService.class).get_download_hit_count(no, category,
                new CGRetrofitCallback<SaveDownloadHitCountDao.ResponseData>(callback));
    }

    /*
     * (non-Javadoc)
     *
     * @see com.melravan.planet.common.api.dao.CGDao#getResponse()
     */
    @Override
    public ResponseData getResponse() {
        return response;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setNo(String no) {
        this.no = no;
    }

}
