/* Stand-in for XiWan's channel SDK (XwSDK), which cannot be had here: not the real SDK. */
package com.xiwanissue.sdk.api;

import android.os.Bundle;

public interface OnLogoutListener {
	void onLogout(Bundle bundle);
}
