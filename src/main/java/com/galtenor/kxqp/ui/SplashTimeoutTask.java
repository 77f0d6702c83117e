/*
 * Posted with a 1500 ms delay by HelloActivity; it sends message 1 so that HelloHandler finishes
 * the splash.
 */
package com.galtenor.kxqp.ui;

final class SplashTimeoutTask implements Runnable {
    final HelloActivity activity;
    SplashTimeoutTask(HelloActivity activity) {
        this.activity=activity;
    }
    
    @Override
    public final void run(){
    	activity.handler.sendEmptyMessage(1);
    }
}
