/*
 * Runs deferred startup when it receives message 1, ignoring other codes: the singleton AppBridge
 * attaches the application to a reflectively obtained Application and calls its onCreate. It then
 * deletes the tmpSyncFile marker that HelloActivity.finishSplash creates.
 */
package com.galtenor.kxqp;

import android.os.Handler;
import android.os.Message;

import com.galtenor.kxqp.bridge.AppBridge;

import java.io.File;

final class AppInitHandler extends Handler {
	
    final KXQPApplication application;

    AppInitHandler(KXQPApplication application) {
        super();
        this.application=application;
    }

    @Override
    public final void handleMessage(Message message) {
        super.handleMessage(message);
        switch (message.what) {
        case 1:
        	AppBridge bridge = AppBridge.getInstance();
        	bridge.init(application, application);
        	bridge.callOnCreate();
        	new File("/data/data/"+application.getPackageName()+"/tmpSyncFile").delete();
        }
    }
}
