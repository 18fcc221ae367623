/* Stand-in for XiWan's channel SDK (XwSDK), which cannot be had here: not the real SDK. */
package com.xiwanissue.sdk.api;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import java.util.UUID;

/** Each call logs itself under the tag "XwSDK" with the values it got. */
public class XwSDK {
	private static final String TAG = "XwSDK";
	/** The channel user that login signs in; null or empty: login fails. */
	public static String signedInUser;
	/** Pay answers unpaid unless a test sets paid; cancelled: the user cancels. */
	public static boolean paid, cancelled;

	public static void setOnSdkLogoutListener(OnLogoutListener listener) {
		Log.i(TAG, "setOnSdkLogoutListener");
	}

	public static void login(Activity activity, OnLoginListener listener) {
		Log.i(TAG, "login " + signedInUser);
		if (signedInUser == null || signedInUser.isEmpty()) {
			listener.onLoginFailed("no user signed in");
			return;
		}
		Bundle bundle = new Bundle();
		bundle.putString("key_user_id", signedInUser);
		bundle.putString("key_token", UUID.randomUUID().toString());
		listener.onLoginSuccess(bundle);
	}

	public static void logout(Activity activity, OnLogoutListener listener) {
		Log.i(TAG, "logout");
		listener.onLogout(new Bundle());
	}

	public static void pay(Activity activity, PayInfo payInfo, OnPayListener listener) {
		Log.i(TAG, "pay " + payInfo + " paid=" + paid);
		if (cancelled) {
			listener.onPayCancel();
		} else if (paid) {
			listener.onPaySuccess(new Bundle());
		} else {
			listener.onPayFailed("unpaid");
		}
	}

	public static void exitSdk(Activity activity, RoleInfo roleInfo, OnExitListener listener) {
		Log.i(TAG, "exitSdk " + roleInfo);
		listener.onSdkExit();
	}

	public static void onEnterGame(RoleInfo roleInfo) { Log.i(TAG, "onEnterGame " + roleInfo); }
	public static void onRoleInfoChange(RoleInfo roleInfo) { Log.i(TAG, "onRoleInfoChange " + roleInfo); }
	public static void onCreate(Activity activity) { Log.i(TAG, "onCreate " + activity); }
	public static void onStart(Activity activity) { Log.i(TAG, "onStart " + activity); }
	public static void onRestart(Activity activity) { Log.i(TAG, "onRestart " + activity); }
	public static void onResume(Activity activity) { Log.i(TAG, "onResume " + activity); }
	public static void onPause(Activity activity) { Log.i(TAG, "onPause " + activity); }
	public static void onStop(Activity activity) { Log.i(TAG, "onStop " + activity); }
	public static void onDestroy(Activity activity) { Log.i(TAG, "onDestroy " + activity); }
	public static void onNewIntent(Activity activity, Intent intent) { Log.i(TAG, "onNewIntent " + activity + " " + intent); }

	public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
		Log.i(TAG, "onActivityResult " + activity + " " + requestCode + " " + resultCode + " " + data);
	}
}
