/*
 * Tap handler for the splash screen: it launches the next screen and marks started. It then
 * finishes the activity, unless skipIntro is set, in which case it only sets finishing.
 */
package com.galtenor.kxqp.ui;

import android.view.View;

final class LaunchClickListener implements View.OnClickListener {
    final HelloActivity activity;
    
    LaunchClickListener(HelloActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
    	activity.launchMain();
        HelloActivity.started=true;
        if(!HelloActivity.skipIntro){
            activity.finish();
        }else{
            HelloActivity.finishing=true;
        }
    }
}
