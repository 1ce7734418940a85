package com.privario.app.apputils;

import java.nio.charset.Charset;

/**
 * Text to and from upper-case hex of its bytes in a given charset, as PhoneUtil stores
 * preferences.
 */
public class HexDataUtils {
	private static final char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();

	public static String stringToHexString(String str, String charset) {
		byte[] bytes = str.getBytes(Charset.forName(charset));
		StringBuilder hex = new StringBuilder(bytes.length * 2);
		for (byte b : bytes) {
			// The mask keeps sign extension out: byte 0xE4 is -28, -28 >> 4 is -2, and -2 & 0x0F
			// is 14, giving "E4".
			hex.append(HEX_DIGITS[(b >> 4) & 0x0F]).append(HEX_DIGITS[b & 0x0F]);
		}
		return hex.toString();
	}

	public static String hexStringToString(String hex, String charset) {
		// Two digits make one byte, so an odd last digit is dropped.
		byte[] bytes = new byte[hex.length() / 2];
		for (int i = 0; i < bytes.length; i++) {
			bytes[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
		}
		return new String(bytes, Charset.forName(charset));
	}
}
