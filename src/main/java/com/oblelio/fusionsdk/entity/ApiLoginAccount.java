/*
 * Login result a channel hands over: the account name, plus extra fields that JyApiManager copies
 * into the login form.
 */
package com.oblelio.fusionsdk.entity;

import java.util.Map;

/** 渠道登录结果 */
public class ApiLoginAccount {
	public String accountName;
	public Map<String, String> params;

	public ApiLoginAccount(String accountName, Map<String, String> params) {
		this.accountName = accountName;
		this.params = params;
	}
}
