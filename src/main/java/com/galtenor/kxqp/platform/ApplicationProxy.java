package com.galtenor.kxqp.platform;

import android.app.Application;
import android.content.Context;

public class ApplicationProxy extends Application {

    private static ApplicationProxy instance = null;

    /**
     * Created lazily on the first call and kept for the life of the process.
     */
    public static ApplicationProxy getInstance() {
        if (instance == null) {
            instance = new ApplicationProxy();
        }
        return instance;
    }

    /**
     * Declared here so that AppBridge finds it with getDeclaredMethod.
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }
}
