/*
 * Base class for channel adapters. It holds shared flags and the game Activity, reads settings
 * from FusionConfigHelper and saved state from FsLocalSaveHelper, and turns channel results into
 * calls on the game's FsListener. Subclasses call afterInitSDK, afterLoginSDK, afterPaySDK,
 * afterLogoutSDK, afterExitSDK and their failure forms when their SDK reports back. Each of these
 * looks up the listener at call time and skips it when none is set. A successful login goes to the
 * server through JyApiManager first, and only the server's reply reaches the listener.
 * setAppActivity must run before init success, logout delivery or the extras request, since those
 * use the stored Activity.
 */
package com.oblelio.fusionsdk.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.oblelio.fusionsdk.FusionSDK;
import com.oblelio.fusionsdk.define.FusionExtendListenerType;
import com.oblelio.fusionsdk.entity.ApiLoginAccount;
import com.oblelio.fusionsdk.entity.FsOrderInfo;
import com.oblelio.fusionsdk.entity.GameRoleInfo;
import com.oblelio.fusionsdk.entity.LoginUserInfo;
import com.oblelio.fusionsdk.entity.SDKUserInfo;
import com.oblelio.fusionsdk.helper.FsLocalSaveHelper;
import com.oblelio.fusionsdk.helper.FusionConfigHelper;
import com.oblelio.fusionsdk.inf.ApiCheckSdkCallback;
import com.oblelio.fusionsdk.inf.ApiLoginAccountCallback;
import com.oblelio.fusionsdk.inf.JyRequestCallback;
import com.oblelio.fusionsdk.listener.FsListener;
import com.oblelio.fusionsdk.net.JyApiManager;
import com.oblelio.fusionsdk.util.JyLog;
import com.oblelio.fusionsdk.util.JyUtil;
import com.oblelio.fusionsdk.util.ThirdComponentsUtil;
import com.oblelio.fusionsdk.util.ThirdSdkUtil;

import java.util.Map;

/* SDK基类*/
@SuppressLint("DefaultLocale")
public abstract class BaseAdapter implements IAdapter {
	/**游戏Activity*/
	private Activity _appActivity = null;
	/**是否横屏*/
	private boolean _isLandScape = true;
	/**是否自定义登录窗口*/
	private boolean _isAdapterLoginDialog = false;
	/**初始化是否成功*/
	private boolean _isSdkInitSucc = false;
	/**是否使用bugly*/
	private boolean _isUseBugly = true;
	/** 是否需要检查权限*/
	private boolean _isCheckPermission = true;

	public String getAppName(Activity context) {
		return JyUtil.getAppName(context, context.getPackageName());
	}

	@Override
	public boolean isSdkInitSucc() {
		return _isSdkInitSucc;
	}

	@Override
	public boolean isUseBugly() {
		return _isUseBugly;
	}
	public void setIsUserBugly(boolean isUse) {
		_isUseBugly = isUse;
	}
	@Override
	public boolean isCheckPermission() {
		return _isCheckPermission;
	}

	public void setIsCheckPermission(boolean isCheck) {
		_isCheckPermission = isCheck;
	}
	@Override
	public String getSdkName() {
		// The channel name comes from the FusionConfigHelper config, not from the subclass.
		// afterLoginSDK and afterPayNotify send it to the server as the channel.
		return FusionConfigHelper.getInstance().getSdkName();
	}

	@Override
	public int getFsAppID() {
		return FusionConfigHelper.getInstance().getFsAppID();
	}

	@Override
	public String getSdkParam(String key) {
		return FusionConfigHelper.getInstance().getSdkParam(key);
	}
	@Override
	public boolean isDebugMode() {
		String val = getSdkParam("is_debug");
		// Debug is on only when the "is_debug" value equals "true" ignoring case. "True" gives
		// true, while "1" or a missing key (null) gives false. The DefaultLocale lint suppression
		// on the class covers this toLowerCase call.
		return val != null && val.toLowerCase().equals("true");
	}
	@Override
	public void setIsLandScape(boolean isLandScape) {
		_isLandScape = isLandScape;
	}

