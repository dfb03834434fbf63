/*
 * A map preloaded with the single entry type = tarot, keeping a reference to its
 * ShareClickListener.
 */
package com.melravan.planet.fragment.webview;

import java.util.HashMap;

class TarotTypeMap extends HashMap<String, Object> {
    final ShareClickListener owner;

    TarotTypeMap(ShareClickListener owner) {
        this.owner = owner;

        this.put("type", "tarot");
    }
}
