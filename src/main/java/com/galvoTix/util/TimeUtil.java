/*
 * Current wall-clock time in milliseconds, compared with stored ad end times.
 */
package com.galvoTix.util;

public class TimeUtil {
	public static long now() {
		return System.currentTimeMillis();
	}
}
