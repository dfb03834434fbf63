/*
 * Map of request parameters for sharing a sticker detail. The constructor fills it with the fixed
 * category and type and with the theme number, read through the listener's fragment.
 */
package com.melravan.planet.fragment.sticker;

import java.util.HashMap;

@SuppressWarnings({ "serial" })
class StickerDetailShareParams extends HashMap<String, Object> {
	final StickerDetailShareClickListener listener;

	StickerDetailShareParams(StickerDetailShareClickListener listener) {
		this.listener = listener;
		
		put("category", "sticker");
		put("no", listener.callback.fragment.themeNo);
		put("type", "detail");
	}
}
