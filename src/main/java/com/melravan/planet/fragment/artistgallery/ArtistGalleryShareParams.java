/*
 * Builds the share request map with the introduction fragment's designer id and the fixed type
 * "gallery", reading through listener, callback and fragment.
 */
package com.melravan.planet.fragment.artistgallery;

import java.util.HashMap;

class ArtistGalleryShareParams extends HashMap<String, Object> {
	private static final long serialVersionUID = -429263291017310144L;
	final ArtistGalleryShareClickListener listener;

	ArtistGalleryShareParams(ArtistGalleryShareClickListener listener) {
		this.listener = listener;

		this.put("designerId", listener.callback.fragment.designerId);
		this.put("type", "gallery");
	}
}
