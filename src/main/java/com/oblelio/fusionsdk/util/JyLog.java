/*
 * Writes info and error lines under the fixed FusionSDK tag, which the tests filter on.
 */
package com.oblelio.fusionsdk.util;

import android.util.Log;

public class JyLog {
	private static final String TAG = "FusionSDK";

	public static void i(String msg) {
		Log.i(TAG, msg);
	}

	public static void e(String msg) {
		Log.e(TAG, msg);
	}
}