	@Override
	public boolean isLandScape() {
		return _isLandScape;
	}

	@Override
	public boolean isAdapterLoginDialog() {
		return _isAdapterLoginDialog;
	}

	public void setIsAdapterLoginDialog(boolean isAdapterLoginDialog) {
		_isAdapterLoginDialog = isAdapterLoginDialog;
	}

	@Override
	public void setAppActivity(Activity activity) {
		// The stored Activity stays null until this is called. Init success, logout delivery, the
		// extras request and the one-argument afterLoginSDK all use it.
		_appActivity = activity;
	}

	public Activity getAppActivity() {
		return _appActivity;
	}

	@Override
	public String getLoginAccount() {
		return FsLocalSaveHelper.getInstance().getLoginAccount();
	}

	@Override
	public void showUserCenter(Activity activity, boolean isOnDev) {

	}

	public void callCheckSdk(Activity activity, Map<String, String> accountMaps,
                             ApiCheckSdkCallback callback) {
		// Passes straight through to JyApiManager, and the result arrives only on the given
		// callback.
		JyApiManager.getInstance().callCheckSdk(activity, accountMaps, callback);
	}

	public Map<String, String> getFsLoginExts(){
		return FsLocalSaveHelper.getInstance().getFsLoginExts();
	}

	public void setFsPayExts(Map<String, String> params) {
		FsLocalSaveHelper.getInstance().setFsPayExts(params);
	}
	@Override
	public String getExtrasConfig(String key) {
		// Only a key equal to FusionExtendListenerType's description for type 2 does any work. It
		// starts an async request whose reply text reaches the listener's onExtendResult through
		// afterExtendSDK(2, msg). Every key returns null at once, so the value can only be read
		// from that listener call.
		if (key.equals(FusionExtendListenerType.getDesc(2))) {
			JyApiManager.getInstance().callFsExtInfoRequest(_appActivity, new JyRequestCallback() {
				@Override
				public boolean onRequestCallback(int requestCode, boolean isSuccess, String msg) {
					afterExtendSDK(2, msg);
					return false;
				}
			});
		}
		return null;
	}
	@Override
	public void showFloatView(Activity containerActivity, boolean isShow) {

	}

	@Override
	public void switchLogin(Activity activity, String extra) {
		// Switching account just runs the subclass login again with the same extra; no logout is
		// done here first.
		login(activity, extra);
	}

	@Override
	public void afterInitSDK() {
		afterInitSDK(true, 0, "");
	}

	@Override
	public void afterInitSDKFailed(int code, String errMsg) {
		afterInitSDK(false, code, errMsg);
	}

	/**
	 * The init flag is set only inside the listener check, so with no listener it keeps its
	 * previous value.
	 */
	private void afterInitSDK(boolean isSuccess, int code, String errMsg) {
		JyLog.i("afterInitSDK,isInitSuccess="+isSuccess);
		FsListener listener = FsLocalSaveHelper.getInstance().getFsListener();
		if (listener != null) {
			if (isSuccess) {
				_isSdkInitSucc = true;
				listener.onInitSuccess();
				// FusionSDK is told of init success after the game's listener, using the stored
				// Activity.
				FusionSDK.getInstance().onInitSuccess(_appActivity);
			} else {
				_isSdkInitSucc = false;
				// The constant 2 is also the first argument of the logout, login and pay failure
				// callbacks; FsListener defines what it means.
				listener.onInitFailed(2, code, errMsg);
			}

		}
	}

