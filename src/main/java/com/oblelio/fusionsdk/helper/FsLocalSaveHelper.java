/*
 * Process-wide store of SDK state shared by the entry point, adapters and network code: the game's
 * listener, the last login result and platform, and the current order with its extra pay fields.
 * These are plain fields with no locking, and each setter replaces the previous value.
 */
package com.oblelio.fusionsdk.helper;

import com.oblelio.fusionsdk.entity.ApiLoginAccount;
import com.oblelio.fusionsdk.entity.FsOrderInfo;
import com.oblelio.fusionsdk.listener.FsListener;

import java.util.Map;

/** 内存中保存的SDK状态 */
public class FsLocalSaveHelper {
	private static final FsLocalSaveHelper _instance = new FsLocalSaveHelper();
	private FsListener _fsListener;
	private ApiLoginAccount _loginRet;
	private String _loginPlatform;
	private boolean _isLogout;
	private FsOrderInfo _fsPayParams;
	private Map<String, String> _fsPayExts;

	public static FsLocalSaveHelper getInstance() {
		return _instance;
	}

	public FsListener getFsListener() {
		return _fsListener;
	}

	public void setFsListener(FsListener listener) {
		_fsListener = listener;
	}

	public void setSdkUserLoginRet(ApiLoginAccount loginRet) {
		_loginRet = loginRet;
	}

	/**
	 * Both login getters return null until a login result is stored, and again after null is
	 * stored.
	 */
	public String getLoginAccount() {
		return _loginRet == null ? null : _loginRet.accountName;
	}

	public Map<String, String> getFsLoginExts() {
		return _loginRet == null ? null : _loginRet.params;
	}

	public String getLoginPlatform() {
		return _loginPlatform;
	}

	public void setLoginPlatform(String platform) {
		_loginPlatform = platform;
	}

	public void setLogoutState(boolean isLogout) {
		_isLogout = isLogout;
	}

	public FsOrderInfo getFsPayParams() {
		return _fsPayParams;
	}

	public void setFsPayParams(FsOrderInfo orderInfo) {
		_fsPayParams = orderInfo;
	}

	/**
	 * JyApiManager copies this into each pay_notify form; null there means no extra fields.
	 */
	public Map<String, String> getFsPayExts() {
		return _fsPayExts;
	}

	public void setFsPayExts(Map<String, String> exts) {
		_fsPayExts = exts;
	}
}
