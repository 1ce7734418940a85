package com.privario.framework;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

/**
 * Builds the sign that every server call sends with its parameters.
 */
public class Sign {

	/**
	 * MD5, as upper-case hex, of "name=value&" for each parameter in name order, then the key. A
	 * null value is left out, as AjaxParams leaves it out of the request.
	 */
	public static String buildParams(Map<String, Object> params, String key) {
		StringBuilder text = new StringBuilder();
		// TreeMap orders names by String.compareTo, so upper case sorts before lower case, and a
		// null name throws. Example: {b=2, a=1} with key k hashes "a=1&b=2&key=k".
		for (Map.Entry<String, Object> param : new TreeMap<String, Object>(params).entrySet()) {
			if (param.getValue() != null) {
				text.append(param.getKey()).append('=').append(param.getValue()).append('&');
			}
		}
		text.append("key=").append(key);
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(
					text.toString().getBytes(StandardCharsets.UTF_8));
			StringBuilder sign = new StringBuilder();
			for (byte b : digest) {
				// For a Byte, %02X prints the unsigned value, so -28 gives "E4"; the sign is
				// always 32 characters.
				sign.append(String.format("%02X", b));
			}
			return sign.toString();
		} catch (NoSuchAlgorithmException e) {
			// Every Java platform must provide MD5, so this is not expected to run.
			throw new IllegalStateException(e);
		}
	}
}