	@Override
	public void afterLogoutSDK() {
		afterLogoutSDK(true, 0, "");
	}
	@Override
	public void afterLogoutSDKFailed(int code, String errMsg) {
		afterLogoutSDK(false, code, errMsg);
	}
	private void afterLogoutSDK(final boolean isSuccess, final int code, final String errMsg){
		JyLog.i("afterLogoutSDK,isSuccess="+isSuccess);
		final FsListener listener = FsLocalSaveHelper.getInstance().getFsListener();
		if (listener != null) {
			// Delivery runs on a new thread that waits 500 ms and then posts to the stored
			// Activity's UI thread. The listener therefore hears of logout on the main thread, at
			// least half a second after this method returns.
			new Thread(new Runnable() {

				@Override
				public void run() {
					try {
						Thread.sleep(500);
						_appActivity.runOnUiThread(new Runnable() {

							@Override
							public void run() {
								if(isSuccess){
									// The logout state is saved only on success, just before
									// onLogoutSuccess. afterLoginSDK clears it again on the next
									// login.
									FsLocalSaveHelper.getInstance().setLogoutState(true);
									listener.onLogoutSuccess();
								}else {
									listener.onLogoutFailed(2,code,errMsg);

								}
							}
						});
					} catch (InterruptedException e) {
						// If the sleep is interrupted, nothing is posted and the listener gets no
						// logout result.
						e.printStackTrace();
					}
				}
			}).start();
		}
	}

	@Override
	public void afterExitSDK() {
		JyLog.i("afterExitSDK");
		FsListener listener = FsLocalSaveHelper.getInstance().getFsListener();
		if (listener != null) {
			listener.onExitSuccess();
		}
	}

	@Override
	public void afterLoginSDKFailed(int code, String errMsg) {
		JyLog.i("afterLoginSDKFailed");
		FsListener listener = FsLocalSaveHelper.getInstance().getFsListener();
		// The failure reports the platform last saved in FsLocalSaveHelper, not the configured SDK
		// name.
		String lastPlatform = FsLocalSaveHelper.getInstance().getLoginPlatform();
		if (listener != null) {
			listener.onLoginFailed(lastPlatform, 2, code, errMsg);
		}

	}
	@Override
	public void afterLoginSDK(ApiLoginAccount accountInfo) {
		// Uses the configured SDK name as the platform, the stored Activity, and no extra
		// callback.
		String platform = FusionConfigHelper.getInstance().getSdkName();
		afterLoginSDK(_appActivity, accountInfo, platform, null);
	}
	public void afterLoginSDK(final Activity activity, final ApiLoginAccount accountInfo,
                              final String platform, final IAdapterCallback adapterCallback) {
		JyLog.i("afterLoginSDK");
		// The channel result is saved and the logout flag cleared before the server call, so both
		// hold even if the server never answers.
		FsLocalSaveHelper.getInstance().setSdkUserLoginRet(accountInfo);
		FsLocalSaveHelper.getInstance().setLogoutState(false);
		final String channel = getSdkName();
		// The game only hears of login after callLoginAccount answers, and it gets the server's
		// LoginUserInfo, not the channel account.
		JyApiManager.getInstance().callLoginAccount(activity,channel, platform, accountInfo, new ApiLoginAccountCallback() {
			@Override
			public void onLoginAccountCallback(LoginUserInfo loginUser) {
				FsListener listener = FsLocalSaveHelper.getInstance().getFsListener();
				if (listener != null) {
					JyLog.i("loginUser = "+ loginUser.toString());
					listener.onLoginSuccess(platform, loginUser);
					// adapterCallback runs only when a listener exists, and only after
					// onLoginSuccess.
					if(null != adapterCallback) adapterCallback.onCallback();

				}
				// The login stat goes to ThirdSdkUtil whether or not a listener is set, keyed by
				// the channel accountName.
				ThirdSdkUtil.getInstance().statLoginAccount(activity,platform,accountInfo.accountName);

			}

		});
	}



	@Override
	public void afterPaySDK() {
		afterPaySDK(true, 0, "");
		// After the listener hears of success, ThirdComponentsUtil gets the order params saved in
		// FsLocalSaveHelper. The failure path skips this step.
		FsOrderInfo orderInfo = FsLocalSaveHelper.getInstance().getFsPayParams();
		ThirdComponentsUtil.getInstance().onPaySuccess(_appActivity, orderInfo);
	}

	@Override
	public void afterPaySDKFailed(int code, String errMsg) {
		afterPaySDK(false, code, errMsg);
	}

