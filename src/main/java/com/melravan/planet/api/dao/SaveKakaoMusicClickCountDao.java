/*
 * Reports a click on a music item to the server. The caller sets the category and content number,
 * then calls execute; the outcome comes back only through the worker callback.
 */
package com.melravan.planet.api.dao;

import com.melravan.planet.api.service.CGService;
import com.melravan.planet.common.api.callback.CGRetrofitCallback;
import com.melravan.planet.common.api.callback.CGWorkerCallback;
import com.melravan.planet.common.api.dao.CGDao;
import com.melravan.planet.common.api.domain.CGResponse;
import com.melravan.planet.common.api.service.MelravanAPI;

public class SaveKakaoMusicClickCountDao extends CGDao<SaveKakaoMusicClickCountDao.ResponseData> {

    private String category;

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
        // no goes before category in this call, so the order must match the service method's
        // parameters; either value left unset is passed as null.
        MelravanAPI.getService(CGService.class).save_kakaomusic_click_count(no, category,
                new CGRetrofitCallback<SaveKakaoMusicClickCountDao.ResponseData>(callback));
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
