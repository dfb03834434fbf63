/*
 * Reports a click on a list ad to the server. The caller sets the ad number, then calls execute,
 * and the result reaches the worker callback.
 */
package com.melravan.planet.api.dao;

import com.melravan.planet.api.service.CGService;
import com.melravan.planet.common.api.callback.CGRetrofitCallback;
import com.melravan.planet.common.api.callback.CGWorkerCallback;
import com.melravan.planet.common.api.dao.CGDao;
import com.melravan.planet.common.api.domain.CGResponse;
import com.melravan.planet.common.api.service.MelravanAPI;

public class SaveListAdClickCountDao extends CGDao<SaveListAdClickCountDao.ResponseData> {

    public class ResponseData extends CGResponse {

    }

    private String no;

    private ResponseData response;

    /*
     * (non-Javadoc)
     *
     * @see
     * com.melravan.planet.common.api.dao.CGDao#execute(com.melravan.planet.common
     * .api.callback.CGWorkerCallback)
     */
    @Override
    public void execute(CGWorkerCallback<ResponseData> callback) {
        // Only the number and the wrapped callback are sent; setNo must run first or null is
        // passed.
        MelravanAPI.getService(CGService.class).save_ad_click_count(no,
                new CGRetrofitCallback<SaveListAdClickCountDao.ResponseData>(callback));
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

    public void setNo(String no) {
        this.no = no;
    }
}
