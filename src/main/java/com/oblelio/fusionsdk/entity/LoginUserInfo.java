/*
 * Fusion user built from the login reply's user_id and token; toString includes both fields.
 */
package com.oblelio.fusionsdk.entity;

/** Fusion用户 */
public class LoginUserInfo {
	public String userId;
	public String token;

	public LoginUserInfo(String userId, String token) {
		this.userId = userId;
		this.token = token;
	}

	@Override
	public String toString() {
		return "LoginUserInfo{userId=" + userId + ", token=" + token + "}";
	}
}
