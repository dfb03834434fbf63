/*
 * Request parameter map prefilled with the category and theme number taken from the listener's
 * fragment chain, plus a fixed "type" of "detail".
 */
package com.melravan.planet.fragment.theme;

import java.util.HashMap;

@SuppressWarnings("serial")
class ShareParamsMap extends HashMap<String, Object> {
    final ShareClickListener listener;

    ShareParamsMap(ShareClickListener listener) {
        this.listener = listener;
        put("category", listener.fragment.fragment.category);
        put("no", listener.fragment.fragment.themeNo);
        put("type", "detail");
    }

}
