/*
 * Fetches a list of shortcut icon entries for one item number. The caller sets the number with
 * setNo, then calls execute, which passes it to the service with a callback wrapping the worker
 * callback. Gson reads the reply's "list" key as plain strings.
 */
package com.melravan.planet.api.dao;

import com.melravan.planet.api.service.CGService;
import com.melravan.planet.common.api.callback.CGRetrofitCallback;
import com.melravan.planet.common.api.callback.CGWorkerCallback;
import com.melravan.planet.common.api.dao.CGDao;
import com.melravan.planet.common.api.domain.CGResponse;
import com.melravan.planet.common.api.service.MelravanAPI;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 1. Comments : Shortcut 아이콘 리스트
 *
 */
public class GetShortcutIconsDao extends CGDao<GetShortcutIconsDao.ResponseData> {
	
	public class ResponseData extends CGResponse{
		/**
		 * Each element is bound as a String rather than a structured object, so the "list" array
		 * in the reply must hold strings for Gson to fill this field.
		 */
		@SerializedName("list")
		private List<String> icons;

		/**
		 * 1. icons
		 * @return
		 *
		 */
		public List<String> getIcons() {
			return icons;
		}

		/**
		 * 1. icons
		 * @param icons
		 *
		 */
		public void setIcons(List<String> icons) {
			this.icons = icons;
		}

		@Override
		public String toString() {
			return "ResponseData [icons=" + icons + "]";
		}		
		
	}
    
    
    private ResponseData response;
    /**
     * Request identifier kept as a String; it is null until setNo runs.
     */
    private String no;

    public GetShortcutIconsDao() {
        super();
    }

    /**
     * no is read when execute runs, so setNo must be called before it; otherwise null is passed to
     * the service.
     */
    @Override
    public void execute(CGWorkerCallback<ResponseData> workerCallback) {

        CGRetrofitCallback<ResponseData> callback = new CGRetrofitCallback<ResponseData>(workerCallback);
        MelravanAPI.getService(CGService.class).get_shortcut_icons(no, callback);
    }

    @Override
    public ResponseData getResponse() {
        return response;
    }

    /**
     * 1. no
     *
     * @param no
     *
     */
    public void setNo(String no) {
        this.no = no;
    }
  
}
