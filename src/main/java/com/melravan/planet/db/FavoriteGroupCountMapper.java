/*
 * Turns each row of the per-category favorite count query into a FavoriteDownloadItem. Column 0
 * becomes the category and column 1 is parsed as the count; column names are ignored.
 */
package com.melravan.planet.db;

import com.melravan.planet.fragment.favorite.domain.FavoriteDownloadItem;
import com.j256.ormlite.dao.RawRowMapper;

class FavoriteGroupCountMapper implements RawRowMapper<FavoriteDownloadItem> {

	final DatabaseManager manager;
	
	FavoriteGroupCountMapper(DatabaseManager manager) {
		this.manager = manager;
	}
	
	@Override
	public FavoriteDownloadItem mapRow(String[] columnNames, String[] resultColumns) {
		return mapRowToItem(columnNames, resultColumns);
	}

	public FavoriteDownloadItem mapRowToItem(String[] columnNames, String[] resultColumns){
		// Example: the row ["x", "2"] gives item ("x", 2). A null category becomes the string
		// "null", and a non-numeric count throws NumberFormatException.
		return new FavoriteDownloadItem(
				String.valueOf(resultColumns[0]),
				Integer.parseInt(resultColumns[1]));
	}
}
