/*
 * Builds share request parameters: category emoticon, type detail, and the fragment's theme number
 * read at construction.
 */
package com.melravan.planet.fragment.emoticon;

import java.util.HashMap;

class EmoticonShareParams extends HashMap<String, Object> {

    final EmoticonShareClickListener parent;

    EmoticonShareParams(EmoticonShareClickListener parent) {
        super();
        this.parent = parent;
        put("category", "emoticon");
        put("no", parent.callback.fragment.themeNo);
        put("type", "detail");
    }

}
