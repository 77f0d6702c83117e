/*
 * OK button of the dialog. It stores whether the checkbox is ticked as no_showdialog_Internet,
 * which HelloActivity reads to skip the dialog on later launches. It then dismisses the dialog,
 * starts the download service and finishes the splash.
 */
package com.galtenor.kxqp.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.CheckBox;

final class InternetDialogOkListener implements View.OnClickListener {
    final HelloActivity activity;
    final Context context;
    final CheckBox cb;
	final Dialog dialog;

    InternetDialogOkListener(HelloActivity activity, Context context, CheckBox cb, Dialog dialog) {
        super();
        this.activity = activity;
        this.context = context;
        this.cb = cb;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
    	// commit writes synchronously, so the flag is stored before the activity finishes. A null
    	// checkbox stores false.
    	context.getSharedPreferences("setting", Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB ? Context.MODE_PRIVATE:Context.MODE_MULTI_PROCESS)
				.edit().putBoolean("no_showdialog_Internet", cb != null && cb.isChecked()).commit();
		dialog.dismiss();
		Intent intent = new Intent(activity.getPackageName()+".action.downloadcomp");
        intent.setPackage(activity.getPackageName());
        activity.startService(intent);
        activity.finishSplash();
    }
}
