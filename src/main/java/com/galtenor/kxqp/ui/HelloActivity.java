/*
 * Splash activity that takes one of three paths. If a drawable named splash exists, it is shown
 * full-screen until a tap or a 1500 ms timeout. Otherwise the dialog_internet dialog is shown,
 * unless a stored setting suppresses it. Otherwise the activity moves on at once. Moving on goes
 * through finishSplash or launchMain, and the helper listener, task and handler classes call back
 * into these package-private methods and the static flags.
 */
package com.galtenor.kxqp.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class HelloActivity extends Activity {

	private static String TAG = "HelloActivity";

	List history = new ArrayList();
	List entries = new ArrayList();
	
	private static int count = 3;
    Handler handler = new HelloHandler(this);
    static boolean started=false;
    static boolean finishing=false;
    static boolean showing=false;
    private static boolean hasTimedout=false;
    
    private View.OnClickListener launchClickListener = new LaunchClickListener(this);
    
    /**
     * Creates the tmpSyncFile marker that AppInitHandler deletes, ignoring any failure, then
     * starts the next screen and closes this one. It is reached from the timeout, from the
     * dialog's OK button, or directly from onCreate.
     */
    final void finishSplash(){
    	// MODE_MULTI_PROCESS exists only from Honeycomb. Older devices fall back to MODE_PRIVATE.
    	getSharedPreferences("hello",Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB ? MODE_PRIVATE:MODE_MULTI_PROCESS);
    	try{
    		final File file = new File("/data/data/"+getPackageName()+"/tmpSyncFile");
    		if(!file.exists())file.createNewFile();
    	}catch(Exception e){}
    	launchMain();
    	finish();
    }

    /**
     * When set, a splash tap launches the next screen but keeps this activity open and only sets
     * finishing.
     */
    public static boolean skipIntro=false;
    
    /**
     * The AllorHalf value in platform, defaulting to true, picks MainActivity. When it is false,
     * GameCenterActivity starts with the incoming TYPE extra copied over, or 0 if that extra is
     * absent.
     */
    final void launchMain(){
    	Intent intent = new Intent();
    	if(getSharedPreferences("platform",Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB ? MODE_PRIVATE:MODE_MULTI_PROCESS).getBoolean("AllorHalf",true))
    	{
        	intent.setComponent(new ComponentName(getPackageName(), "com.galtenor.kxqp.ui.MainActivity"));
    	}
    	else
    	{
        	intent.setComponent(new ComponentName(getPackageName(), "com.galtenor.kxqp.platforms.GameCenterActivity"));
        	intent.putExtra("TYPE", getIntent().getIntExtra("TYPE", 0));
    	}
    	intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
    }
    
    private Dialog dialog;
    private Context context;
    private boolean dialogShown = false;
    private boolean showInternetDialog = false;
    
    @Override
    public void onCreate(Bundle savedInstanceState){
    	
    	super.onCreate(savedInstanceState);
    	context = this;
    	int id =0;
    	started=false;

		SharedPreferences preferences = getSharedPreferences("hello",
				Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB ? MODE_PRIVATE : MODE_MULTI_PROCESS);
		SharedPreferences preferencesSetting = getSharedPreferences("setting",
				Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB ? MODE_PRIVATE : MODE_MULTI_PROCESS);
		// The dialog appears unless a previous OK press stored a ticked checkbox.
		showInternetDialog = !preferencesSetting.getBoolean("no_showdialog_Internet", false);
    	
		// splash_exist caches whether the splash drawable exists: -1 means unknown, 1 yes, 0 no.
		// On a first launch (-1) the lookup runs and stores 1 or 0. With 1 the lookup repeats to
		// get the id. With 0 it is skipped and id stays 0, so no splash shows.
		int status = preferences.getInt("splash_exist", -1);
    	if(status == -1 || status ==1){
    		id = getResources().getIdentifier("splash", "drawable", getPackageName());
    		if(status==-1){
    			preferences.edit().putInt("splash_exist", id!=0?1:0).commit();
    		}
    	}
    	
        if(id!=0){
        	showing=true;
            
            // With the dialog suppressed, no OK press will start the download service, so it
            // starts here.
            if (!showInternetDialog) {
                Intent intent = new Intent(getPackageName()+".action.downloadcomp");
                intent.setPackage(getPackageName());
                startService(intent);
            }
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().setBackgroundDrawable(getResources().getDrawable(id));
            getWindow().getDecorView().setOnClickListener(launchClickListener);
            
            // After 1500 ms the task sends message 1 to HelloHandler. If a tap finishes the
            // activity first, onDestroy removes the pending task.
            handler.postDelayed(new SplashTimeoutTask(this), 1500);
        }else if(showInternetDialog){
            int dialogStyle = getResources().getIdentifier("Dialog1", "style", getPackageName());
    	    dialog = new Dialog(this, dialogStyle);
    	    
        	int dialogLayout = getResources().getIdentifier("dialog_internet", "layout", getPackageName());
        	// getIdentifier returns 0 for a missing resource, so without the layout no dialog is
        	// shown.
        	if (dialogLayout > 0) {
        		ViewGroup dialogView = (ViewGroup) LayoutInflater.from(this).inflate(dialogLayout, null);
        	
	    	    int cb1 = getResources().getIdentifier("cb1", "id", getPackageName());
	    	    CheckBox checkBox = null;
	    	    if (cb1 > 0) {
	    	    	checkBox = dialogView.findViewById(cb1);
	    	    }
	    	    int bt_Ok = getResources().getIdentifier("bt_ok", "id", getPackageName());
	    	    if (bt_Ok > 0) {
	    	    	Button ok = dialogView.findViewById(bt_Ok);
	    	    	ok.setOnClickListener(new InternetDialogOkListener(this, context, checkBox, dialog));
	    	    }
	    	    
	    	    int bt_Exit = getResources().getIdentifier("bt_exit", "id", getPackageName());
	    	    if (bt_Exit > 0) {
	    	    	Button exit = dialogView.findViewById(bt_Exit);
	    	    	exit.setOnClickListener(new InternetDialogExitListener(this, dialog, context));
	    	    }

	    	    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        	    dialog.setContentView(dialogView);
        	    
        	    dialog.setCancelable(false);
        	    dialog.show();
        	}
    	    
        }else{
            finishSplash();
        }
    	
    }

	@Override
	public void onDestroy() {

		super.onDestroy();
		// Removes the pending timeout so finishSplash is not called after destruction, and
		// dismisses the dialog so its window is not leaked.
		handler.removeCallbacksAndMessages(null);

		if (dialog != null) {
			dialog.dismiss();
			dialog = null;
		}
	}
}
