/*
 * Reports a banner click to the server. The caller sets the banner number and type, then calls
 * execute; the reply type adds no fields to CGResponse, so the callback carries only what that
 * base type decodes.
 */
package com.melravan.planet.api.dao;

import com.melravan.planet.api.service.CGService;
import com.melravan.planet.common.api.callback.CGRetrofitCallback;
import com.melravan.planet.common.api.callback.CGWorkerCallback;
import com.melravan.planet.common.api.dao.CGDao;
import com.melravan.planet.common.api.domain.CGResponse;
import com.melravan.planet.common.api.service.MelravanAPI;

public class SaveBannerClickCountDao extends CGDao<SaveBannerClickCountDao.ResponseData> {

    private String no;
    private String type;

    private ResponseData response;

    /**
     * Declares nothing of its own; only the fields of CGResponse are decoded into it.
     */
    public class ResponseData extends CGResponse {

    }

    /*
     * (non-Javadoc)
     *
     * @see
     * com.melravan.planet.common.api.dao.CGDao#execute(com.melravan.planet.common
     * .api.callback.CGWorkerCallback)
     */
    @Override
    public void execute(CGWorkerCallback<SaveBannerClickCountDao.ResponseData> callback) {
        // no and type are read here, so both setters must be called first; a value never set is
        // passed as null.
        MelravanAPI.getService(CGService.class).save_banner_click_count(no, type,
                new CGRetrofitCallback<ResponseData>(callback));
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

    public void setType(String type) {
        this.type = type;
    }

}
