/*
 * Receives check_sdk's outcome: the success flag, then the reply data or the server's message.
 */
package com.oblelio.fusionsdk.inf;

public interface ApiCheckSdkCallback {
	void onCheckSdkCallback(boolean isSuccess, String msg);
}
