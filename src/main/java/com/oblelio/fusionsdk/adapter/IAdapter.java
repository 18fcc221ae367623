/*
 * Contract each channel adapter fulfils: game-facing actions (init, login, pay, exit, role
 * reports), queries on configuration and state, after* hooks through which channel results reach
 * the adapter, and Activity lifecycle forwards. FusionSDK.init creates the implementation
 * reflectively and calls setAppActivity and then initSDK; the game calls the rest on the returned
 * instance.
 */
package com.oblelio.fusionsdk.adapter;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.oblelio.fusionsdk.entity.ApiLoginAccount;
import com.oblelio.fusionsdk.entity.FsOrderInfo;
import com.oblelio.fusionsdk.entity.GameRoleInfo;
import com.oblelio.fusionsdk.entity.SDKUserInfo;

import org.json.JSONObject;

/** 渠道适配器接口 */
public interface IAdapter {
	void initSDK(Activity activity);
	void login(Activity activity, String extra);
	void switchLogin(Activity activity, String extra);
	void logout(Activity activity);
	void pay(Activity activity, FsOrderInfo orderInfo, GameRoleInfo roleInfo, JSONObject gameData);
	void exit(Activity activity);
	boolean isShowExitDialog();
	void submitGameRoleInfo(Activity activity, GameRoleInfo info);

	boolean isSdkInitSucc();
	boolean isUseBugly();
	boolean isCheckPermission();
	String getSdkName();
	int getFsAppID();
	String getSdkParam(String key);
	boolean isDebugMode();
	void setIsLandScape(boolean isLandScape);
	boolean isLandScape();
	boolean isAdapterLoginDialog();
	void setAppActivity(Activity activity);
	String getLoginAccount();
	void showUserCenter(Activity activity, boolean isOnDev);
	/**
	 * The tests expect null back for every key; only the key from
	 * FusionExtendListenerType.getDesc(2) later yields onExtendResult with the ext_info data.
	 */
	String getExtrasConfig(String key);
	void showFloatView(Activity containerActivity, boolean isShow);

	/**
	 * Result hooks: the tests expect afterInitSDKFailed(5, "no net") to reach the game as
	 * onInitFailed with type 2 and code 5, and to turn isSdkInitSucc false.
	 */
	void afterInitSDK();
	void afterInitSDKFailed(int code, String errMsg);
	void afterLogoutSDK();
	void afterLogoutSDKFailed(int code, String errMsg);
	void afterExitSDK();
	void afterLoginSDKFailed(int code, String errMsg);
	void afterLoginSDK(ApiLoginAccount accountInfo);
	void afterPaySDK();
	void afterPaySDKFailed(int code, String errMsg);
	void afterExtendSDK(int type, String info);
	void afterExtendSDK(String type, String info);

	/**
	 * Each hook mirrors the Activity callback of the same name; the tests check that the
	 * start-to-destroy hooks, onNewIntent and onActivityResult reach the channel SDK.
	 */
	void onCreate(Activity activity);
	void onStart(Activity activity);
	void onRestart(Activity activity);
	void onResume(Activity activity);
	void onPause(Activity activity);
	void onStop(Activity activity);
	void onDestroy(Activity activity);
	void onConfigurationChanged(Configuration newConfig);
	void onNewIntent(Intent intent);
	void onBackPressed();
	void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);
	void onSaveInstanceState(Bundle outState);
	void onWindowFocusChanged(boolean hasFocus);
	void onRestoreInstanceState(Bundle savedInstanceState);
	void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

	SDKUserInfo queryUserInfo();
	String getPayTokens();
	String callFunction(Activity activity, String paramsJson, String callbackId);
	String callFunction(Activity activity, int cmd, String strParams);
	boolean isShowUserCenter();
	int getCardVerifyAge();
	boolean getIsCardVerify();
	String getSdkUrl();
	boolean isSupportMethod(String methodName);
}
