/*
 * Holds the fields of a new comment, set one by one through the setters, and sends them when
 * execute runs: save_agallery_comment gets them in its own order, and CGRetrofitCallback hands the
 * reply to the caller's worker callback. A setter not called before execute leaves its field null
 * in the request.
 */
package com.melravan.planet.api.dao;

import com.melravan.planet.api.service.CGService;
import com.melravan.planet.common.api.callback.CGRetrofitCallback;
import com.melravan.planet.common.api.callback.CGWorkerCallback;
import com.melravan.planet.common.api.dao.CGDao;
import com.melravan.planet.common.api.domain.CGResponse;
import com.melravan.planet.common.api.service.MelravanAPI;

/**
 * Writes a comment on a board post identified by no. It is sent through save_agallery_comment.
 */
public class SaveAgalleryCommentDao extends CGDao<SaveAgalleryCommentDao.ResponseData> {

    /**
     * Adds no fields, so the reply carries only what CGResponse reads.
     */
    public class ResponseData extends CGResponse {

    }

    /**
     * Read only by execute, so each setter must run before it to take effect.
     */
    private String no;
    private String boardname;
    private String id;
    private String content;

    private ResponseData response;

    @Override
    public void execute(CGWorkerCallback<ResponseData> callback) {
        // Argument order must match save_agallery_comment: no, boardname, id, content.
        MelravanAPI.getService(CGService.class).save_agallery_comment(no, boardname, id, content,
                new CGRetrofitCallback<SaveAgalleryCommentDao.ResponseData>(callback));
    }

    @Override
    public ResponseData getResponse() {
        return response;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public void setBoardname(String boardname) {
        this.boardname = boardname;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
