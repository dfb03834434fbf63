/*
 * Query parameters for the theme share link, filled at construction from the fragment's category
 * and theme number, with type fixed to "detail".
 */
package com.melravan.planet.fragment.theme;

import java.util.HashMap;

class ShareUrlParamsMap extends HashMap<String, Object> {
    final ThemeShareClickListener listener;

    ShareUrlParamsMap(ThemeShareClickListener listener) {
        super();
        this.listener = listener;
        put("category", listener.callback.fragment.category);
        put("no", listener.callback.fragment.themeNo);
        put("type", "detail");
    }
}
