/*
 * Manifest Application that forwards its attach, create, configuration-change and terminate events
 * to an IApplicationListener, here an SDK_templateApplication. attachBaseContext runs before
 * onCreate, so the listener built there is ready for every later forward. Each override calls
 * super before forwarding.
 */
package com.oblelio.fusionsdk;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.oblelio.fusionsdk.adapter.SDK_templateApplication;
import com.oblelio.fusionsdk.inf.IApplicationListener;

/** 清单中的Application, 转发给渠道的 IApplicationListener */
public class FusionApplication extends Application {
	IApplicationListener mListener;

	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		mListener = new SDK_templateApplication();
		mListener.onProxyAttachBaseContext(base);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		mListener.onProxyCreate(this);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		mListener.onProxyConfigurationChanged(newConfig);
	}

	@Override
	public void onTerminate() {
		super.onTerminate();
		mListener.onTerminate();
	}
}
