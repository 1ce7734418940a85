/*
 * Turns an array of hex-encoded segments into a path by decoding each one with UTF-8 and joining
 * them with '/'.
 */
package com.privario.app.apputils;

public class PathMaker {

	public static String makePath(String[] hexedParts) {
		int size = hexedParts.length;
		String[] parts = new String[size];
		for (int i = 0; i < size; i++) {
			parts[i] = convertStr(hexedParts[i]);
		}
		// Passes the full index range 0 to size, so every decoded segment is included in its
		// original order.
		return StringUtils.join(parts, Constants.PATH_SEPARATOR_CHAR, 0, size);
	}

	public static String convertStr(String hex) {
		return HexDataUtils.hexStringToString(hex, Constants.CHARSET);
	}
}
