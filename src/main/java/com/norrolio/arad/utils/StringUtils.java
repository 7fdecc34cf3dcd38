/*
 * Null-safe string checks for emptiness and phone-number format.
 */
package com.norrolio.arad.utils;

public class StringUtils {

	/** null 或空串 */
	public static boolean isNull(String str) {
		return str == null || str.length() == 0;
	}

	/** 11 位手机号 */
	public static boolean isPhoneFormat(String str) {
		// matches requires the whole string to be a 1, then a digit from 3 to 9, then nine digits.
		return str != null && str.matches("1[3-9]\\d{9}");
	}
}
