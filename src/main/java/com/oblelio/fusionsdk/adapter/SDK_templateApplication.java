/*
 * Sample Application whose proxy hooks only run Application's own onCreate, attachBaseContext and
 * onConfigurationChanged. This lets a host Application forward those events through
 * IApplicationListener; onTerminate does nothing.
 */
package com.oblelio.fusionsdk.adapter;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.oblelio.fusionsdk.inf.IApplicationListener;

/**
 * SDK模板ApplicationSample
 */
public  class SDK_templateApplication extends Application implements IApplicationListener {

    @Override
    public void onProxyCreate(Application application) {
        super.onCreate();
    }

    @Override
    public void onProxyAttachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    @Override
    public void onProxyConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onTerminate() {

    }
}
