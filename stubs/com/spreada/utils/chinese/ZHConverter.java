/*
 * Stand-in for ZHConverter, whose own package is not served: it hands each conversion on to the
 * served converter com.github.nobodxbodon:zhconverter.
 */
package com.spreada.utils.chinese;

import com.github.nobodxbodon.zhconverter.简繁转换类;

public class ZHConverter {
	public static final int TRADITIONAL = 0;
	public static final int SIMPLIFIED = 1;

	public static String convert(String text, int converterType) {
		return 简繁转换类.转换(text, converterType == TRADITIONAL ? 简繁转换类.目标.繁体
				: 简繁转换类.目标.简体);
	}
}
