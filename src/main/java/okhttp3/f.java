/*
 * Comparator on strings that ignores the first four characters.
 */
package okhttp3;

import java.util.Comparator;

final class f implements Comparator<Object> {

	public int a(String string1, String string2) {
		// The first four characters are skipped.
		for (int i = 4, l = Math.min(string1.length(), string2.length()); i < l; i++) {
			char char1 = string1.charAt(i);
			char char2 = string2.charAt(i);
			if (char1 != char2) {
				return char1 < char2 ? -1 : 1;
			}
		}
		int length1 = string1.length();
		int length2 = string2.length();
		if (length1 != length2) {
			return length1 < length2 ? -1 : 1;
		} else {
			return 0;
		}
	}

	@Override
	public int compare(Object object1, Object object2) {
		return a((String) object1, (String) object2);
	}

}
