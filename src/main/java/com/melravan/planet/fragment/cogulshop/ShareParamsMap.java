/*
 * Builds the parameter map for a share link: the theme's category and number, read from the detail
 * fragment through the share listener, plus the fixed type "detail".
 */
package com.melravan.planet.fragment.cogulshop;

import java.util.HashMap;

class ShareParamsMap extends HashMap<String, Object> {

    final ShareClickListener shareListener;

    ShareParamsMap(final ShareClickListener shareListener) {
        super();
        this.shareListener = shareListener;

        put("category", shareListener.callback.fragment.category);
        put("no", shareListener.callback.fragment.no);
        put("type", "detail");
    }
}