	private void afterPaySDK(boolean isPaySuccess, int code, String errMsg) {
		JyLog.i("afterPaySDK,isPaySuccess="+isPaySuccess);
		FsListener listener = FsLocalSaveHelper.getInstance().getFsListener();
		if (listener != null) {
			if(isPaySuccess) {
				listener.onPaySuccess();
			}else{
				listener.onPayFailed(2, code, errMsg);
			}
		} else {
			// Only the pay path logs an error when no listener is set; the others skip silently.
			JyLog.e("afterPaySDK，未设置SDK支付监听器,无法回调支付结果");
		}

	}
	public void afterPayNotify(final Activity activity, FsOrderInfo orderInfo,String reportInfo){
		JyLog.i("afterPayNotify");
		final String channel = FusionConfigHelper.getInstance().getSdkName();
		// Sends the order and reportInfo to the server with the configured channel name. Unlike
		// afterPaySDK, it never calls the listener.
		JyApiManager.getInstance().callPayNotify(activity,channel, orderInfo,reportInfo);
	}

	@Override
	public void afterExtendSDK(int type, String info) {
		JyLog.i("afterExtendSDK");
		FsListener listener = FsLocalSaveHelper.getInstance().getFsListener();
		if (listener != null) {
			listener.onExtendResult(type, info);
		}
	}

	@Override
	public void afterExtendSDK(String type, String info) {
		JyLog.i("afterExtendSDK");
		FsListener listener = FsLocalSaveHelper.getInstance().getFsListener();
		if (listener != null) {
			// Same as the int overload, but passes a string type through to the listener's string
			// onExtendResult.
			listener.onExtendResult(type, info);
		}
	}


	@Override
	public void onStart(Activity activity) {
		// Only start, resume, pause, stop and destroy forward to ThirdComponentsUtil; the other
		// lifecycle hooks here are empty for subclasses to fill.
		ThirdComponentsUtil.getInstance().onStart(activity);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {

	}

	@Override
	public void onRestart(Activity activity) {

	}

	@Override
	public void onResume(Activity activity) {
		ThirdComponentsUtil.getInstance().onResume(activity);
	}

	@Override
	public void onPause(Activity activity) {
		ThirdComponentsUtil.getInstance().onPause(activity);
	}

	@Override
	public void onStop(Activity activity) {
		ThirdComponentsUtil.getInstance().onStop(activity);
	}

	@Override
	public void onDestroy(Activity activity) {
		ThirdComponentsUtil.getInstance().onDestroy(activity);
	}

	@Override
	public void onNewIntent(Intent intent) {

	}

	@Override
	public void onBackPressed() {

	}

	@Override
	public void onActivityResult(Activity activity,int requestCode, int resultCode, Intent data) {

	}

	@Override
	public void onSaveInstanceState(Bundle outState) {

	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {

	}

	@Override
	public void onRestoreInstanceState(Bundle savedInstanceState) {

	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

	}

	@Override
	public void onCreate(Activity activity) {

	}

	@Override
	public SDKUserInfo queryUserInfo() {
		// Defaults for channels that lack the feature: no user info, an empty token and URL, false
		// or 0 for the user center and card checks, and null from both callFunction forms.
		return null;
	}



	@Override
	public String getPayTokens() {
		return "";
	}

	@Override
	public String callFunction(Activity activity,String paramsJson, String callbackId) {
		return null;
	}

	@Override
	public String callFunction(Activity activity,int cmd,String strParams) {
		return null;
	}

	@Override
	public boolean isShowUserCenter() {
		return false;
	}

	@Override
	public int getCardVerifyAge() {
		return 0;
	}

	@Override
	public boolean getIsCardVerify() {
		return false;
	}

	@Override
	public String getSdkUrl() {
		return "";
	}

	@Override
	public void submitGameRoleInfo(Activity activity, GameRoleInfo info) {

	}

	@Override
	public boolean isSupportMethod(String methodName) {
		// Reports every method name as unsupported unless a subclass overrides this.
		return false;
	}


}
