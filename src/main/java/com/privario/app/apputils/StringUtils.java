package com.privario.app.apputils;

public class StringUtils {

	/**
	 * Joins array[startIndex] to array[endIndex - 1] with the separator between them.
	 */
	public static String join(String[] array, char separator, int startIndex, int endIndex) {
		// An empty range (startIndex >= endIndex) gives "".
		StringBuilder buf = new StringBuilder();
		for (int i = startIndex; i < endIndex; i++) {
			if (i > startIndex) {
				buf.append(separator);
			}
			buf.append(array[i]);
		}
		return buf.toString();
	}
}
