/*
 * Static helpers for reading app string resources, checking and converting strings, and building
 * time-based numbers and strings from the current clock. String checks treat null, "" and the
 * literal text "null" alike as missing. isEmpty also treats whitespace-only text as missing, while
 * isNull does not. The two converters fall back to -1 when their input is missing or does not
 * parse.
 */
package com.privario.app.apputils;

import android.content.Context;
import android.content.res.Resources;
import android.os.Environment;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Pattern;

/**
 * 封装常用的静态方法
 */
public class CommonUtil {

	/**
	 * 从资源文件中获取对应的ID的资源
	 * 
	 * @param id
	 * @return
	 */
	public static String getString(int id) {
		// Stays "" when there is no application context or no Resources, so callers cannot tell
		// that case apart from a resource that really is empty.
		String strValue = "";
		Context ctx = AppApplication.getAppContext();
		if (null != ctx) {
			Resources res = ctx.getResources();
			if (null != res) {
				strValue = res.getString(id);
			}
		}
		return strValue;
	}

	/**
	 * 判断字符串是否是数字
	 * 
	 * @param str
	 * @return
	 */
	public static boolean isNumeric(String str) {
		// The star lets the pattern match zero digits, so "" returns true; signs and decimal
		// points make it false, so "-1" and "1.5" are not counted as numbers.
		Pattern pattern = Pattern.compile("[0-9]*");
		return pattern.matcher(str).matches();
	}

	/**
	 * 查看字段是否在参数中
	 * 
	 * @param where
	 * @param field
	 * @return
	 */
	public static boolean isContains(String[] where, String field) {
		// A null or empty array returns false at once; a null field also ends as false, since
		// equals(null) is false for every element.
		if (null == where || where.length == 0) {
			return false;
		}
		boolean flag = false;
		for (int i = 0; i < where.length; i++) {
			if (where[i].equals(field)) {
				flag = true;
				break;
			}
		}
		return flag;
	}

	public static boolean isNull(String str) {
		// Only exact "" counts here, so "  " is not null; isEmpty below trims first and would call
		// it empty.
		return str == null || "null".equals(str) || "".equals(str) ? true : false;
	}

	public static int stringToInt(String str) {
		// -1 is the value for missing or unparsable input. For example, "12a" and " 42" both
		// return -1, because " 42" passes isEmpty but parseInt rejects the space; a real "-1"
		// cannot be told apart from failure.
		int temp = -1;
		if (!isEmpty(str)) {
			try {
				temp = Integer.parseInt(str);
			} catch (Exception e) {
			}
		}
		return temp;
	}

	public static double stringToDouble(String str) {
		// Same fallback as stringToInt: "1e3" parses to 1000.0, while "abc" and "null" give -1.
		double temp = -1;
		if (!isEmpty(str)) {
			try {
				temp = Double.parseDouble(str);
			} catch (Exception e) {
			}
		}
		return temp;
	}

	public static String getSDcardPath() {
		File cardFile = Environment.getExternalStorageDirectory();
		// A trailing slash is added so callers can append a file name directly.
		return cardFile.getAbsolutePath() + "/";
	}

	public static boolean isEmpty(String str) {
		// Trims before comparing to "", so whitespace-only strings count as empty, but " null"
		// with a space does not match "null".
		return str == null || "".equals(str.trim()) || "null".equals(str);
	}

	public static String nullToEmpty(String str) {
		// Uses isNull, not isEmpty, so whitespace-only input is returned unchanged.
		return isNull(str) ? "" : str;
	}

	/**
	 * 获取当前的系统时间
	 * 
	 * @return
	 */
	public static int getCurrentTime() {
		Date currentDate = new Date();
		// Formats year, month, day and 24-hour hour as ten digits in the default time zone; as an
		// int, a later hour always compares greater than an earlier one.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHH");
		String currentTime = sdf.format(currentDate);
		return Integer.parseInt(currentTime);
	}

	/**
	 * 获取当前的系统日期
	 * 
	 * @return
	 */
	public static int getCurrentDate() {
		Date currentDate = new Date();
		// Eight digits of year, month and day, so dates compare in order as plain ints.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
		String currentTime = sdf.format(currentDate);
		return Integer.parseInt(currentTime);
	}

	/**
	 * 获取当前的系统的小时数
	 * 
	 * @return
	 */
	public static int getCurrentHour() {
		Date currentDate = new Date();
		// "HH" is 24-hour, so the result runs from 0 to 23.
		SimpleDateFormat sdf = new SimpleDateFormat("HH");
		String currentTime = sdf.format(currentDate);
		return Integer.parseInt(currentTime);
	}

	/**
	 * 获取当前的业务号
	 * 
	 * @return
	 */
	public static String getCurrentImei() {
		Date currentDate = new Date();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmssSSS");
		String currentTime = sdf.format(currentDate);
		// The double is appended as text, not added. A random value of 0.5 appends "50.0" to the
		// seventeen-digit timestamp, so the length and format of the tail vary from call to call.
		currentTime = currentTime + (100 * Math.random());
		return currentTime;
	}
}
