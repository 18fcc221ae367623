/*
 * Looks up an installed package's user-visible label through PackageManager.
 */
package com.oblelio.fusionsdk.util;

import android.content.Context;
import android.content.pm.PackageManager;

public class JyUtil {
	/** 应用名, 包不存在时为null */
	public static String getAppName(Context context, String packageName) {
		PackageManager pm = context.getPackageManager();
		try {
			// Flag 0 asks for no extra metadata; toString turns the CharSequence label into a
			// String.
			return pm.getApplicationLabel(pm.getApplicationInfo(packageName, 0)).toString();
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}
}
