package com.melravan.planet.util.common.comparator;

import java.util.Comparator;

/**
 * Compares dotted version names part by part as numbers, so "1.10" is newer than "1.9". A missing
 * part counts as 0, so "2.0" equals "2". The result is positive when the first version is newer.
 */
public class VersionComprator implements Comparator<String> {

	@Override
	public int compare(String lhs, String rhs) {
		String[] left = lhs.split("\\.");
		String[] right = rhs.split("\\.");
		int length = Math.max(left.length, right.length);
		for (int i = 0; i < length; i++) {
			int l = i < left.length ? Integer.parseInt(left[i].trim()) : 0;
			int r = i < right.length ? Integer.parseInt(right[i].trim()) : 0;
			if (l != r) {
				return l < r ? -1 : 1;
			}
		}
		return 0;
	}
}
