package com.galtenor.kxqp.ui;

final class SplashTimeoutTask implements Runnable {
    final HelloActivity activity;
    SplashTimeoutTask(HelloActivity a) {
        activity=a;
    }
    
    @Override
    public final void run(){
    	activity.handler.sendEmptyMessage(1);
    }
}
