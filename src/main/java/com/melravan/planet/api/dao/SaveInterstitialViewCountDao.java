/*
 * Counts interstitial ad views on the server, with a type telling which hit is being reported.
 * callInterstitialViewHit creates a dao, sets the type and executes it without surfacing the
 * result. Callers who need the outcome set the type themselves and pass their own callback to
 * execute.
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

public class SaveInterstitialViewCountDao extends CGDao<SaveInterstitialViewCountDao.ResponseData> {

    public class ResponseData extends CGResponse {

    }

    /**
     * The two hit types the helper's javadoc names; setType still accepts any string and sends it
     * unchanged.
     */
    public static final String START = "start";
    public static final String END = "end";

    private String type;

    private ResponseData response;

    /**
     * interstital adview hit 시 사용할 static 함수
     *
     * @param type hit 타입 (START / END)
     */
    public static void callInterstitialViewHit(final String type) {
        // A new dao per hit, so separate START and END hits never share a type value.
        final SaveInterstitialViewCountDao dao = new SaveInterstitialViewCountDao();
        dao.setType(type);
        // Failures are dropped by the empty handlers; on success the captured type is logged, so
        // START logs "interstitialview hit count type[start]".
        dao.execute(new CGWorkerCallback<ResponseData>() {

            @Override
            public void onConnectionFailed(RetrofitError error) {

            }

            @Override
            public void onReturnFailed(ResponseData responseData) {

            }

            @Override
            public void onSuccess(ResponseData responseData) {
                Log.i("SaveInterstitialView",
                        String.format("interstitialview hit count type[%s]", type));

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
        // type is read here, so setType must run first; left unset, null is passed.
        MelravanAPI.getService(CGService.class).save_interstitialview_count(type,
                new CGRetrofitCallback<SaveInterstitialViewCountDao.ResponseData>(callback));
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

    public void setType(String type) {
        this.type = type;
    }

}
