/*
 * Treats null, empty and exactly "0" as empty, so "00" or " " still count as values.
 */
package com.lc.ibps.base.core.util.string;

public class StringValidator {
	public static boolean isZeroEmpty(String str) {
		return str == null || str.isEmpty() || "0".equals(str);
	}
}
