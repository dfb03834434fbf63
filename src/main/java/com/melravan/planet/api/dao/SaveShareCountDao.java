/*
 * Records a share of a content item on the server. The static helper callDownloadHit creates a
 * dao, sets category and number, and executes it, logging success and discarding failures. Callers
 * who need the outcome can make the same calls with their own callback.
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

public class SaveShareCountDao extends CGDao<SaveShareCountDao.ResponseData> {

    public class ResponseData extends CGResponse {

    }

    private String category;

    private String no;

    private ResponseData response;

    /**
     * share count hit 시 사용할 static 함수
     *
     * @param category 카테고리
     * @param no 컨텐츠 넘버
     */
    public static void callDownloadHit(final String category, final String no) {
        // A fresh dao for each share, so calls made close together never mix their category or
        // number.
        final SaveShareCountDao dao = new SaveShareCountDao();
        dao.setCategory(category);
        dao.setNo(no);
        // Both failure handlers are empty, so a failed share count is neither retried nor
        // reported. On success, category "b" and no "3" log "share count category[b] no[3]".
        dao.execute(new CGWorkerCallback<SaveShareCountDao.ResponseData>() {

            @Override
            public void onConnectionFailed(RetrofitError error) {

            }

            @Override
            public void onReturnFailed(SaveShareCountDao.ResponseData responseData) {

            }

            @Override
            public void onSuccess(SaveShareCountDao.ResponseData responseData) {
                Log.i("SaveShareCount",
                        String.format("share count category[%s] no[%s]", category, no));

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
        // no is passed before category, matching the service method's parameter order; both
        // setters must be called before execute.
        MelravanAPI.getService(CGService.class).save_share_count(no, category,
                new CGRetrofitCallback<SaveShareCountDao.ResponseData>(callback));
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
