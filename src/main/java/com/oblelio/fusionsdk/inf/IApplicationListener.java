/*
 * Receives the Application events FusionApplication forwards: attach first, then create, then
 * configuration changes and terminate.
 */
package com.oblelio.fusionsdk.inf;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

/** Application代理 */
public interface IApplicationListener {
	void onProxyCreate(Application application);
	void onProxyAttachBaseContext(Context base);
	void onProxyConfigurationChanged(Configuration newConfig);
	void onTerminate();
}
