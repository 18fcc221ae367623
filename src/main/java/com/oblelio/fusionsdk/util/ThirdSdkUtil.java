/*
 * Statistics hook for account logins; it only writes the platform and account to the info log.
 */
package com.oblelio.fusionsdk.util;

import android.app.Activity;

/** 第三方统计: 本项目未配置, 只记录事件 */
public class ThirdSdkUtil {
	private static final ThirdSdkUtil _instance = new ThirdSdkUtil();

	public static ThirdSdkUtil getInstance() {
		return _instance;
	}

	public void statLoginAccount(Activity activity, String platform, String account) {
		JyLog.i("ThirdSdk statLoginAccount " + platform + " " + account);
	}
}
