/*
 * Handles message 1, sent by SplashTimeoutTask, on the thread that created it: it leaves
 * full-screen mode and calls finishSplash. Other message codes are ignored.
 */
package com.galtenor.kxqp.ui;

import android.os.Handler;
import android.os.Message;
import android.view.WindowManager;

final class HelloHandler extends Handler {
    final HelloActivity activity;
    HelloHandler(HelloActivity activity) {
        super();
        this.activity=activity;
    }
    @Override
    public final void handleMessage(Message m) {
        switch(m.what){
        case 1:
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            activity.finishSplash();
            break;
        }
    }
}
