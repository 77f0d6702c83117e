/*
 * Exit button of the dialog: it dismisses the dialog and, when the stored context is an Activity
 * (HelloActivity passes itself), finishes it without launching the next screen or saving the
 * checkbox.
 */
package com.galtenor.kxqp.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

final class InternetDialogExitListener implements View.OnClickListener {
    final HelloActivity activity;
    final Dialog dialog;
    final Context context;

    InternetDialogExitListener(HelloActivity activity, Dialog dialog, Context context) {
        super();
        this.activity = activity;
        this.dialog = dialog;
        this.context = context;
    }

	@Override
	public final void onClick(View v) {
    	dialog.dismiss();
		if(context instanceof Activity){
			((Activity)context).finish();
		}
    }
}
