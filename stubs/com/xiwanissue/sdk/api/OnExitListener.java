/* Stand-in for XiWan's channel SDK (XwSDK), which cannot be had here: not the real SDK. */
package com.xiwanissue.sdk.api;

public interface OnExitListener {
	void onSdkExit();
}
