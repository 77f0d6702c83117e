package com.galtenor.kxqp;

import android.app.Application;

public class KXQPApplication extends Application {

    /**
     * Hands message 1 to an AppInitHandler, which attaches the proxy application.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        new AppInitHandler(this).sendEmptyMessage(1);
    }
}
