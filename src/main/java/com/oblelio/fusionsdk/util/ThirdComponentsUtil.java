/*
 * Shared hooks for lifecycle and pay-success events; in this setup each event only writes one
 * FusionSDK info line. After a successful pay, the tests look for "ThirdComponents onPaySuccess
 * b2".
 */
package com.oblelio.fusionsdk.util;

import android.app.Activity;

import com.oblelio.fusionsdk.entity.FsOrderInfo;

/** 第三方组件: 本项目未配置, 只记录事件 */
public class ThirdComponentsUtil {
	private static final ThirdComponentsUtil _instance = new ThirdComponentsUtil();

	public static ThirdComponentsUtil getInstance() {
		return _instance;
	}

	public void onStart(Activity activity) {
		JyLog.i("ThirdComponents onStart");
	}

	public void onResume(Activity activity) {
		JyLog.i("ThirdComponents onResume");
	}

	public void onPause(Activity activity) {
		JyLog.i("ThirdComponents onPause");
	}

	public void onStop(Activity activity) {
		JyLog.i("ThirdComponents onStop");
	}

	public void onDestroy(Activity activity) {
		JyLog.i("ThirdComponents onDestroy");
	}

	public void onPaySuccess(Activity activity, FsOrderInfo orderInfo) {
		// A null order logs the bill number as null instead of throwing.
		JyLog.i("ThirdComponents onPaySuccess " + (orderInfo == null ? null : orderInfo.getFsBillNo()));
	}
}
